/*
 * Exposes Timestamp.nanoseconds as a property reference whose get reads the value straight from
 * the receiver.
 */
package timestamps

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

/** Reference to the [Timestamp.nanoseconds] property. */
object TimestampNanosecondsProperty :
    PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    /**
     * A receiver that is null or not a Timestamp makes the cast throw.
     */
    override fun get(receiver: Any?): Int = (receiver as Timestamp).nanoseconds
}
