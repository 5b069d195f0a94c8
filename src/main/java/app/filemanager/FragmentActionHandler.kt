/*
 * Implements a no-argument function whose result depends on the kind code fixed at construction;
 * each branch reads from or acts on the given FilesFragment and its file repository.
 */
package app.filemanager

import app.action.OpenFilePickerLauncher
import home.HomeFragment

class FragmentActionHandler(private val fragment: FilesFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> FileType.of(fragment.pagePosition2)
            // Kind 1 returns the fragment three parent levels up and throws if any level lacks a
            // parent.
            1 -> fragment.requireParentFragment().requireParentFragment()
                .requireParentFragment()
            2 -> fragment.fileRepository.label()
            3 -> fragment.navigate(OpenFilePickerLauncher(fragment.fileRepository))
            else -> (fragment.requireParentFragment() as HomeFragment).eventRegistry.openFileType(fragment.fileRepository, false)
        }
    }
}
