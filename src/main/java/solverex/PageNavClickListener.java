/*
 * Previous/next button handler: direction 0 moves the pager back one page, and any other value
 * moves it forward one page.
 */
package solverex;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import binding.ScanEditBinding;

@SuppressWarnings("all")
public final class PageNavClickListener implements View.OnClickListener {
    public final int direction;
    public final ScanEditBinding binding;

    public PageNavClickListener(final ScanEditBinding binding, final int direction) {
        this.direction = direction;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        ViewPager2 viewPager;
        switch (direction) {
            case 0:
                viewPager = binding.viewPager;
                // ViewPager2 clamps the target into range, so pressing back on page 0 leaves the
                // pager on page 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            default:
                viewPager = binding.viewPager;
                // Likewise, on the last page this target is clamped back to the last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }

    }
}
