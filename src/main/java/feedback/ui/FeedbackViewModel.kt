/*
 * Hilt view model with no state, created lazily by ExportDialogBase.
 */
package feedback.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackViewModel @Inject constructor(application: Application) : ViewModel()
