/*
 * Names the six sort orders: by date, by name each way, and by size each way.
 */
package com.elnetra.featuremain.constant

/**
 * Orders offered by the sort sheet for the document list. An enum, so it can travel in fragment
 * arguments.
 */
enum class SortType {
    SortNewFirst,
    SortOldFirst,
    SortAToZ,
    SortZToA,
    SortSizeDesc,
    SortSizeAsc
}
