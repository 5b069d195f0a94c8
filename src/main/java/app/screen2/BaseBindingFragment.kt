/*
 * Bridges FragmentInjector's hooks to the split screens' overrides: onScreenReady runs initData,
 * observeViewModel adds observeAdState after the inherited observers, onPreLoad runs onSelectBack,
 * resetState runs onBackPressed and applyInsets runs onApplyWindowInsets. Each hook forwards and
 * adds nothing else.
 */
package app.screen2

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.ads.events.AdConfigKey
import app.screen.BaseEventViewModel
import app.threading.AppExecutors
import base.BindingBase

/**
 * [FragmentInjector] under the names the split screens use: [provideViewModel] and
 * [provideScreen] for the screen's view model and ad source, [initData] once the views are set
 * up, [observeAdState] with the observers, [onBackPressed] for back, [onApplyWindowInsets].
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseEventViewModel>(
    @LayoutRes layoutId: Int,
    override val screenId: Int = 0,
) : FragmentInjector(layoutId) {

    abstract override val binding: VB

    abstract fun provideViewModel(): VM

    abstract fun provideScreen(): AdSource

    abstract fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat

    /**
     * Every read calls provideViewModel again, so it should return a stored instance, not create
     * one.
     */
    override val screenViewModel: BaseEventViewModel
        get() = provideViewModel()

    override val screenArgs: AdSource
        get() = provideScreen()

    /**
     * Another name for the inherited stateHolder, as adConfig is for adsManager.
     */
    val appExecutors: AppExecutors
        get() = stateHolder

    val adConfig: AdConfigKey
        get() = adsManager

    open fun initData() {}

    open fun observeAdState() {}

    open fun onSelectBack() {}

    /** Back: the view model's main action (the host goes back). */
    open fun onBackPressed() {
        // Must stay super.resetState: a plain resetState call would reach the override below and
        // loop back here without end.
        super.resetState()
    }

    /** Hands [event] to the host through the view model. */
    fun navigate(event: BindingBase) {
        sendEvent(event)
    }

    override fun onScreenReady() {
        initData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeAdState()
    }

    override fun onPreLoad() {
        onSelectBack()
    }

    override fun resetState() {
        onBackPressed()
    }

    override fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyWindowInsets(view, windowInsets)
}
