package app.filemanager.ui

import androidx.recyclerview.widget.DiffUtil
import app.threading.AppExecutors
import com.elnetra.featuremain.model.OptionModeItem

/** The option rows of the file-action sheet. */
class ActionCommonSelectAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<OptionModeItem>
) : OptionModeAdapter(appExecutors, diffCallback)
