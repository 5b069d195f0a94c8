/*
 * Sorts the list in place by host.sortType and returns the same list object, so callers holding
 * the argument see the new order too. An empty list skips the when block and comes back as is.
 */
package app.filesort

import com.elnetra.featuremain.constant.SortType
import com.elnetra.featuremain.filemanager.domain.PdfFile

suspend fun sortFiles(files: MutableList<PdfFile>,host: FileLoaderManager): MutableList<PdfFile> {
    if(files.isNotEmpty()){
        when(host.sortType){
            SortType.SortNewFirst->{
                files.sortWith(ReversePdfFileOrderD())
            }

            SortType.SortOldFirst->{
                // Equal timestamps fall back to the lowercased name, so two files both at time 100
                // named "b.pdf" and "A.pdf" come out with A.pdf first.
                files.sortWith(compareBy<PdfFile>({ it.lastModifier }, { it.fileName.lowercase() }))
            }

            SortType.SortAToZ-> {
                files.sortWith(FileNameAscComparator())
            }

            SortType.SortZToA-> {
                files.sortWith(FileNameDescComparator())
            }

            SortType.SortSizeDesc-> {
                files.sortWith(ReversePdfFileOrderC())
            }

            SortType.SortSizeAsc-> {
                files.sortWith(compareBy<PdfFile>({ it.fileSize }, { it.fileName.lowercase() }))
            }

        }
    }
    return files
}
