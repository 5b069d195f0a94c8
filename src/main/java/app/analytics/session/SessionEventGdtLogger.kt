/*
 * Adapts one object to seven callback interfaces from Play services tasks, the data transport,
 * Firebase components, deferred dependencies and the ads consent library, so one class can be
 * passed wherever any of these callbacks is needed. Every method casts target to the type its use
 * needs. Only create and handle read kind to choose between two targets. The other methods assume
 * one fixed target type, so an instance handed to the wrong interface fails with
 * ClassCastException.
 */
package app.analytics.session

import android.util.Log
import H6.i_2
import app.admob.AdmobManager
import app.remoteconfig.ConfigCallbackAdapter
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

/**
 * Shared callback object; [kind] selects the behaviour where one interface serves several uses.
 */
class SessionEventGdtLogger(
    val target: Any?,
    val kind: Int,
) : OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Turns a session event into the UTF-8 bytes of its JSON form from SESSION_EVENT_ENCODER;
     * input must be a SessionEvent.
     */
    override fun apply(input: Any?): Any? {
        val event = input as SessionEvent
        val json = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun create(container: ComponentContainer): Any? =
        when (kind) {
            // Kind 3 hands back target itself as the built component; every other kind passes the
            // registrar and the container to CrashlyticsRegistrar.a.
            3 -> target
            else -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
        }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            5 -> CrashlyticsNativeComponentDeferredProxy.b(
                target as CrashlyticsNativeComponentDeferredProxy,
                provider,
            )

            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * A failed or cancelled task reaches the adapter as false.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ConfigCallbackAdapter).onResult(task.isSuccessful)
    }

    /**
     * Logs the error code and message, then calls continueAfterConsent on the ad manager, so a
     * failed consent update still lets the flow go on.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.e(
            "AdmobManager",
            "RequestConsentError " + String.format("%s: %s", error.errorCode, error.message),
        )
        (target as AdmobManager).continueAfterConsent()
    }

    override fun then(task: Task<Any?>): Any? = CrashlyticsWorker.d(target as Runnable, task)

    /**
     * The previous result is ignored; the returned task is already complete and holds target.
     */
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(target as i_2)
}
