/*
 * Pairs a sort row's clickable layout and its check-mark image with the SortType that the row
 * selects.
 */
package app.filemanager.ui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.elnetra.featuremain.constant.SortType

data class SortOption(
    val layoutRoot: LinearLayout,
    val ivChecked: AppCompatImageView,
    val sortType: SortType
)
