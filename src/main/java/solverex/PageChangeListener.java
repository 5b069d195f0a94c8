/*
 * Pager callback that, on each page change, starts loading the selected image as a preview for the
 * fragment's filter list and then refreshes the page indicator.
 */
package solverex;

import androidx.viewpager2.widget.ViewPager2;

import com.elnetra.base.glide.glideuriloader.Image;

import imageloader.ImageRequest;
import imageloader.ImageRequests;

@SuppressWarnings("all")
public final class PageChangeListener extends ViewPager2.b_2 {
    public final SolveRexFragment fragment;
    public PageChangeListener(final SolveRexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Loads the selected page as a 360x360 preview bitmap
    @Override
    public final void onPageSelected(final int position) {
        final Image item = (Image) Ha.D_2.A(position, fragment.filterList);
        // A null item skips the load, and the adapter keeps its previous preview.
        if (item != null) {
            com.bumptech.glide.m_2 requestManager = ((ImageRequests) com.bumptech.glide.d_2.d(fragment.requireContext())).q();
            String path = item.path;
            com.bumptech.glide.m_2 request = (ImageRequest) ((ImageRequest) requestManager.X(path)).c0(K3.l_2.b).v(360, 360);
            // The target is given the same path, so the adapter records which image the bitmap
            // came from.
            GlideBitmapTarget target = new GlideBitmapTarget(fragment, path);
            request.Q(target, null, request, X3.g_2.a);
        }

        // Runs whether or not an item was found, so the indicator follows the pager even when
        // nothing loads.
        fragment.updatePageIndicator();
    }
}
