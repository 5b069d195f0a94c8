package app.filesort

import com.elnetra.featuremain.constant.SortType
import com.elnetra.featuremain.filemanager.domain.PdfFile
import comparators.ComparatorAdapter
import ordering.ScanImageOrdering

/**
 * Sorts in place and returns the same list, so callers holding the list see the new order.
 */
suspend fun sortFiles(files: MutableList<PdfFile>,host: FileLoaderManager): MutableList<PdfFile> {
    // An empty list is returned untouched without reading host.sortType.
    if(files.isNotEmpty()){
        when(host.sortType){
            SortType.SortNewFirst->{
                files.sortWith(ComparatorAdapter(NewFirstComparator(), 1))
            }

            // Sorts by last modified time, with the lowercased file name breaking ties.
            SortType.SortOldFirst->{
                files.sortWith(ScanImageOrdering.combine<PdfFile>(
                    PdfFileMapper(0),
                    PdfFileMapper(1)))
            }

            SortType.SortAToZ-> {
                files.sortWith(FileNameAscComparator())
            }

            SortType.SortZToA-> {
                files.sortWith(FileNameDescComparator())
            }

            SortType.SortSizeDesc-> {
                files.sortWith(ComparatorAdapter(SizeDescComparator(), 2))
            }

            // Sorts by size, with the lowercased file name breaking ties between files of equal
            // size.
            SortType.SortSizeAsc-> {
                files.sortWith(ScanImageOrdering.combine<PdfFile>(
                    PdfFileMapper(2),
                    PdfFileMapper(3)))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
    return files
}
