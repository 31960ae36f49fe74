/*
 * Extension helpers for Android views, activities, windows and view bindings cover visibility
 * switches, system bar look and insets, short animations, keyboard action listeners and resource
 * lookups. visibleIf sends its work to visible, invisible or gone, and the ViewBinding versions
 * pass their calls on to the binding's root. When the navigation bar comes back,
 * setupAutoHideNavigation waits and then calls makeStatusBarTransparent and hideSystemUI.
 * updateStatusBarTextColorAutomatically measures the current status bar color and calls the
 * Boolean setLightStatusBar. Several helpers write the same decor view flags and status bar color,
 * so whichever one runs last decides the result.
 */
package com.ak41.mp3playerx.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.ak41.mp3playerx.R

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun View.applySystemBarMargin(
    top: Boolean = true,
    bottom: Boolean = false,
    left: Boolean = false,
    right: Boolean = false
) {
    // The listener replaces any earlier insets listener on this view and runs on every insets
    // dispatch. All four margins are set each time, so a side passed as false gets 0 and loses any
    // margin from the layout. For example, top only with a 24px status bar gives margins (0, 24,
    // 0, 0).
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        @Suppress("DEPRECATION")
        val topInset = if (top) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
        val bottomInset = if (bottom) insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom else 0
        // The left and right sides take system gesture insets, not navigation bar insets.
        val leftInset = if (left) insets.getInsets(WindowInsetsCompat.Type.systemGestures()).left else 0
        val rightInset = if (right) insets.getInsets(WindowInsetsCompat.Type.systemGestures()).right else 0
        val layoutParams = view.layoutParams
        // A view whose layout params are not MarginLayoutParams is left unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(leftInset, topInset, rightInset, bottomInset)
            view.layoutParams = layoutParams
        }
        // The insets are returned without being consumed, so child views still receive them.
        insets
    }
    // This asks for a fresh dispatch, so the margins apply even if insets were delivered before
    // the listener existed.
    ViewCompat.requestApplyInsets(this)
}

fun Activity.clearLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val window = window
        // AND with the inverse clears only the light status bar bit and keeps the other flags;
        // below API 23 nothing changes.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }
}

fun View.clickWithZoom(onAnimationEnd: () -> Unit) {
    // Clicks stay off until one second after the animation ends, which blocks a quick second tap.
    isClickable = false
    val animation = ScaleAnimation(
        1f, 0.98f, // Start and end values for the X axis scaling
        1f, 0.98f, // Start and end values for the Y axis scaling
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
        Animation.RELATIVE_TO_SELF, 0.5f // Pivot point of Y scaling
    )
    // The view shrinks to 98% around its centre over 50 ms; with default fill settings it goes
    // back to full size when the animation finishes.
    animation.duration = 50
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(animation)

    animationSet.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd() // Invoke the lambda after the animation ends
            // The callback runs first; clickability comes back later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                isClickable = true
            }, 1000)
        }
        override fun onAnimationRepeat(animation: Animation) {
        }
    })
    startAnimation(animationSet)
}

fun View.gone() {
    // The check skips a visibility write when nothing would change.
    if (visibility != View.GONE)
        visibility = View.GONE
}

fun View.growUpViewFromBottom() {
    visibility = View.VISIBLE
    // The view starts one full height below its place and slides up over one second; if it has not
    // been measured yet, height is 0 and nothing visibly moves.
    val moveAnimation = TranslateAnimation(
        0f, 0f, // fromXDelta, toXDelta
        height.toFloat(), 0f // fromYDelta, toYDelta
    )
    moveAnimation.duration = 1000
    startAnimation(moveAnimation)
}

fun Window.hideSystemUI() {
    // Content is drawn behind the system bars. Only the navigation bar is hidden, and a swipe
    // brings it back for a short time.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    val windowInsetsController = WindowCompat.getInsetsController(this, decorView)

    // Hide the navigation bar
    windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController.isAppearanceLightStatusBars = false

}

fun View.invisible() {
    if (visibility != View.INVISIBLE)
        visibility = View.INVISIBLE
}

/**
 * Both read the root's visibility; INVISIBLE counts as neither gone nor visible.
 */
val ViewBinding.isGone: Boolean get() = root.visibility == View.GONE
val ViewBinding.isVisble: Boolean get() = root.visibility == View.VISIBLE

@SuppressLint("InternalInsetResource")
fun Activity.makeStatusBarTransparent() {
    val sdkInt = Build.VERSION.SDK_INT
    val window = this.window

    // Cho phép window tự vẽ nền của các system bar (với Android 5.0+)
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
        // The translucent flag is cleared and bar backgrounds are enabled so the window draws the
        // bar itself and statusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    // Đặt độ sáng cho các biểu tượng của status bar (Android 6.0+)
    if (sdkInt >= Build.VERSION_CODES.M) {
        // Plain assignment replaces every earlier flag on the decor view, including
        // hide-navigation bits; from API 23 the icons are dark.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    // Đặt màu cho status bar (Android 5.0+)
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun RecyclerView.runLayoutAnimation() {
    // Each call replaces the layout animation; scheduleLayoutAnimation plays it on the next layout
    // pass.
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.item_animation_from_bottom)
    scheduleLayoutAnimation()
}

fun Activity.setDarkStatusBar(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The flag is changed on the view passed in, while the color goes on this activity's
        // window.
        view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.statusBarColor = Color.BLACK
    }
}

