/*
 * Exposes Timestamp.seconds as a property reference whose get reads the value straight from the
 * receiver.
 */
package timestamps

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

/** Reference to the [Timestamp.seconds] property. */
object TimestampSecondsProperty :
    PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    /**
     * A null or non-Timestamp receiver makes the cast throw.
     */
    override fun get(receiver: Any?): Long = (receiver as Timestamp).seconds
}
