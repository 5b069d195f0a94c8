// Stand-in for Firebase's older KTX entry object (Firebase is not served here): the receiver that
// the KTX analytics and crashlytics extensions hang on.
package com.google.firebase.ktx

object Firebase
