// Stand-in for Firebase Remote Config's fetch handler: its back-off steps and the metadata it records fetches in.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {};
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
