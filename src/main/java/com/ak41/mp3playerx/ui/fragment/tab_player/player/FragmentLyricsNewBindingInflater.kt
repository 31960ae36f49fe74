/*
 * A singleton function object that builds the lyrics fragment's view binding by passing the
 * inflater, optional parent and attach flag straight to FragmentLyricsNewBinding.inflate.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ak41.mp3playerx.databinding.FragmentLyricsNewBinding

internal object FragmentLyricsNewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLyricsNewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLyricsNewBinding {
        return FragmentLyricsNewBinding.inflate(inflater, parent, attachToParent)
    }
}
