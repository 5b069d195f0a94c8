/*
 * Shows the uninstall screen by placing UninstallFragment in its container when the activity
 * opens. The binding attaches to the content view BaseCommonActivity has already set. The view
 * model comes from viewModels(), so it is kept when the activity is re-created. onInitialize adds
 * the fragment only when the container is still empty.
 */
package com.elnetra.featurefirst.uninstall

import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.resources2.IdResources
import app.ui.UninstallFragment
import app.ui.UninstallViewModel
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityUninstallBinding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding

/**
 * The page the "Uninstall" app shortcut leads to (the splash starts it in a new task): the
 * retention page ([UninstallFragment]) and, on top of it, the reasons page. Back is left to the
 * pages, which register their own callbacks.
 */
@AndroidEntryPoint(BaseCommonActivity::class)
class UninstallActivity :
    Hilt_UninstallActivity<UninstallViewModel, ActivityUninstallBinding>(R.layout.activity_uninstall) {

    override val viewModel: UninstallViewModel by viewModels()

    override val binding: ActivityUninstallBinding by activityBinding {
        // bind attaches to the existing views of the content and does not inflate new ones.
        ActivityUninstallBinding.bind(ActivityViews.getContentView(it))
    }

    /**
     * BaseCommonActivity calls this on every onCreate, so it also runs after a re-creation.
     */
    override fun onInitialize() {
        // After a re-creation the fragment manager has already restored the pages.
        if (supportFragmentManager.findFragmentById(IdResources.uninstall_container) == null) {
            supportFragmentManager.commit {
                // Lets the fragment manager reorder and merge this transaction's operations.
                setReorderingAllowed(true)
                add(IdResources.uninstall_container, UninstallFragment())
            }
        }
    }
}
