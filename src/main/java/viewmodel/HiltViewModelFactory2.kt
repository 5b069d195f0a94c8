/*
 * Creates view models in one of two ways, chosen by kind. For kind 0 it builds a component from
 * the owner and a SavedStateHandle taken from the creation extras, and registers 28 providers
 * under string keys. It then resolves the requested class either through the provider registered
 * under its class name or through a creation callback carried in the extras, and it rejects
 * missing or conflicting bindings with an exception. Any other kind builds an
 * ActivityRetainedViewModel from an entry point obtained through the owner activity's application
 * context.
 */
package viewmodel

import P5.O_2
import P5.d_2
import P5.o_2
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.ads.sd_2
import app.explorer.AppComponent
import app.explorer.AppComponent2
import app.explorer.DelegatingComponent
import di.hilt.ActivityRetainedEntryPoint
import di.hilt.ActivityRetainedViewModel
import app.webview.WebViewAdapter
import javax.inject.Provider

public class HiltViewModelFactory2(
    val owner: Any,
    val kind: Int
) : ViewModelProvider.Factory {

    /**
     * The final casts to T are not checked against key here, so a mismatch would only appear when
     * the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: Class<T>, extras: CreationExtras): T {
        when (this.kind) {
            0 -> {
                val viewModelCleanup = ViewModelCleanup()
                val handle = extras.createSavedStateHandle()
                // For kind 0, owner must cast to these types, or a ClassCastException is thrown
                // before anything is built.
                val entryPoint = (this.owner as na.a_2)
                val sourceComponent = AppComponent2(
                    (entryPoint as sd_2).b as AppComponent,
                    (entryPoint as sd_2).c as DelegatingComponent,
                    handle
                )
                val factories = (ja.a_2.a(
                    HiltViewModelEntry::class.java,
                    sourceComponent
                )) as AppComponent2
                d_2.b(
                    28,
                    "expectedSize"
                )
                // The size 28 matches the 28 providers, provider0 through provider27, registered
                // below.
                val build = o_2.a_2(28)
                build.b("Q9.j", factories.provider0)
                build.b("z9.p", factories.provider1)
                build.b("k9.h", factories.provider2)
                build.b("l9.t", factories.provider3)
                build.b("c9.x", factories.provider4)
                build.b("d9.k", factories.provider5)
                build.b("y8.p", factories.provider6)
                build.b("z8.p", factories.provider7)
                build.b("x8.u", factories.provider8)
                build.b("A8.x", factories.provider9)
                build.b("S9.e", factories.provider10)
                build.b("i9.q", factories.provider11)
                build.b("com.elnetra.featuremain.ui.main.c", factories.provider12)
                build.b("r9.j", factories.provider13)
                build.b("k3.d0", factories.provider14)
                build.b("v9.h0", factories.provider15)
                build.b("A9.L", factories.provider16)
                build.b("V9.e", factories.provider17)
                build.b("B9.y", factories.provider18)
                build.b("E9.n", factories.provider19)
                build.b("w9.n", factories.provider20)
                build.b("com.elnetra.featuremain.ui.scanner.b", factories.provider21)
                build.b("o9.u", factories.provider22)
                build.b("C8.F", factories.provider23)
                build.b("J9.n", factories.provider24)
                build.b("com.elnetra.featuremain.ui.tools.a", factories.provider25)
                build.b("D8.o", factories.provider26)
                build.b("X9.e", factories.provider27)
                // A null provider means the class name is not among the registered keys.
                val provider = build.a().get(key.name) as Provider<*>?
                val alifunc = extras.get(CreationExtrasKeys.creationCallbackKey)
                ja.a_2.a(
                    HiltViewModelEntry::class.java,
                    sourceComponent
                )
                // A non-null result is treated as an assisted binding and is passed to the
                // creation callback.
                val get = O_2.g.get(key)
                val viewmodel: ViewModel
                // Cases: no get and a callback gives an error, no get with a provider calls
                // provider.get(), and neither gives a missing-binding error. A get with a provider
                // is an AssertionError, a get with a callback calls callback(get), and a get alone
                // gives an error.
                if (get == null) {
                    if (alifunc != null) {
                        throw IllegalStateException("Found creation callback but class " + key.name + " does not have an assisted factory specified in @HiltViewModel.")
                    } else if (provider != null) {
                        viewmodel = (provider.get() as ViewModel)
                    } else {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + key.name + " to be available " +
                                "in the multi-binding of " + "@HiltViewModelMap but none was found."
                        )
                    }
                } else if (provider != null) {
                    throw AssertionError("Found the @HiltViewModel-annotated class " + key.name + " in both the multi-bindings of @HiltViewModelMap and " + "@HiltViewModelAssistedMap.")
                } else if (alifunc != null) {
                    viewmodel = (alifunc.invoke(get) as ViewModel)
                } else {
                    throw IllegalStateException("Found @HiltViewModel-annotated class " + key.name + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                }
                // Every view model from this path gets the callback, which is closed when the view
                // model is cleared.
                viewmodel.addCloseable(ViewModelCloseCallback(viewModelCleanup))
                return (viewmodel as T)
            }
            else -> {
                // The adapter keeps the creation extras as its delegate.
                val holder = WebViewAdapter().also {
                    it.delegate = extras
                }
                // Other kinds require owner to be a ComponentActivity, and only its application
                // context is used.
                val context: Context = owner as ComponentActivity
                val entryPoint = ja.a_2.a(
                    ActivityRetainedEntryPoint::class.java,
                    ma.a_2.a(context.getApplicationContext())
                )
                // The retained component wraps the appComponent exposed by the entry point.
                val retainedComponent = DelegatingComponent((entryPoint as AppComponent).appComponent)
                return (ActivityRetainedViewModel(retainedComponent, holder) as T)
            }
        }
    }
}