fun Activity.setLightStatusBar(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }
}

fun Activity.shortVibrate() {
    window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.setMarginTop(marginTop: Int) {
    val menuLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    menuLayoutParams.setMargins(0,marginTop,0,0)
    this.layoutParams = menuLayoutParams
}

fun Activity.setupAutoHideNavigation(delayMillis: Long = 1500) {
    val decorView = window.decorView
    // Each time the hide-navigation bit is clear, a new delayed re-hide is posted, so repeated
    // changes can queue several.
    decorView.setOnSystemUiVisibilityChangeListener { visibility ->
        if ((visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            // Navigation bar is shown, hide it after a delay
            Handler(Looper.getMainLooper()).postDelayed({
                makeStatusBarTransparent()
                window.hideSystemUI()
            }, delayMillis)
        }
    }
}

fun Activity.updateStatusBarTextColorAutomatically() {
    val luminance = ColorUtils.calculateLuminance(window.statusBarColor)
    // Luminance runs from 0 to 1. Pure white gives 1.0, which is not below 0.5, so
    // setLightStatusBar(true) picks dark icons; black gives 0 and so light icons.
    val isLightStatusBarAppearance = luminance < 0.5

    // A Boolean argument selects the window-controller overload, not the View one.
    setLightStatusBar(!isLightStatusBarAppearance)
}

fun View.visible() {
    if (visibility != View.VISIBLE)
        visibility = View.VISIBLE
}

fun View.visibleIf(visible: Boolean, isInvisible: Boolean = false) {
    // visible takes priority; isInvisible only chooses between INVISIBLE and GONE when visible is
    // false.
    if (visible) {
        visible()
    } else if (isInvisible) {
        invisible()
    } else {
        gone()
    }
}

fun ViewBinding.gone() {
    root.gone()
}

fun ViewBinding.visible() {
    root.visible()
}

fun Activity.setLightStatusBar(lightStatusBar: Boolean) {
    val window = this.window
    // Setting decorFitsSystemWindows back to true undoes the edge-to-edge layout that hideSystemUI
    // turns on.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowInsetsControllerCompat( window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
}

inline fun EditText.actionDone(crossinline actionDone: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            actionDone()
            true
        } else false
    }
}
// Action Ime Next
fun EditText.actionNext(actionNext: () -> Unit) {
    // A view holds one editor action listener, so this replaces one set by actionDone, and the
    // reverse.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            actionNext()
            true
        } else false
    }
}

inline fun View.afterMeasured(crossinline f: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // f waits until both sizes are positive, and the listener is removed first so f runs
            // once; a view that never gets a size keeps the listener.
            if (measuredHeight > 0 && measuredWidth > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}


fun View.getColor(@ColorRes id: Int): Int {
    // A null theme resolves the plain color with no theme attributes.
    return ResourcesCompat.getColor(context.resources, id, null)
}

fun View.getString(@StringRes id: Int): String {
    return context.getString(id)
}

fun Activity.launch(transitionView: View, url: String) {
}


infix fun View.setBackgroundTintColor(mColor: Int) {
    // mColor is used as a color resource id and turned into a ColorStateList.
    backgroundTintList = ResourcesCompat.getColorStateList(context.resources, mColor, null)
}

fun ViewBinding.setOnClickListener(listener: View.OnClickListener) {
    root.setOnClickListener(listener)
}

fun TextView.setResTextColor(@ColorRes colorRes: Int) {
    // This calls the View.getColor extension above, which resolves the resource.
    setTextColor(this.getColor(colorRes))
}

fun AppCompatImageView.setTintColor(@ColorRes colorRes: Int) {
    setColorFilter(this.getColor(colorRes))
}

fun animValue(
    valueFrom: Float,
    valueTo: Float,
    duration: Long,
    onValueChange: (Float) -> Unit,
    onEnd: () -> Unit
) {
    // The value is worked out by hand from the fraction; for example, from 10 to 30 at fraction
    // 0.25 gives 0.25 × 20 + 10 = 15.
    val diff = valueTo - valueFrom
    ValueAnimator.ofFloat(valueFrom,valueTo).apply {
        addUpdateListener {
            onValueChange(it.animatedFraction * diff + valueFrom)
        }
        this.duration = duration
        start()
        // The end listener is added right after start on the same thread, so it still receives the
        // finish, and onEnd fires once.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
    }
}
