/*
 * Leaves multi-select mode on click: hides the action buttons, unticks select-all, clears all
 * selections and hides the checkboxes.
 */
package com.ak41.mp3playerx.ui.activity

import android.view.View

import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.ak41.mp3playerx.extension.gone

internal class PlaylistActivityCancelSelectionClick(val binding: ActivityPlaylistBinding, val activity: PlaylistActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.groupMultiBtn.gone()
        binding.cbSelectAll.isChecked = false
        activity.adapter.setListSelectedAll(false)
        activity.adapter.showCheckBox(false)
        // Drag handles return only in arrangement mode.
        if (activity.isArrangement) {
            activity.adapter.showArrangement(true)
        }
    }
}
