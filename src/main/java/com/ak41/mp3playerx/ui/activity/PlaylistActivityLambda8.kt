/*
 * Serves two callers depending on how it is built. As a checkbox listener, it passes the playlist
 * binding and activity to a static playlist handler. As a task continuation, it saves the result
 * of a remote config fetch into the metadata preferences under the metadata lock, and it always
 * returns the same task.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.adapter.SongLightAdapter
import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date

class PlaylistActivityLambda8(val first: Any, val second: Any) : SongLightAdapter.OnItemCheckBoxListener, Continuation<Any?, Any> {
    override fun onItemCheckBox() {
        PlaylistActivity.`lambda$init$6`(first as ActivityPlaylistBinding, second as PlaylistActivity)
    }

    override fun then(task: Task<Any?>): Any {
        // In continuation use, first must be the fetch handler and second the fetch time, or the
        // casts throw.
        val configFetchHandler = first as ConfigFetchHandler
        val currentTime = second as Date
        val backoffTimeDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES
        // A success stores status -1 together with the fetch time in milliseconds.
        return if (task.isSuccessful) {
            val frcMetadata = configFetchHandler.frcMetadata
            // Holding frcInfoLock keeps this edit from interleaving with other code that uses the
            // same lock.
            synchronized(frcMetadata.frcInfoLock) {
                frcMetadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", currentTime.time).apply()
            }
            task
        } else {
            val exception = task.exception
            // A failed task with no exception leaves the stored metadata unchanged.
            if (exception == null) {
                task
            } else if (exception is FirebaseRemoteConfigFetchThrottledException) {
                val frcMetadata2 = configFetchHandler.frcMetadata
                synchronized(frcMetadata2.frcInfoLock) {
                    frcMetadata2.frcMetadata.edit().putInt("last_fetch_status", 2).apply()
                }
                task
            } else {
                val frcMetadata3 = configFetchHandler.frcMetadata
                synchronized(frcMetadata3.frcInfoLock) {
                    frcMetadata3.frcMetadata.edit().putInt("last_fetch_status", 1).apply()
                }
                task
            }
        }
    }
}
