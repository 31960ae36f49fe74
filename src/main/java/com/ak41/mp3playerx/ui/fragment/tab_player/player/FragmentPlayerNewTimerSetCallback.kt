/*
 * Handles a chosen timer length in minutes. Zero switches the icon and turns the timer preference
 * off; otherwise it shows the dialog, saves the finish time and starts the service countdown,
 * which is skipped if the service is null.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.ui.dialog.DialogTimer

internal class FragmentPlayerNewTimerSetCallback(private val playing: FragmentPlayerNew) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        if (progress == 0) {
            playing.binding.ivTimer.setImageResource(R.drawable.ic_timerr)
            playing.preferenceUtils.setTimerOn(false)
        } else {
            playing.binding.ivTimer.setImageResource(R.drawable.ic_timer_on)
            val dialog = DialogTimer.DialogShowTimer(playing.requireContext(), progress)
            dialog.show()
            val timePressFinish = progress * 60 * 1000L
            // Saves the end as a wall-clock timestamp, so 10 minutes set at time T stores T +
            // 600000 ms.
            playing.preferenceUtils.setTimmer(System.currentTimeMillis() + timePressFinish)
            playing.musicPlayerService?.startTimer(timePressFinish)
        }
    }
}
