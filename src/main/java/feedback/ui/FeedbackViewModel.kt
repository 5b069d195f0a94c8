package feedback.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Takes the Application but holds no state of its own.
 */
class FeedbackViewModel @Inject constructor(application: Application) : ViewModel()
