package app.state

enum class NativeLayout(val remoteName: String) {
    Default("default"),
    VerticalFullScreen("vertical_full_screen");

    companion object {
        fun fromRemote(value: String?): NativeLayout =
            entries.firstOrNull { it.remoteName == value?.lowercase() } ?: Default
    }
}

/** A native place. Places of one slot and layout may lend each other a loaded ad. */
class NativeAdPlace(
    common: AdPlace,
    val layout: NativeLayout,
    val slot: String,
) : AdPlace(common) {
    fun isSameSlot(other: AdPlace): Boolean = other is NativeAdPlace && other.slot == slot && other.layout == layout
}
