/*
 * Reacts to each page selection in the intro ViewPager2. It labels the next button "get started"
 * on the last page and "next" on every other page, then hides or shows the back button depending
 * on whether the selected page's code, minus 100, is listed in hiddenPageCodes.
 */
package app.intro2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.resid.StringResources;

import com.elnetra.featurefirst.introv2.IntroV2Activity;
import com.elnetra.featurefirst.introv2.IntroV2PagerAdapter;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Page change listener for Intro V2 screen.
 */
public final class IntroPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroV2Activity activity;
    public final IntroV2PagerAdapter viewModel;
    public final ArrayList pageCodes;
    public final List hiddenPageCodes;

    public IntroPageChangeListener(
        IntroV2Activity activity, 
        IntroV2PagerAdapter viewModel, 
        ArrayList pageCodes, 
        List hiddenPageCodes
    ) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.pageCodes = pageCodes;
        this.hiddenPageCodes = hiddenPageCodes;
    }

    @Override
    public final void onPageSelected(int position) {
        IntroV2Activity act = this.activity;
        // The last page is position pageTypes.size() - 1; with four page types, only position 3
        // gets the get-started label.
        act.getBinding().btnNext.setText(((position == (this.viewModel.pageTypes.size() - 1)) 
            ? act.getString(StringResources.all_get_started) 
            : act.getString(StringResources.all_next)));
        // Each stored code is offset by 100, so code 102 becomes 2. The boxed int is then matched
        // by equality against hiddenPageCodes. pageCodes needs an entry for every position, or get
        // throws.
        int pageCode = ((Number) this.pageCodes.get(position)).intValue() - 100;
        boolean shouldHide = this.hiddenPageCodes.contains(pageCode);
        View btnBack = act.getBinding().btnBack;
        if (shouldHide) {
            ViewUtils.hide(btnBack);
        } else {
            ViewUtils.show(btnBack);
        }
    }
}
