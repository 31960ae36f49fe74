/*
 * Handles a chosen timer length in minutes. Zero turns the timer preference off, and any other
 * value shows the timer dialog and starts the service countdown.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.databinding.FragmentNowPlayingBinding
import com.ak41.mp3playerx.ui.dialog.DialogTimer

internal class FragmentNowPlayingTimerSetCallback(
    private val binding: FragmentNowPlayingBinding,
    private val playing: FragmentNowPlaying
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (progress == 0) {
            binding.ivTimer.setImageResource(R.drawable.ic_timerr)
            playing.preferenceUtils.setTimerOn(false)
        } else {
            binding.ivTimer.setImageResource(R.drawable.ic_timer_new)
            val dialog = DialogTimer.DialogShowTimer(playing.requireContext(), progress)
            dialog.show()
            // Converts minutes to milliseconds, so 15 gives 15 * 60 * 1000 = 900000; the Long
            // literal keeps the product a Long.
            playing.musicPlayerService.startTimer(progress * 60 * 1000L)
        }
    }
}
