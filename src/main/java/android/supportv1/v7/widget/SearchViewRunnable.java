package android.supportv1.v7.widget;

import android.supportv1.v4.widget.CursorAdapter;

/**
 * Runnable that performs one of two SearchView tasks chosen by mode: mode 0 refreshes the view's
 * focus-dependent state, and any other mode swaps the suggestions adapter's cursor for null.
 */
public final class SearchViewRunnable implements Runnable {

    public final int mode;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, final int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final SearchView searchView = this.searchView;
                searchView.updateFocusedState();
                return;
            default:
                final SearchView searchView1 = this.searchView;
                final CursorAdapter suggestionsAdapter = searchView1.suggestionsAdapter;
                // Only a SuggestionsAdapter has its cursor cleared; any other adapter is left
                // untouched.
                if (suggestionsAdapter instanceof SuggestionsAdapter) {
                    suggestionsAdapter.changeCursor(null);
                }
                return;
        }
    }
}
