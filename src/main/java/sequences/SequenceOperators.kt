/*
 * filter, filterNot, map, flatMap and mapNotNull only wrap the receiver in a new sequence object
 * without iterating it. count, joinToString and toList walk the receiver's iterator to the end.
 */
package sequences

import app.prilano.ActionLambda
import functional.OneArgFunction
import text.ElementAppender

fun Sequence.count(): Int {
    var count = 0
    val iterator = iterator()
    while (iterator.hasNext()) {
        iterator.next()
        count++
        if (count < 0) {
            throw ArithmeticException("Count overflow has happened.")
        }
    }
    return count
}

fun Sequence.filter(predicate: OneArgFunction): FilteringSequence {
    return FilteringSequence(this, true, predicate)
}

fun Sequence.filterNot(predicate: OneArgFunction): FilteringSequence {
    return FilteringSequence(this, false, predicate)
}

fun Sequence.flatMap(transform: OneArgFunction): FlatMapSequence {
    return FlatMapSequence(this, transform, IteratorReference)
}

fun Sequence.joinToString(separator: String): String {
    val sb = StringBuilder()
    sb.append("")
    var count = 0
    val iterator = iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        count++
        if (count > 1) {
            sb.append(separator)
        }
        ElementAppender.appendElement(sb, element, null)
    }
    sb.append("")
    return sb.toString()
}

fun Sequence.map(transform: OneArgFunction): TransformingSequence {
    return TransformingSequence(this, transform)
}

fun Sequence.mapNotNull(transform: OneArgFunction): FilteringSequence {
    return TransformingSequence(this, transform).filterNot(ActionLambda(11))
}

fun Sequence.toList(): List<Any?> {
    val iterator = iterator()
    // Empty and single-element results skip the ArrayList and return read-only lists.
    if (!iterator.hasNext()) {
        return emptyList<Any>()
    }
    val first = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(first)
    }
    val list = ArrayList<Any?>()
    list.add(first)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}
