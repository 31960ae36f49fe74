/*
 * Runs a YouTube player in an overlay window the user can drag, widen and close, and reports
 * playback to the static floatWindowListener. onStartCommand stores the video id and start second;
 * the first start builds the window and the player loads once ready, while later starts load into
 * the existing player. Player callbacks keep isPlaying and startSecond current; isServiceRunning
 * follows onCreate and onDestroy.
 */
package com.ak41.mp3playerx.floater

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.databinding.FloatAppBinding
import com.ak41.mp3playerx.listener.OnFloatTouchListener
import com.ak41.mp3playerx.utils.AppConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The YouTube video in a window over other apps: started with the video id (AppConstants.ID_VIDEO) and the second to
 * start from (AppConstants.VIDEO_DURATION); it can be dragged, zoomed, paused and closed, and tells floatWindowListener.
 */
class FloatingWindow : Service() {

    private lateinit var windowManager: WindowManager
    private lateinit var params: WindowManager.LayoutParams
    private var binding: FloatAppBinding? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var videoId: String? = null
    private var startSecond = 0f
    private var isPlaying = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isServiceRunning = true
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent without an id keeps the previous video id.
        videoId = intent?.getStringExtra(AppConstants.ID_VIDEO) ?: videoId
        startSecond = intent?.getFloatExtra(AppConstants.VIDEO_DURATION, 0f) ?: 0f
        // binding is non-null from the first start until onDestroy, so the window is built once
        // per service life; if the player isn't ready yet, onReady loads whatever videoId then
        // holds.
        if (binding == null) createFloat() else youTubePlayer?.let { player -> videoId?.let { player.loadVideo(it, startSecond) } }
        // The system won't recreate the service after killing it, so the window doesn't come back
        // by itself.
        return START_NOT_STICKY
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createFloat() {
        val b = FloatAppBinding.inflate(LayoutInflater.from(this))
        binding = b
        // Two thirds of the screen width, e.g. 720 px on a 1080 px wide screen, and as tall as its
        // content.
        params = WindowManager.LayoutParams(
            resources.displayMetrics.widthPixels * 2 / 3,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With top-start gravity, params.x and params.y are offsets from the screen's top-left
        // corner, which dragging adds to.
        params.gravity = Gravity.TOP or Gravity.START
        windowManager.addView(b.root, params)

        b.youtubePlayerViewFloating.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Until this runs youTubePlayer is null, so play/pause clicks do nothing.
                this@FloatingWindow.youTubePlayer = youTubePlayer
                videoId?.let { youTubePlayer.loadVideo(it, startSecond) }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Every state other than PLAYING, buffering included, counts as not playing.
                isPlaying = state == PlayerConstants.PlayerState.PLAYING
                b.imvPlayPauseFloat.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
                floatWindowListener?.onPlayPause(isPlaying)
                if (state == PlayerConstants.PlayerState.ENDED) floatWindowListener?.onFinishPlayingVideo()
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                startSecond = second
                // The listener gets whole seconds, truncated: 12.7 reports 12.
                floatWindowListener?.onUpdateCurrentTimePlay(second.toLong())
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                floatWindowListener?.onDurationVideo(duration.toLong())
            }
        })
        b.imvPlayPauseFloat.setOnClickListener { if (isPlaying) youTubePlayer?.pause() else youTubePlayer?.play() }
        b.ivClose.setOnClickListener { stopSelf() }
        // The listener hears onClickViewFloat before the service stops; onDestroy then sends
        // onFinishPlayingVideo too.
        b.ivGoto.setOnClickListener {
            floatWindowListener?.onClickViewFloat()
            stopSelf()
        }
        b.imvZoomIn.setOnClickListener { zoom(true) }
        b.imvZoomOut.setOnClickListener { zoom(false) }
        val onFloatTouch = object : OnFloatTouchListener {
            // Last raw touch point; screen coordinates are used because the window moves under the
            // finger, which would skew view-relative ones.
            var lastX = 0f
            var lastY = 0f
            override fun onTouch(event: MotionEvent) {
                if (event.action == MotionEvent.ACTION_MOVE) {
                    // Moves the window by the finger's delta, e.g. rawX going from 300 to 312
                    // shifts it 12 px right.
                    params.x += (event.rawX - lastX).toInt()
                    params.y += (event.rawY - lastY).toInt()
                    windowManager.updateViewLayout(b.root, params)
                }
                // Recorded on every event, ACTION_DOWN included, so the first move counts from
                // where the finger landed.
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        b.viewWindow.setOnTouchListener { _, event ->
            onFloatTouch.onTouch(event)
            // Consuming the event keeps the following MOVE events coming to this listener.
            true
        }
    }

    private fun zoom(zoomIn: Boolean) {
        val b = binding ?: return
        // Height stays WRAP_CONTENT; only the width switches between full and two-thirds screen
        // width.
        params.width = if (zoomIn) resources.displayMetrics.widthPixels else resources.displayMetrics.widthPixels * 2 / 3
        b.imvZoomIn.visibility = if (zoomIn) View.GONE else View.VISIBLE
        b.imvZoomOut.visibility = if (zoomIn) View.VISIBLE else View.GONE
        windowManager.updateViewLayout(b.root, params)
    }

    override fun onDestroy() {
        isServiceRunning = false
        // binding is null if createFloat never ran, and then there is no view to release or
        // remove.
        binding?.let {
            it.youtubePlayerViewFloating.release()
            windowManager.removeView(it.root)
        }
        binding = null
        floatWindowListener?.onFinishPlayingVideo()
        super.onDestroy()
    }

    companion object {
        @JvmField
        var isServiceRunning = false

        @JvmField
        var floatWindowListener: FloatWindowListener? = null
    }
}
