/*
 * Shows rendered page thumbnails of an open document in a RecyclerView and keeps the host
 * ExplorerActivity's page indicator in step with what is visible. Binding a position shows its
 * cached bitmap when thumbnails holds one. Otherwise it queues the position in pendingPages and
 * calls renderPendingPage, which renders one page at a time into an SOBitmap through
 * PageRenderCallback and will not start while renderer is set. reset clears ready, aborts any
 * render and releases all pages and thumbnails, so a() reports zero items until ready is set
 * again.
 */
package app.explorer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.supportv1.v7.widget.RecyclerView;
import android.supportv1.v7.widget.y0_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.artifex.solib.SOBitmap;
import com.artifex.solib.SOPage;
import com.artifex.solib.SORender;
import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.editor.SODocSession;
import com.google.android.gms.internal.measurement.F0_2;

import java.util.ArrayList;
import java.util.LinkedList;

import app.editor2.TextRunData;
import app.editor2.TextSpanBuilder;
import render.PageRenderCallback;
import resources.ResourceLookup;
import schema.SchemaBuilder;

public final class PreviewAdapter extends RecyclerView.b_2 {
    public final Activity activity;
    /**
     * Thumbnails are rendered at 1/scale of the target size and shown at scale times the bitmap
     * size, so with 2.0 a 100px-wide bitmap fills 200px.
     */
    public final double scale;
    /**
     * Caps a page's aspect ratio at 6 to 1 in either direction before its thumbnail is sized.
     */
    public final int sizeFactor;
    public SODocSession docSession;
    public ArrayList pageList;
    /**
     * Indexed by page position; a null entry, or a position past the end, means that page has no
     * rendered bitmap yet.
     */
    public ArrayList thumbnails;
    public LinkedList pendingPages;
    public SORender renderer;
    public boolean ready;
    public ActionKeyHandler listener;
    public DocViewAdapter pageSelector;
    public final RecyclerView recyclerView;
    public F0_2 eventLogger;
    /**
     * lastStart, lastEnd and lastCount hold the range that updatePageIndicator last showed, and
     * they are the fallback used when no visible child is found.
     */
    public int lastStart;
    public int lastEnd;
    public int lastCount;

    public PreviewAdapter(RecyclerView recyclerView, ActionKeyHandler listener,
                   DocViewAdapter pageSelector,
                   F0_2 eventLogger) {
        this.sizeFactor = 6;
        this.scale = 2.0;

        this.docSession = null;
        this.pageList = new ArrayList();
        this.thumbnails = new ArrayList();
        this.pendingPages = new LinkedList();
        this.ready = false;
        this.listener = null;
        this.pageSelector = null;
        this.eventLogger = null;

        this.lastStart = 0;
        this.lastEnd = 0;
        this.lastCount = 0;

        this.activity = (Activity) recyclerView.getContext();
        this.listener = listener;
        this.pageSelector = pageSelector;
        this.recyclerView = recyclerView;
        this.eventLogger = eventLogger;

        // Zeroes the item animator's b field, registers a RecycleListener, and adds an
        // AdapterHolder for this adapter to the list in O, creating that list when it is null.
        recyclerView.getItemAnimator().b = 0L;
        recyclerView.setRecyclerListener(new RecycleListener(0));
        AdapterHolder holder = new AdapterHolder(this);
        if (recyclerView.O == null) {
            recyclerView.O = new ArrayList<>();
        }
        recyclerView.O.add(holder);
    }

    @Override
    public final int a() {
        // Reports zero items until ready is set.
        if ( !this.ready )
        {
            return 0;
        }
        return this.pageList.size();
    }

    @Override
    public final void c(y0_2 holder, int position) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;

