// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): records in memory what it is given.
package com.google.firebase.crashlytics

import java.util.Collections

class FirebaseCrashlytics private constructor() {

    private val exceptions = Collections.synchronizedList(ArrayList<Throwable>())

    /** Non-fatal exceptions in the order they were recorded. */
    val recordedExceptions: List<Throwable>
        get() = synchronized(exceptions) { exceptions.toList() }

    fun recordException(throwable: Throwable) {
        // This only keeps the exception in memory, while Firebase Crashlytics queues it as a
        // non-fatal report.
        exceptions.add(throwable)
    }

    /** Forgets every recorded exception. */
    fun clear() {
        exceptions.clear()
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
