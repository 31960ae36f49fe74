/*
 * A suspend block that applies a thumbnail result to ChangeAvatarActivity with no delay. When
 * isLoaded is true, it loads thumbDefault into ivThumb with caching off. Otherwise it falls back
 * to the thumbDefaultApp resource when there is no new avatar path.
 */
package com.ak41.mp3playerx.ui.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class ChangeAvatarActivityShowThumbBlock(
    private val isLoaded: Boolean,
    private val activity: ChangeAvatarActivity,
    private val thumbDefault: Any?,
    private val thumbDefaultApp: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isLoaded) {
            try {
                Glide.with(activity)
                    .load(thumbDefault)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .into(activity.binding.ivThumb)
            } catch (e: Exception) {
                // A failed load is only logged, and ivThumb keeps whatever it showed before.
                e.printStackTrace()
            }
        } else {
            if (activity.pathAvatarNew.isNullOrEmpty() || activity.pathAvatarNew == "null") {
                // If bindingNullable is null, the safe calls make this step do nothing.
                activity.bindingNullable?.ivThumb?.setImageResource(thumbDefaultApp)
            }
        }
    }
}
