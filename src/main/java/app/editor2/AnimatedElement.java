/*
 * Declares what an animation element supports beyond AnimatedView: stacking order, visibility,
 * position, opacity, matrix transform, rotation, scale and a size lookup.
 */
package app.editor2;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

public interface AnimatedElement extends AnimatedView
{
    public void setZPosition(int z);
    public void setVisibility(boolean visible);
    public void setPosition(PointF p);
    public void setOpacity(float opacity);
    public void setTransform(Matrix mIdent);
    public Point getSize();

    void setRotation(float v);
    public void setScale(float sx, float sy);

}
