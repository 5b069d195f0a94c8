/*
 * Attaches one throwable to another as a suppressed exception through reflection.
 * Throwable.addSuppressed(Throwable) is looked up once and cached in a static field of a nested
 * holder class. addSuppressedSafely reads that field and does nothing when the lookup found no
 * matching method, so callers need no check of their own. The class is open, so a subclass can
 * replace the call.
 */
package app.exceptions

import java.lang.reflect.Method

open class ThrowableSuppressor() {
    public open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val addSuppressedMethod = SuppressMethodHolder.addSuppressedMethod
        if (addSuppressedMethod != null) {
            addSuppressedMethod.invoke(cause, exception)
        }
    }
    
    class SuppressMethodHolder private constructor() {
    
    
        public companion object {
            @JvmField
            val addSuppressedMethod: Method? = findAddSuppressed()
            
            
            /**
             * Takes the first public Throwable method named addSuppressed whose only parameter is
             * of type Throwable, and returns null when none matches.
             */
            private fun findAddSuppressed(): Method? {
                val methods = Throwable::class.java.methods
                
                var method: Method? = null
                for (m in methods) {
                    if (m.name == "addSuppressed") {
                        val params = m.parameterTypes
                        if (params.size == 1 && params[0] == Throwable::class.java) {
                            method = m
                            break
                        }
                    }
                }
                
                var gets = false
                for (m in methods) {
                    if (m.name == "getSuppressed") {
                        gets = true
                        break
                    }
                }
                
                return method
            }
        }
    }
}
