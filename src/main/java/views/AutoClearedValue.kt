/*
 * Property delegate tied to a lifecycle: the observer added at construction drops the value on
 * onDestroy. Reading while empty, before any write or after destroy, throws IllegalStateException
 * naming the property.
 */
package views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds its value until [owner] is destroyed; reading it unset throws.
 */
class AutoClearedValue<T : Any>(owner: LifecycleOwner) : ReadWriteProperty<Any, T> {
    private var value: T? = null

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value = null
            }
        })
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is not set")

    /**
     * A write made after destroy is kept, since the observer only clears once.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
