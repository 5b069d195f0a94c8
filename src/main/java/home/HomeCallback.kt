package home

import functional.OneArgFunction

class HomeCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : OneArgFunction {
    // kind 0 handles a granted event from the view model, any other kind a permission result
    override fun invoke2(o: Any?) =
        when (kind) {
            // Events from the view model carry no payload, so they always count as granted.
            0 -> {
                fragment.onStoragePermissionChanged(true)
                Unit
            }

            else -> {
                // A permission result carries its outcome as a Boolean; a null or non-Boolean
                // argument throws here.
                val granted = o as Boolean
                fragment.onStoragePermissionChanged(granted)
                fragment.fileViewModel
                Unit
            }
        }
}
