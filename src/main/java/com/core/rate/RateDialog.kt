/*
 * Shows a five-star rating dialog whose content comes from a FbDialogRateBinding inflated at
 * construction. Clicking a star selects it and every lower star, enables the review button and
 * updates the smile image, title and button label to match. The review button then reports the
 * rating through onRate and dismisses. Any dismissal without a rating calls onIgnore, so isRated
 * must be set before dismiss. When the lottieStar animation ends, the static stars replace it and
 * the last star shakes.
 */
package com.core.rate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.ak41.mp3playerx.R
import com.core.rate.databinding.FbDialogRateBinding

class RateDialog(context: Context): AlertDialog(context) {
    lateinit var mViewBinding: FbDialogRateBinding
    /**
     * Drawable last set on ivSmile. It is compared with the new one so the crossfade runs only
     * when the image really changes. It starts at the one-star smile, so a first click on star 1
     * while ivSmile is visible swaps nothing.
     */
    var oldImage = R.drawable.fb_ic_smile_1
    var onIgnore: (() -> Unit)? = null
    var onRate: ((Int) -> Unit)? = null
    /**
     * Stays false until the review button is used. The dismiss listener reads it to decide whether
     * to call onIgnore.
     */
    var isRated = false

    init {
        // Inflated in init rather than in onCreate, so the binding exists as soon as the dialog is
        // constructed.
        mViewBinding = FbDialogRateBinding.inflate(LayoutInflater.from(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.rootView)
        val starViews = listOf(
            mViewBinding.ivStar1,
            mViewBinding.ivStar2,
            mViewBinding.ivStar3,
            mViewBinding.ivStar4,
            mViewBinding.ivStar5
        )
        starViews.forEachIndexed { index, starView ->
            starView.tag = index
            starView.setOnClickListener(ExtensionsSetOnClickDontDoubleClickClosure(500L) { clickedView ->
                starViews.forEach { it.isSelected = it.tag as Int <= clickedView.tag as Int }
                mViewBinding.ivReview.isEnabled = true
                val newImage = when (clickedView.tag as Int) {
                    0 -> R.drawable.fb_ic_smile_1
                    1 -> R.drawable.fb_ic_smile_2
                    2 -> R.drawable.fb_ic_smile_3
                    3 -> R.drawable.fb_ic_smile_4
                    4 -> R.drawable.fb_ic_smile_5
                    else -> R.drawable.fb_ic_smile_1
                }
                // A visible smile crossfades over 400 ms in total, 200 out and 200 in. A hidden
                // one is shown straight away with the new image.
                if (mViewBinding.ivSmile.isVisible) {
                    if (newImage != oldImage) {
                        val fadeOut = ObjectAnimator.ofFloat(mViewBinding.ivSmile, "alpha", 1f, 0f)
                        val fadeIn = ObjectAnimator.ofFloat(mViewBinding.ivSmile, "alpha", 0f, 1f)
                        fadeOut.duration = 200
                        fadeIn.duration = 200
                        fadeOut.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The image is swapped only after it has fully faded out, so the
                                // change is never seen at full opacity.
                                mViewBinding.ivSmile.setImageResource(newImage)
                                fadeIn.start()
                            }
                        })
                        fadeOut.start()
                    }
                } else {
                    mViewBinding.ivSmile.visibility = View.VISIBLE
                    mViewBinding.ivSmile.setImageResource(newImage)
                }
                // Only the fifth star gets the good title; stars one to four all get the bad one.
                mViewBinding.tvTitle.setText(
                    when (clickedView.tag as Int) {
                        0 -> R.string.fb_rate_us_bad
                        1 -> R.string.fb_rate_us_bad
                        2 -> R.string.fb_rate_us_bad
                        3 -> R.string.fb_rate_us_bad
                        4 -> R.string.fb_rate_us_good
                        else -> R.string.fb_rate_us_default
                    }
                )
                oldImage = newImage
                // The button leads to the Google Play text only for five stars; lower ratings keep
                // the feedback text.
                mViewBinding.ivReview.setText(
                    when (clickedView.tag as Int) {
                        0 -> R.string.fb_feedback_rate
                        1 -> R.string.fb_feedback_rate
                        2 -> R.string.fb_feedback_rate
                        3 -> R.string.fb_feedback_rate
                        4 -> R.string.fb_rate_on_google_play
                        else -> R.string.fb_feedback_rate
                    }
                )
            })
        }
        // The highest selected star gives the rating.
        mViewBinding.ivReview.setOnClickListener {
            // Turns the highest selected index into a rating from 1 to 5, so tag 3 is reported as
            // 4.
            starViews.last { it.isSelected }.let {
                onRate?.invoke(it.tag as Int + 1)
                // Set before dismiss() so that the dismiss listener skips onIgnore.
                isRated = true
                dismiss()
            }
        }
        mViewBinding.lottieStar.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            // Once the animation ends, the lottie view is hidden but keeps its space (INVISIBLE),
            // and ivEndStar1 and the stars appear in its place.
            override fun onAnimationEnd(p0: Animator) {
                mViewBinding.lottieStar.visibility = View.INVISIBLE
                mViewBinding.ivEndStar1.visibility = View.VISIBLE
                starViews.forEach {
                    it.visibility = View.VISIBLE
                }
                starViews.last().startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })
        // Every back-key event is consumed, including both down and up. The first one dismisses
        // the dialog and the isShowing check makes later ones do nothing.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isShowing) {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
        setOnDismissListener {
            // Covers every dismissal path except the review button, such as the back key.
            if (!isRated) {
                onIgnore?.invoke()
            }
        }
        window?.attributes?.let { lp ->
            lp.width = (context.resources.displayMetrics.widthPixels * 0.9f).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

}
