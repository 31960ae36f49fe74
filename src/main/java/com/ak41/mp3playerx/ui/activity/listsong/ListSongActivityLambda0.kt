package com.ak41.mp3playerx.ui.activity.listsong

import android.view.View
import com.ak41.mp3playerx.ui.fragment.tab_main.folder.FragmentQueryFolder

/** Click listener shared by [ListSongActivity] and [FragmentQueryFolder]; [kind] picks the target. */
class ListSongActivityLambda0(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ListSongActivity).handleClick(view)
            else -> (target as FragmentQueryFolder).handleClick(view)
        }
    }
}
