/*
 * Copies a collection into an array by following its iterator, not its reported size. The array
 * grows by half when more elements arrive and is trimmed when fewer do. b gives a new Object
 * array, or the shared empty array for empty input. c uses the caller's array when it is large
 * enough, otherwise an array of the same component type, and writes null after the last element
 * when writing into the caller's array. a wraps an array in K_2.
 */
@file:JvmName("e_2")

package kotlin.jvm.internal

import Ha.K_2

import java.util.Arrays

/**
 * Returned by b for every empty result, so callers must not change it or expect a new array.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any?>(0)

fun a(array: Array<Any?>): K_2 {
    return K_2(array)
}

fun b(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half, capped just below Int.MAX_VALUE.
                    var newSize = (next * 3 + 1) ushr 1
                    // next = 4 gives 13 ushr 1 = 6. When the tripled value overflows, the result
                    // can fail to exceed next, and the cap then applies.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The collection gave fewer elements than size claimed, so the array is cut to
                    // the count actually read.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return a
}

@Suppress("UNCHECKED_CAST")
fun c(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0
    if (size == 0) {
        if (array.size > 0) {
            // For an empty collection, a null at index 0 marks the end in the caller's array.
            array[0] = null
            return array
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?>
            if (size <= array.size) {
                result = array
            } else {
                // Created through reflection with the caller's component type, so the result still
                // fits the caller's array type.
                result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half, capped just below Int.MAX_VALUE.
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Copying 2 elements into a length-5 array sets index 2 to null and leaves 3
                    // and 4 unchanged.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        // size was nonzero but the iterator yielded nothing, which is handled like an empty
        // collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
