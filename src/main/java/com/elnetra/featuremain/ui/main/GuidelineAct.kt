/*
 * Shows a full-screen guide that asks the user to grant a permission, with the title formatted
 * around the app name. System-bar icons are set to light, and a tap anywhere on the root view
 * closes the screen.
 */
package com.elnetra.featuremain.ui.main

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityGuidelineGrantPermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import extensions.viewBinding
import splash.SplashCompat

@AndroidEntryPoint(AppCompatActivity::class)
class GuidelineAct :
    Hilt_GuidelineAct(R.layout.activity_guideline_grant_permission) {

    private val binding by viewBinding { activity: Activity ->
        ActivityGuidelineGrantPermissionBinding.bind(ActivityViews.getContentView(activity))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash helper runs before super.onCreate, ahead of the activity's own setup.
        SplashCompat.preAndroid12Splash(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // False gives light bar icons, unlike the main screen, which sets dark ones.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
        // The app name fills the placeholder in the guideline title string.
        binding.tvTitle.text =
            getString(R.string.grant_permission_guideline_title, getString(R.string.app_name))
        binding.root.setOnClickListener {
            finish()
        }
    }
}
