// Stand-in for Firebase Remote Config's metadata: fetch status kept in SharedPreferences, guarded by frcInfoLock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final Object frcInfoLock = new Object();
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
