package app.filemanager

import android.view.View
import home.HomeFragment

class FragmentClickListener(private val fragment: FilesFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both branches do the same thing: ask for storage access for the page's file type.
        when (kind) {
            0 -> (fragment.requireParentFragment() as HomeFragment).storagePermissionManager.checkAndRequestPermission(fragment.fileRepository, false)
            else -> (fragment.requireParentFragment() as HomeFragment).storagePermissionManager.checkAndRequestPermission(fragment.fileRepository, false)
        }
    }
}
