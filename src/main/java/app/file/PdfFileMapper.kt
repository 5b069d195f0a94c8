package app.file

import com.elnetra.featuremain.filemanager.local.pdf.FileEntity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.util.Date
import javax.inject.Inject

class PdfFileMapper  @Inject constructor(
    ) {

    companion object {
        /**
         * Null fields get defaults: empty name, size 0, not favourite, not interacted and page 0.
         * latestView stays null.
         */
        @JvmStatic
        fun toPdfFile(entity: FileEntity): PdfFile {
            // A missing lastModifier becomes the time of mapping, so mapping the same entry twice
            // can give different dates.
            return PdfFile(
                fileName = entity.fileName.orEmpty(),
                filePath = entity.filePath,
                fileSize = entity.fileSize ?: 0L, // Mặc định 0 nếu null
                lastModifier = Date(
                    entity.lastModifier ?: System.currentTimeMillis()
                ), // Dùng thời gian hiện tại nếu null
                isFavorite = entity.isFavorite ?: false, // Mặc định false nếu null
                latestView = entity.latestView?.let { Date(it) }, // Nếu null, giữ nguyên
                isUserInteracted = entity.isUserInteracted ?: false, // Mặc định false nếu null
                currentPageIndex = entity.currentPageIndex ?: 0
            )
        }
    }
}
