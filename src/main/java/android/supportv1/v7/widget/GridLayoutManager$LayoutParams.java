/*
 * Layout parameters for grid children whose only constructor reads them from inflated XML
 * attributes through RecyclerView.LayoutParams.
 */
package android.supportv1.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LayoutParams used by GridLayoutManager.
 */
public class GridLayoutManager$LayoutParams extends RecyclerView.LayoutParams {

    public GridLayoutManager$LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
