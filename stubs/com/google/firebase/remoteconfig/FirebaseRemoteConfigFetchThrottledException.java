// Stand-in for Firebase Remote Config's "fetch throttled" exception.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
