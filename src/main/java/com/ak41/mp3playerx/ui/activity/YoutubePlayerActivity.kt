/*
 * Plays one YouTube video whose id and title come from the intent, and mirrors the player's
 * reports in the play button, seek bar and time labels. A YouTubePlayerView takes the place of a
 * placeholder view in the layout. Player callbacks flow one way into the views. The button and
 * seek bar send commands back through the player reference captured in onReady. Position, duration
 * and seek bar values are all whole seconds.
 */
package com.ak41.mp3playerx.ui.activity

import android.view.ViewGroup
import android.widget.SeekBar
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.databinding.ActivityPlayVideoYoutubeBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubePlayerActivity : BaseActivityNew<ActivityPlayVideoYoutubeBinding>() {

    /**
     * Set only in onReady; until then the play button and seek bar reach a null player and do
     * nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * True only while the last reported state was PLAYING, so after buffering, pausing or ending
     * the button calls play.
     */
    private var isPlaying = false

    override fun getViewBinding(): ActivityPlayVideoYoutubeBinding {
        return ActivityPlayVideoYoutubeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val idVideo = intent.getStringExtra("id_video").orEmpty()
        binding.tvNameVideo.text = intent.getStringExtra("title_video")
        val playerView = YouTubePlayerView(this)
        // The new view takes the placeholder's index and layout params in the same parent, so it
        // sits exactly where the layout put the placeholder.
        val parent = binding.playerView.parent as ViewGroup
        val index = parent.indexOfChild(binding.playerView)
        parent.removeViewAt(index)
        parent.addView(playerView, index, binding.playerView.layoutParams)
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YoutubePlayerActivity.youTubePlayer = youTubePlayer
                youTubePlayer.loadVideo(idVideo, 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                isPlaying = state == PlayerConstants.PlayerState.PLAYING
                binding.play.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                // For example, a duration of 215.7 s gives a max of 215 and the label 03:35.
                binding.seekBarVideo.max = duration.toInt()
                binding.tvDuration.text = android.text.format.DateUtils.formatElapsedTime(duration.toLong())
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Setting progress from code reaches the seek bar listener with fromUser false, so
                // it never seeks back.
                binding.seekBarVideo.progress = second.toInt()
                binding.tvTimePlaying.text = android.text.format.DateUtils.formatElapsedTime(second.toLong())
            }
        })
    }

    override fun initAction() {
        binding.tvBack.setOnClickListener { finish() }
        binding.play.setOnClickListener {
            if (isPlaying) youTubePlayer?.pause() else youTubePlayer?.play()
        }
        binding.seekBarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) youTubePlayer?.seekTo(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
