/*
 * A Runnable carrying a target, a boolean and a classId; run dispatches on classId. Case 0 passes
 * the boolean to a static method on MusicPlayerService.
 */
package com.ak41.mp3playerx.service;

import com.google.firebase.installations.FirebaseInstallations;

public final class MusicPlayerService$$ExternalSyntheticLambda2 implements Runnable {
    public final int classId;
    public final Object view;
    public final boolean arg;

    public MusicPlayerService$$ExternalSyntheticLambda2(Object target, boolean arg, int classId) {
        this.classId = classId;
        this.view = target;
        this.arg = arg;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                MusicPlayerService.$r8$lambda$5RutDJV_jR3pZtnjFTfZXChDHTY((MusicPlayerService) this.view, this.arg);
                return;
            // Any other classId treats the target as a FirebaseInstallations and calls
            // doRegistrationOrRefresh with the stored boolean as forceRefresh. The target must be
            // of that type or the cast throws ClassCastException.
            default:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) this.view;
                boolean forceRefresh = this.arg;
                Object lockGenerateFid = FirebaseInstallations.lockGenerateFid;
                firebaseInstallations.doRegistrationOrRefresh(forceRefresh);
                return;
        }
    }
}
