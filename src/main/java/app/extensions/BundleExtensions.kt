/*
 * Writes one value into a Bundle, choosing the put method by the value's runtime type.
 */
package app.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts [value] in [bundle] under [key] with the put method of its type; the first matching type
 * wins. A null value or an unsupported type throws IllegalStateException.
 */
fun putBundleValue(key: String, value: Any?, bundle: Bundle) {
    // The order of the branches matters. String comes before CharSequence, and Bundle before
    // Parcelable (a Bundle is itself Parcelable), so each gets its own put method. Boxed numbers
    // reach their primitive puts. A Double has no branch of its own; because it is Serializable,
    // it is stored with putSerializable.
    when (value) {
        is Boolean -> bundle.putBoolean(key, value)
        is String -> bundle.putString(key, value)
        is Int -> bundle.putInt(key, value)
        is Short -> bundle.putShort(key, value)
        is Long -> bundle.putLong(key, value)
        is Byte -> bundle.putByte(key, value)
        is ByteArray -> bundle.putByteArray(key, value)
        is Char -> bundle.putChar(key, value)
        is CharArray -> bundle.putCharArray(key, value)
        is CharSequence -> bundle.putCharSequence(key, value)
        is Float -> bundle.putFloat(key, value)
        is Bundle -> bundle.putBundle(key, value)
        is Parcelable -> bundle.putParcelable(key, value)
        is Serializable -> bundle.putSerializable(key, value)
        else -> error("Type of property $key is not supported")
    }
}
