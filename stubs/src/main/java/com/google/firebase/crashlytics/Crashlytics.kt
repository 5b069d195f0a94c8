// Stand-in for the Firebase Crashlytics Kotlin extension on com.google.firebase.Firebase.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
