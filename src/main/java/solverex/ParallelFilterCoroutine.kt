package solverex

import android.graphics.Bitmap
import com.dorvetor.nortarex.model.FilterGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Runs the filter job together with a minimum delay, publishes the filtered bitmaps,
 * then always notifies the caller on the main dispatcher.
 */
class ParallelFilterCoroutine(
    val repository: ScanRepository,
    val filterGroup: FilterGroup,
    val onComplete: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Đợi tất cả các coroutine hoàn thành
            val result = awaitAll(
                scope.async(block = ApplyFilterCoroutine(repository, filterGroup)), // Async task
                scope.async(block = DelayCoroutine()) // Async task
            )

            // Results come back in argument order, so index 0 is the filter output.
            val finalResult = result[0] as List<Bitmap>

            // A mutable copy is emitted, not the list from the task.
            repository.result.emit(finalResult.toMutableList())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Always runs, even when filtering failed, passing null to the caller.
            withContext(repository.dispatchers.main, ParallelFilterCompleteCoroutine(null, onComplete))
        }
    }
}
