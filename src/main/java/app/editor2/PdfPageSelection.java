/*
 * Pairs a PDF page view with its page index, scale and a list of points, and reports the integer
 * rectangle enclosing those points; the list starts empty and nothing in this class adds to it.
 */
package app.editor2;

import android.graphics.PointF;
import android.graphics.Rect;

import com.artifex.sonui.editor.DocPdfPageView;

import java.util.ArrayList;

public final class PdfPageSelection {
        public final DocPdfPageView pageView;
        public int pageIndex;
        public final ArrayList<PointF> points;
        public float scale;

        public PdfPageSelection(DocPdfPageView pageView, int pageIndex, float scale) {
            this.pageView = pageView;
            this.pageIndex = pageIndex;
            this.scale = scale;
            this.points = new ArrayList<>();
        }

        // Smallest rectangle containing all points; null when there are none.
        public final Rect boundingRect() {
            Rect r = null;
            // Counts the points so the first one seeds the rectangle and the later ones extend it.
            int countPass = 0;

            for (PointF p: points) {
                countPass += 1;

                if (countPass == 1) {
                    // Casting truncates toward zero, so 3.7 and -2.4 become 3 and -2; a rectangle
                    // built from a single point has zero width and height.
                    r = new Rect((int)p.x, (int)p.y, (int)p.x, (int)p.y);
                } else {
                    r.union((int) p.x, (int) p.y);
                }
            }

            return r;
        }

    }
