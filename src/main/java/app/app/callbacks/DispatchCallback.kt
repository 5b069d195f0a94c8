/*
 * Routes many unrelated callback interfaces through one class: each override casts `target` to the
 * type that interface needs and, where one interface serves several uses, branches on `kind`.
 * Calls from futures, lifecycle observers, Play services tasks, reward listeners, canvas
 * operations and the event store arrive at the matching override, which either forwards to a
 * method on the target or does the work inline. Overrides share no state beyond the two
 * constructor values, so an instance only works for the interface and kind it was built for. A
 * mismatched target fails with ClassCastException at the cast. The longest inline paths are the
 * event-store maintenance in execute and the weight-file loading in loadConfig.
 */
package app.callbacks

import accessibility.CommandArguments
import accessibility.ViewCommand
import app.action.MainHostFragment
import adapters.CompletionForwarder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import android.app.Activity
import android.graphics.Canvas
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import async.FutureFunction
import camera.FrameSource
import camera.ImageAvailableListener
import com.applovin.impl.v4_2
import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.artifex.sonui.editor.NUIActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import concurrent.FutureResult
import app.editor2.Refreshable
import encoding.TextCharsets
import futures.CompleterResolver
import futures.FutureAdapter
import app.ui.DispatchHandler
import jobs.TaskJob
import metrics.DropReason
import metrics.HealthMetrics
import metrics.HealthMetricsBuilder
import models.ModelFileCallback
import observers.LifecycleDispatchObserver
import persistence.SqlEventStore
import pipeline.AsyncStage
import pipeline.StageResult
import pipeline.SyncStage
import preview.TexturePreview
import reports.CrashReport
import results.ResultCallback
import shield.CrashShield
import storage.ReportFiles
import surface.ClosableSurfaceOutput
import surface.DispatchFunction
import surface.SettableSurface
import sync.CriticalSection
import transforms.Transform
import upload.EventUploader
import upload.UploadDispatch
import utils.openDocument
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch

