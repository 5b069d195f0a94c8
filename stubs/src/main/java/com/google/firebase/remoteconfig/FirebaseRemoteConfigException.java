// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (SDK not served here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
