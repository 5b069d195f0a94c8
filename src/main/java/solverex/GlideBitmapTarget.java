/*
 * Image-load target that puts a loaded preview bitmap and its path into the fragment's filter
 * adapter, or clears both when the load is cleared, then refreshes the whole list.
 */
package solverex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

@SuppressWarnings("all")
public final class GlideBitmapTarget extends U3.c_2 {
    public final SolveRexFragment fragment;
    public final String url;
    public GlideBitmapTarget(final SolveRexFragment fragment, final String url) {
        super();
        this.fragment = fragment;
        this.url = url;
    }

    /**
     * Does nothing for this callback, so the adapter keeps whatever preview it had.
     */
    @Override
    public final void f(final Drawable placeholder) {
    }

    // Load cleared: the filter list loses its preview
    @Override
    public final void h(final Drawable placeholder) {
        SolveRexFragment.Companion companion = SolveRexFragment.companion;
        FilterAdapter adapter = fragment.getFilterAdapter();
        adapter.previewBitmap = null;
        // Reset together with the bitmap, matching j, which always sets the two as a pair.
        adapter.imagePath = null;
        adapter.notifyDataSetChanged();
    }

    // Bitmap ready: shown as preview in the filter list
    @Override
    public final void j(final Object resource, final V3.c_2 transition) {
        final Bitmap bitmap = (Bitmap) resource;
        SolveRexFragment.Companion companion = SolveRexFragment.companion;
        FilterAdapter adapter = fragment.getFilterAdapter();
        adapter.previewBitmap = bitmap;
        // The stored path is the one given at construction, not one read from the loaded resource.
        adapter.imagePath = url;
        adapter.notifyDataSetChanged();
    }
}
