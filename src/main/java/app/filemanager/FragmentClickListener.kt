package app.filemanager

import android.view.View
import home.HomeFragment

class FragmentClickListener(private val fragment: FilesFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both branches do the same thing, so every kind opens the file type picker.
        when (kind) {
            0 -> (fragment.requireParentFragment() as HomeFragment).eventRegistry.openFileType(fragment.fileRepository, false)
            else -> (fragment.requireParentFragment() as HomeFragment).eventRegistry.openFileType(fragment.fileRepository, false)
        }
    }
}
