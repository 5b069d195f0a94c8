/*
 * Limits fling speed in the document list according to the viewer's orientation value. When the
 * speed on the checked axis is over the limit, it starts a new fling at the limit with the
 * original sign and returns true to mark the fling as handled. Otherwise it returns false, so the
 * RecyclerView runs the fling unchanged.
 */
package app.pdfview.actions;

import androidx.recyclerview.widget.RecyclerView;

import E8.DimenRes;
import com.artifex.mupdfdemo.layouts.DocumentsReaderRecyclerView;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

public final class PdfFlingListener extends RecyclerView.OnFlingListener {
    public final BasePdfViewerActivity activity;
    public final DocumentsReaderRecyclerView recyclerView;

    public PdfFlingListener(BasePdfViewerActivity basePdfViewerActivity, DocumentsReaderRecyclerView documentsReaderRecyclerView) {
        this.activity = basePdfViewerActivity;
        this.recyclerView = documentsReaderRecyclerView;
    }

    // Caps the fling speed along the scroll axis of the current orientation.
    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        int orientation = this.activity.getViewerState().orientation;
        DocumentsReaderRecyclerView recyclerView = this.recyclerView;
        // Any orientation other than 0 or 1 falls through to return false, so no cap applies.
        if (orientation != 0) {
            if (orientation == 1) {
                // Orientation 1 checks only the horizontal speed, against five times the dimension
                // in pixels.
                int maxVelocity = recyclerView.getResources().getDimensionPixelSize(DimenRes._520dp) * 5;
                double velocity = velocityX;
                if (Math.abs(velocity) > maxVelocity) {
                    // Math.signum gives -1, 0 or 1, so the capped fling keeps the original
                    // direction.
                    recyclerView.fling(maxVelocity * (int) Math.signum(velocity), velocityY);
                    return true;
                }
            }
        } else {
            // Orientation 0 checks only the vertical speed, with a factor of six. For example, a
            // 1000 px dimension gives a cap of 6000, so a velocityY of -9000 becomes a fling of
            // -6000, while velocityX is passed on as it came.
            int maxVelocity = recyclerView.getResources().getDimensionPixelSize(DimenRes._520dp) * 6;
            double velocity = velocityY;
            if (Math.abs(velocity) > maxVelocity) {
                recyclerView.fling(velocityX, maxVelocity * (int) Math.signum(velocity));
                return true;
            }
        }
        return false;
    }
}
