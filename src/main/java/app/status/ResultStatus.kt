package app.status

public abstract class ResultStatus() : Comparable<ResultStatus> {
    abstract fun validate(): Unit

    // Both sides resolve to the ERROR level, so the result is always equal
    public final override fun compareTo(other: ResultStatus): Int {
        // Both sides are validated first, so an invalid status throws instead of comparing; valid
        // ones always compare as 0.
        this.validate()
        other.validate()
        return StatusLevel.ERROR.compareTo(StatusLevel.ERROR)
    }
}