// Shared callback; [kind] selects which behaviour runs on [target].
class DispatchCallback(val target: Any, val kind: Int) :
    ModelFileCallback,
    CompleterResolver,
    ImageAvailableListener,
    Transform,
    FutureFunction,
    com.applovin.impl.sdk.c_2.b_2,
    com.facebook.internal.h_2,
    ViewCommand,
    CanvasCompat.CanvasOperation,
    Continuation<Any?, Any?>,
    Observer<Any?>,
    OnSuccessListener<Any?>, ResultCallback,
    OnUserEarnedRewardListener, Refreshable, CriticalSection {
    /**
     * Forwards to the static helper on the target's class, passing the target as its first
     * argument.
     */
    override fun a(value: com.applovin.impl.sdk.c_2.a_2) =
        com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, value)

    /**
     * The stage's output is cast to FutureResult, so any other result type throws
     * ClassCastException here.
     */
    override fun apply(o: Any?): FutureResult = (target as AsyncStage).process(o) as FutureResult

    /**
     * Kinds 1, 2 and 7 each choose a target type, and every other kind treats the target as a
     * TaskJob; each branch hands over the completer and returns a descriptive string.
     */
    override fun completeFuture(p: FutureAdapter.Completer): Any? = when (kind) {
        1 -> {
            val surface = (target as SettableSurface)
            // The future stays pending until code that reads this completer from the surface
            // completes it.
            surface.completer = p
            "SettableFuture hashCode: ${surface.hashCode()}"
        }

        2 -> {
            val output = (target as ClosableSurfaceOutput)
            output.closeCompleter = p
            "SurfaceOutputImpl close future complete"
        }
        7 -> {
            val preview = (target as TexturePreview)
            // The completer is passed through set() on the preview's holder rather than assigned
            // directly.
            preview.nextFrameCompleter.set(p)
            "textureViewImpl_waitForNextFrame"
        }
        else -> {
            val job = (target as TaskJob)
            // The CompletionForwarder pairs the completer with the job, so the job's completion
            // reaches the future.
            job.onCompletion(
                false,
                true,
                CompletionForwarder(
                    p,
                    job
                )
            )
            "Deferred.asListenableFuture"
        }
    }

    /**
     * Kind 25 calls l on the reader activity, and every other kind passes the target to
     * NUIActivity.v.
     */
    override fun refresh() {
        when (kind) {
            25 -> {
                val activity = (target as BaseOfficeReaderActivity)
                activity.l()
            }
            else -> {
                NUIActivity.v(target as NUIActivity)
            }
        }
    }

    /**
     * The target is the report name; nothing happens unless z is true.
     */
    override fun d(z: Boolean) {
        val reportName = (target as String)

        if (z) {
            try {
                val report = CrashReport(reportName)
                // A report is written only when it has both a cause and a stack trace; any
                // exception while building or writing it is swallowed, leaving no file and no
                // error.
                if (report.cause != null && report.stackTrace != null) {
                    ReportFiles.writeFile(report.fileName, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(o: Any?) {
        val it = (o as ActivityResult)
        // Cancelled results, or results with no intent or URI, do nothing; a returned URI is
        // logged and then opened by the fragment's activity.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.data?.let { uri ->
                AppLogger.d(uri.toString())
                val fragment = (target as MainHostFragment)
                fragment.requireActivity().openDocument(uri)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val handler = (target as DispatchHandler)
        handler.handle(o)
    }

    override fun onChanged(value: Any?) {
        // A null value returns early; each non-null emission attaches one more
        // LifecycleDispatchObserver, in mode 0, to that owner's lifecycle.
        val owner = value as LifecycleOwner? ?: return
        owner.lifecycle.addObserver(LifecycleDispatchObserver(target as androidx.datastore.preferences.protobuf.j_2, 0))
    }

    /**
     * Kind 6 runs the synchronous stage, and other kinds pass the target and the input, cast to
     * v4_2, to the static helper.
     */
    override fun transform(o: Any?): Any? = when (kind) {
        6 -> {
            val stage = (target as SyncStage)
            stage.process(o) as StageResult
        }
        else -> {
            com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.d_2, o as v4_2)
        }
    }

    /**
     * Kind 27 starts an upload, kind 28 reads drop metrics, and every other kind deletes old
     * events and returns how many were deleted.
     */
    override fun execute(): Any? = when (kind) {
        27 -> {
            val store = (target as EventUploader).eventStore as SqlEventStore
            // The store runs an UploadDispatch in mode 2 inside its own transaction, and this
            // branch returns null.
            store.inTransaction(UploadDispatch(store, 2))
            null
        }
        28 -> {
            val store = (target as SqlEventStore)
            val builder = HealthMetricsBuilder()
            val map = HashMap<Any?, Any?>()
            val database = store.getDatabase()
            // If the query or mapping throws, setTransactionSuccessful is skipped, so the
            // endTransaction in finally rolls the transaction back.
            database.beginTransaction()
            val metrics: HealthMetrics
            try {
                // Cursor rows go to a DispatchFunction built with the store, the empty map and the
                // builder, and its result is cast to HealthMetrics.
                metrics = SqlEventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    ),
                    DispatchFunction(store, map, builder, 11)
                ) as HealthMetrics
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            metrics
        }
        else -> {
            val store = (target as SqlEventStore)
            // Events older than the configured clean-up age are expired; for example, now =
            // 10,000,000 and age = 3,000,000 gives cutoff 7,000,000.
            val cutoff = store.wallClock.now() - store.storeConfig.eventCleanUpAge()
            val database = store.getDatabase()
            database.beginTransaction()
            val deleted: Int
            try {
                val args = arrayOf(cutoff.toString())
                // Counting per transport before deleting lets each transport's loss be recorded as
                // MESSAGE_TOO_OLD. The count and the delete use the same args inside one
                // transaction, so they cover the same rows.
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args
                )
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                } finally {
                    // The cursor is closed even if recording a drop throws.
                    cursor.close()
                }
                // delete returns the number of rows removed, which becomes this branch's result.
                deleted = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            deleted
        }
    }



    override fun perform(v: View, state: CommandArguments): Boolean {
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, v, state)
    }

    /**
     * isClosed is checked and the image queued while holding the forwarder's lock, so both happen
     * as one step relative to other code that takes that lock.
     */
    override fun onImageFrame(source: FrameSource) {
        val forwarder = (target as ImageForwarder)
        synchronized(forwarder.lock) {
            if (!forwarder.isClosed) {
                // A null proxy or a null media image means there is no frame to forward, and the
                // call does nothing.
                val proxy = source.acquireLatest()
                if (proxy != null) {
                    val image = proxy.toMediaImage()
                    if (image != null) {
                        // The timestamp is replaced only when the override flag is set and the
                        // value is not -1, so -1 means "keep the frame's own timestamp".
                        if (forwarder.hasTimestampOverride) {
                            val timestamp = forwarder.timestampOverride
                            if (timestamp != -1L) {
                                image.timestamp = timestamp
                            }
                        }
                        forwarder.imageWriter.queueInputImage(image)
                    }
                }
            }
        }
    }

    override fun run(canvas: Canvas) {
        when (kind) {
            // Kind 15 draws through the maskable layout's helper, and every other kind uses the
            // navigation view's.
            15 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }

    }

    override fun onUserEarnedReward(item: RewardItem) {
        // Both branches only set the earned flag and the amount; kind 23 updates the interstitial
        // holder, and every other kind updates the video holder.
        when (kind) {
            23 -> {
                val holder = (target as RewardedInterstitialAdHolder)
                holder.isEarnedReward = true
                holder.amount = item.getAmount()
            }

            else -> {
                val holder = (target as RewardedVideoAdHolder)
                holder.isEarnedReward = true
                holder.amount = item.getAmount()
            }

        }

    }

    /**
     * Loading runs in stages: parse the weight file, rename its keys, build a WeightModel, then
     * start one rule download per task. Each stage leaves its result null on failure, so downloads
     * start only if every stage succeeds.
     */
    override fun loadConfig(file: File) {
        val tasks = (target as ArrayList<ModelTask>)

        // Weight file: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
        var weights: HashMap<String, WeightTensor>? = null
        // Parsing is skipped while CrashShield flags the parser. Ordinary exceptions are
        // swallowed, other Throwables are reported to CrashShield, and in both cases weights stay
        // null.
        if (!CrashShield.isCrashing(WeightFileParser::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // The buffer size comes from available(), and exactly that many bytes are read.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Header example: the bytes 10 00 00 00 read as little-endian give a JSON length
                // of 16, so float data starts at offset 20, and at least 20 bytes are required.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, TextCharsets.DEFAULT))
                        val names = json.names()
                        val count = names.length()
                        val keys = arrayOfNulls<String>(count)
                        for (index in 0 until count) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting the names means the float blocks must appear in the file in
                        // alphabetical name order, back to back.
                        if (count > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, WeightTensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val rank = shapeArray.length()
                            val shape = IntArray(rank)
                            // The element count is the product of the dimensions: shape [3, 4]
                            // gives 12 floats, or 48 bytes, and an empty shape gives 1.
                            var size = 1
                            for (dimension in 0 until rank) {
                                shape[dimension] = shapeArray.getInt(dimension)
                                size *= shape[dimension]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A tensor that runs past the end of the data stops parsing, and the
                            // partial map is discarded.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val floats = ByteBuffer.wrap(bytes, offset, byteCount)
                            floats.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = WeightTensor(shape)
                            // Copies size little-endian floats, starting at offset, into the
                            // tensor's data array.
                            floats.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                CrashShield.handleThrowable(WeightFileParser::class.java, e)
            }
        }

        var renamed: HashMap<String, WeightTensor>? = null
        if (weights != null) {
            // The mapping is null when CrashShield flags WeightModel or reading keyMapping throws.
            val mapping: Map<String, String>? =
                if (!CrashShield.isCrashing(WeightModel::class.java)) {
                    try {
                        WeightModel.keyMapping
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(WeightModel::class.java, e)
                        null
                    }
                } else {
                    null
                }
            val result = HashMap<String, WeightTensor>()
            var complete = true
            for (entry in weights.entries) {
                // Names found in the mapping are replaced, and others keep their name. A name
                // mapped to null aborts renaming, and when two names map to the same key, the
                // entry iterated later wins.
                val key = if (mapping!!.containsKey(entry.key)) mapping[entry.key] else entry.key
                if (key == null) {
                    complete = false
                    break
                }
                result[key] = entry.value
            }
            if (complete) {
                renamed = result
            }
        }

        var model: WeightModel? = null
        if (renamed != null) {
            // A constructor exception leaves the model null, so no downloads start.
            model = try {
                WeightModel(renamed)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            tasks.forEach {
                // Each task gets its own download, named from its name and version, so name "m"
                // with version 3 gives "m_3_rule". All downloads share the same model through
                // RuleFileCallback in mode 0.
                ModelTask.downloadFile(it.ruleUri, "${it.name}_${it.version}_rule", RuleFileCallback(0, it, model))
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 17 goes to the session coordinator, and kind 18 passes the latch and task to
        // Utils.a. Every other kind passes the continuation and task to CrashlyticsWorker.e, and
        // each branch's return value is the continuation's result.
        return when (kind) {
            17 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)

            18 -> {
                val latch = (target as CountDownLatch)

                Utils.a(latch, task)
            }

            else -> {
                val continuation = (target as SuccessContinuation<*, *>)
                CrashlyticsWorker.e(continuation, task)
            }
        }
    }
}
