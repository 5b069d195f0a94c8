package com.elnetra.featuremain.model

/**
 * A folder (MediaStore bucket) of images in the picker. The album of all images keeps the id
 * "recently_id"; the others take their bucket's id.
 */
data class Album(
    var id: String = "recently_id",
    var name: String? = null,
    var thumbnailPath: String? = null,
    var count: Int = 0,
    var isCameraAlbum: Boolean = false,
)
