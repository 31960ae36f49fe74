// Stand-in for Firebase Installations: no Firebase here, so registration does nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static final Object lockGenerateFid = new Object();

    public void doRegistrationOrRefresh(boolean forceRefresh) {
    }
}
