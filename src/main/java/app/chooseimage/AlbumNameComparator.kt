/*
 * Orders albums by name case-insensitively by comparing uppercase copies; compareValues puts null
 * names first.
 */
package app.chooseimage

import com.elnetra.featuremain.model.Album

class AlbumNameComparator : Comparator<Album> {
    override fun compare(lhs: Album, rhs: Album): Int {
        return compareValues(
            lhs.name?.uppercase(),
            rhs.name?.uppercase()
        )
    }
}
