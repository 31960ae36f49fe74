/*
 * Handles the Boolean result of a thumbnail check for ChangeAvatarActivity. After a 200 ms delay
 * on the main thread, it loads thumbDefault into ivThumb when isLoaded is true. Otherwise it shows
 * the thumbDefaultApp resource, but only when no new avatar path is set.
 */
package com.ak41.mp3playerx.ui.activity

import com.ak41.mp3playerx.extension.Extensions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class ChangeAvatarActivityHasThumbCallback(
    private val activity: ChangeAvatarActivity,
    private val thumbDefault: Any?,
    private val thumbDefaultApp: Int,
) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        Extensions.runOnMainAfterDelay(200L) {
            // The activity may have finished during the delay, and Glide and the binding both need
            // a live activity.
            if (activity.isFinishing || activity.isDestroyed) return@runOnMainAfterDelay
            if (isLoaded) {
                // Disk and memory caching are off, so the image is fetched fresh instead of coming
                // from a stale cache entry.
                Glide.with(activity)
                    .load(thumbDefault)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .into(activity.binding.ivThumb)
            } else {
                // The literal string "null" counts as a missing path.
                if (activity.pathAvatarNew.isNullOrEmpty() || activity.pathAvatarNew == "null") {
                    activity.binding.ivThumb.setImageResource(thumbDefaultApp)
                }
            }
        }
    }
}
