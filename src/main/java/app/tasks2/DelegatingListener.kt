/*
 * Forwards each accepted value to a replaceable delegate consumer that is set after construction.
 */
package app.tasks2

import app.util.ValueConsumer

/**
 * 实现了[ValueConsumer]接口的监听器代理,通过委托模式将事件传递给后续的[ValueConsumer]处理.
 */
open class DelegatingListener : ValueConsumer<Any?> {

    /**
     * 要为其委派接收事件的[ValueConsumer].
     */
    @JvmField
    var delegate: ValueConsumer<Any?>? = null

    /**
     * 实现了[ValueConsumer.accept]方法,未设置[delegate]时抛出[NullPointerException].
     */
    final override fun accept(obj: Any?) {
        // The delegate is read once, so the null check and the forwarding call use the same
        // reference.
        val listener = delegate ?: throw NullPointerException("Listener is not set.")
        listener.accept(obj)
    }
}
