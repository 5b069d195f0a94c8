package app.action

import app.filemanager.ui.ClearIconToggle
import app.ktx.lifecycleScope
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.launch

/** Xử lý input mật khẩu cho lock/unlock flow. */
internal class PasswordCallback private constructor(
    /** Chọn lock vs. unlock branch. */
    private val caseIndex: Int,
    /** Fragment host sở hữu state. */
    private val host: MainHostFragment,
    /** PDF file đích. */
    private val file: PdfFile,
    /** Sheet nhập mật khẩu. */
    private val dialog: ClearIconToggle,
) : (Any?) -> Any? {
    /**
     * With file passed before dialog, caseIndex is 1, which is the tryUnlockFile branch.
     */
    constructor(host: MainHostFragment, file: PdfFile, dialog: ClearIconToggle) : this(1, host, file, dialog)

    /**
     * With dialog passed before file, caseIndex is 0, which is the loadPdfJob branch.
     */
    constructor(host: MainHostFragment, dialog: ClearIconToggle, file: PdfFile) : this(0, host, file, dialog)

    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // The argument must be a String, or the cast throws.
            val userPassword = arg as String
            // The work runs in the host's lifecycleScope, so it is cancelled along with that
            // scope.
            host.lifecycleScope.launch {
                host.filesViewModel.loadPdfJob(file, userPassword, dialog)
            }
            Unit
        }
        else -> {
            val userPassword = arg as String
            host.lifecycleScope.launch {
                host.filesViewModel.tryUnlockFile(file, userPassword, dialog)
            }
            Unit
        }
    }
}