        if ( this.ready ) {
            this.updatePageIndicator();

            // check the cache first
            if (position < this.thumbnails.size()) {
                Bitmap bitmap = (Bitmap) this.thumbnails.get(position);
                // Example: a 60x80 bitmap is shown in a 120px-wide view, and its height is passed
                // through SchemaBuilder.scale with the same factor.
                if (bitmap != null) {
                    ImageView view = viewHolder.thumbnail;
                    view.setImageBitmap(bitmap);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = (int) (this.scale * (double) bitmap.getWidth());
                    params = view.getLayoutParams();
                    double height = bitmap.getHeight();
                    params.height = (int) SchemaBuilder.scale(height, height, height, this.scale);
                    return;
                }
            }

            // try to render
            this.pendingPages.add(position);
            this.renderPendingPage();

            // Binding the first position also looks up a TextRunData for docSession.b and, when
            // one is found, hands it to the session's b method.
            if ( position == 0 && this.docSession != null )
            {
                TextRunData renderTask = TextSpanBuilder.shared.find(this.docSession.b, false);
                if (renderTask != null)
                {
                    this.docSession.b(renderTask);
                }
            }
        }
    }

    @Override
    public final y0_2 d(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceLookup.layout("sodk_preview_item"), null);
        return new PreviewViewHolder(this, view);
    }

    public final void reset() {
        // Cleared first, so binding and renderPendingPage stop acting while the lists are emptied.
        this.ready = false;
        this.pendingPages.clear();
        if ( this.renderer != null ) {
            this.renderer.abort();
            this.renderer.destroy();
            this.renderer = null;
        }
        for ( int i = this.thumbnails.size() - 1; i >= 0 ; i-- )
        {
            this.thumbnails.remove(i);
        }

        // The count is taken before anything is removed, so the call below gets the old size; each
        // page is released with m() as it leaves the head of the list.
        int pageCount = this.pageList.size();
        for (int i = 0; i < pageCount; i++) {
            SOPage page = (SOPage) this.pageList.get(0);
            page.m();
            this.pageList.remove(0);
        }

        SODocSession session = this.docSession;
        if (session != null && session.a != null) {
            session.a.M();
        }

        // Passes 0 and the old page count to a.d once both lists are empty.
        this.a.d(0, pageCount);
    }

    public final ProgressCounter computeVisibleRange() {
        PreviewLayoutManager layoutManager = (PreviewLayoutManager) this.recyclerView.getLayoutManager();
        // The layout manager's helper is created on first use, with this adapter.
        if ( layoutManager.helper == null ) {
            layoutManager.helper = new DocViewAdapter(this);
        }

        int childCount = layoutManager.childCount();
        // The first and last positions prefer fully visible children and fall back to partly
        // visible ones; -1 means neither was found, in which case the values last shown are used.
        View firstVisibleView = layoutManager.findOneVisibleChild(0, childCount, true, false);
        int first = firstVisibleView == null ? -1 : RecyclerView.h_2.w(firstVisibleView);
        if (first == -1) {
            View partlyVisibleView = layoutManager.findOneVisibleChild(0, layoutManager.childCount(), false, true);
            first = partlyVisibleView == null ? -1 : RecyclerView.h_2.w(partlyVisibleView);
        }

        View lastVisibleView = layoutManager.findOneVisibleChild(layoutManager.childCount() - 1, -1, true, false);
        int last = lastVisibleView == null ? -1 : RecyclerView.h_2.w(lastVisibleView);
        if (last == -1) {
            View tmpView = layoutManager.findOneVisibleChild(layoutManager.childCount() - 1, -1, false, true);
            last = tmpView == null ? -1 : RecyclerView.h_2.w(tmpView);
        }

        RecyclerView recyclerView = layoutManager.recyclerView;
            RecyclerView.b_2 adapter = null;
            if ( recyclerView != null ) {
                adapter = recyclerView.getAdapter();
            }
        // The item count comes from the adapter attached to the layout manager's RecyclerView, or
        // 0 when there is none.
        int visibleItems = adapter != null ? adapter.a() : 0;

        Rect visibleRect;
        if (first == -1) {
            first = this.lastStart;
        }

        if (last == -1) {
            last = this.lastEnd;
        }

        // with two pages in view, prefer the one showing more
        if ( first >= 0 && last >= 0 && last == first + 1 )
        {
            visibleRect = new Rect();

            View firstChildView = layoutManager.findViewByPosition(first);
            int firstWidth = 0;
            if (firstChildView != null) {
                firstChildView.getGlobalVisibleRect(visibleRect);
                firstWidth = visibleRect.width();
            }

            View lastChildView = layoutManager.findViewByPosition(last);
            int lastWidth = 0;
            if ( lastChildView != null )
            {
                lastChildView.getGlobalVisibleRect(visibleRect);
                lastWidth = visibleRect.width();
            }

            if (lastWidth > firstWidth) {
                first = last;
            }
        }

        // The counter's fields are reused: total holds the first position, done the last position
        // and failed the item count.
        ProgressCounter range = new ProgressCounter();
        range.total = first;
        range.done = last;
        range.failed = visibleItems;

        return range;
    }

    public final void updatePageIndicator() {
        ProgressCounter counter = this.computeVisibleRange();
        // Returns early when the range and count match what was last shown; a first position of -1
        // also counts as unchanged.
        if ((counter.total == -1 || counter.total == this.lastStart)
                && counter.done == this.lastEnd
                && this.lastCount == counter.failed) {
            return;
        }
        lastStart = counter.total ;
        lastEnd = counter.done ;
        lastCount = counter.failed ;

        ExplorerActivity explorer = (ExplorerActivity) this.pageSelector.target;
        if (!explorer.P) {
            // Example with 10 items: the range 7 to 9 shows page 10, because the last item is
            // visible, while the range 3 to 5 shows page 4, the first position plus one. The text
            // is set only while explorer.P is false.
            String format = String.format(explorer
                    .getString(ResourceLookup.string("sodk_editor_page_d_of_d")),
                    (counter.done + 1 == counter.failed ? counter.done + 1 : counter.total + 1),
                    counter.failed  );
            explorer.R.setText(format);
        }
    }

    public final void renderPendingPage() {
        // Only one render runs at a time: while renderer is set this returns and leaves the queue
        // for a later call.
        if (!this.ready) return;
        else {
            if (this.renderer != null) return;
        }

        Integer pendingPageIndex = (Integer) this.pendingPages.poll();
        if ( pendingPageIndex == null )
        {
            return;
        }
        final int pageIndex = pendingPageIndex.intValue();
        // The polled index is used directly, so it must be below pageList.size().
        SOPage page = (SOPage) this.pageList.get(pageIndex);

        // scale based on parent size
        Point size = page.sizeAtZoom(1.0);
        // Example: a 100x900 page is clamped to 100x600.
        if (size.y > (this.sizeFactor * size.x)) {
            size.y = this.sizeFactor * size.x;
        }
        if (size.x > (this.sizeFactor * size.y)) {
            size.x = this.sizeFactor * size.y;
        }
        // The target thumbnail height is 80% of the parent layout's height, divided by scale.
        // Example: a 1000px parent and a page height of 600 give (800 / 600) / 2.0, about 0.667.
        // The times-8 and divide-by-10 step uses int arithmetic.
        final double scale = ((double) ((LinearLayout) this.recyclerView.getParent()).getHeight() * 8 / 10) / (double) size.y / this.scale;

        double height = size.y;
        size.y = (int) SchemaBuilder.scale(height, height, height, scale);
        double width = size.x;
        size.x = (int) SchemaBuilder.scale(width, width, width, scale);

        // A size of zero or less puts the index back at the tail of the queue; nothing here
        // schedules another try, so it waits for the next call.
        if ((size.x <= 0) || (size.y <= 0)) {
            // queue the page again and try later
            System.out.println(String.format("PreviewAdapter encountered a bad page size for page %d, retrying.",
                    pendingPageIndex));

            this.pendingPages.add(pendingPageIndex);
            return;
        }

        // make a bitmap and render to it
        final SOBitmap bitmap = com.artifex.solib.k_2.a(this.docSession.b, size.x, size.y);
        this.renderer = page.a(scale, new PointF(0.0F, 0.0F), bitmap, new PageRenderCallback(this, bitmap, pageIndex));
    }
}
