/*
 * Helpers for reflection checks: guard runs a check, logs a false result or a missing class or
 * method, and reports those as false.
 */
package reflection

import android.util.Log
import java.lang.reflect.Method
import kotlin.reflect.KClass

object ReflectionGuard {

    // Runs a reflection check and logs failures instead of letting them propagate.
    fun guard(
        logTag: String?,
        block: () -> Boolean
    ): Boolean {
        return try {
            val result = block()
            // A false result is logged only when a tag is given; missing-class and missing-method
            // exceptions are always logged, with an empty tag when none is given.
            if (!result && logTag != null) {
                Log.e("ReflectionGuard", logTag)
            }
            result
        } catch (e: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: ${logTag.orEmpty()}")
            false
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: ${logTag.orEmpty()}")
            false
        }
    }

    fun hasReturnType(method: Method, clazz: KClass<*>): Boolean {
        // Uses exact Class equality, so a subtype of clazz does not match.
        return method.returnType == clazz.java
    }
}
