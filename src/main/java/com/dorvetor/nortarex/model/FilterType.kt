package com.dorvetor.nortarex.model

/** Kind of an image filter sample; NONE is a sample with no adjust kind. */
enum class FilterType {
    NONE,
}
