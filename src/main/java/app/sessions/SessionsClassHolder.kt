package app.sessions

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Holds the reflected property references of this holder.
 */
object SessionsClassHolder {
    /**
     * Holds exactly one reflected property reference, built from this holder's own class.
     */
    val properties: Array<KProperty<*>> =
        arrayOf(Reflection.property2(kotlin.jvm.internal.v_2(SessionsClassHolder::class.java)))
}
