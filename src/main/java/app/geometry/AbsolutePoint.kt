/*
 * A mutable 2D float point: plus returns a new point, while setFrom and setXY overwrite this one
 * in place.
 */
package app.geometry

data class AbsolutePoint(var x:Float = 0f, var y:Float = 0f) {
    operator fun plus(absolutePoint: AbsolutePoint) = AbsolutePoint(x + absolutePoint.x, y + absolutePoint.y)

    fun setFrom(xy:AbsolutePoint)
    {
        setXY(xy.x, xy.y)
    }
    fun setXY(x:Float, y:Float)
    {
        this.x = x
        this.y = y
    }
}
