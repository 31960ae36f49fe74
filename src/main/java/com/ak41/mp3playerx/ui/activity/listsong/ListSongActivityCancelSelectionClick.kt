/*
 * A click handler that leaves multi-selection mode: it hides the multi-action button group,
 * unchecks select-all, deselects every adapter row and then hides the row checkboxes.
 */
package com.ak41.mp3playerx.ui.activity.listsong

import android.view.View
import com.ak41.mp3playerx.databinding.ActivityPlaylistBinding
import com.ak41.mp3playerx.extension.gone

internal class ListSongActivityCancelSelectionClick(
    private val binding: ActivityPlaylistBinding,
    private val activity: ListSongActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.groupMultiBtn.gone()
        binding.cbSelectAll.isChecked = false
        activity.adapter.setListSelectedAll(false)
        activity.adapter.showCheckBox(false)
    }
}
