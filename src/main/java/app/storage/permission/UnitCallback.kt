/*
 * Acts as a dialog callback for StoragePermissionManager: 0 and 2 request the permission (2
 * through app settings), while 1 and any other index report false, and every branch clears
 * isDialogShowing.
 */
package app.storage.permission

class UnitCallback(val index: Int, val owner: StoragePermissionManager) :
    () -> Unit {
    override fun invoke(): Unit {
        val manager = this.owner
        when (this.index) {
            0 -> {
                manager.requestStoragePermission(false)
                manager.isDialogShowing = false
            }

            1 -> {
                manager.permissionGranted.invoke(false)
                manager.isDialogShowing = false
            }

            2 -> {
                manager.requestStoragePermission(true)
                manager.isDialogShowing = false
            }

            else -> {
                manager.permissionGranted.invoke(false)
                manager.isDialogShowing = false
            }
        }
    }
}
