// Stand-in for Firebase's entry object (Firebase is not served here): the receiver that the
// analytics and crashlytics extensions hang on.
package com.google.firebase

object Firebase
