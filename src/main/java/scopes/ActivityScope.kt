/*
 * Exposes an activity's lifecycleScope, which is cancelled when the activity is destroyed.
 */
package scopes

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

fun AppCompatActivity.activityScope(): CoroutineScope = lifecycleScope
