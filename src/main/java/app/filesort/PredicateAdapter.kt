/*
 * Wraps a Kotlin function as a java.util.function.Predicate and forwards each test call to it
 * unchanged.
 */
package app.filesort

import java.util.function.Predicate

/** A Kotlin test as a [Predicate] for removeIf; [kind] names the call site and changes nothing. */
class PredicateAdapter<T>(private val kind: Int, private val test: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean = test.invoke(t)
}
