/*
 * Coroutine context element found through its companion Key that carries one fixed name. Because
 * every instance holds the same name, any two instances compare equal and share a hash code.
 */
package app.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RoomRefreshCoroutineName : AbstractCoroutineContextElement(Key) {
    /**
     * The coroutine name
     */
    val name: String = "Room Invalidation Tracker Refresh"

    /**
     * Key for [RoomRefreshCoroutineName] instances.
     */
    companion object Key : CoroutineContext.Key<RoomRefreshCoroutineName>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomRefreshCoroutineName) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * Formats the same way as a standard coroutine name.
     */
    override fun toString(): String = "CoroutineName($name)"
}
