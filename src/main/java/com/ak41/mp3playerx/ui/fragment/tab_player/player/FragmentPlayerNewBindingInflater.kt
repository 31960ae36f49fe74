/*
 * Wraps the generated inflate call for the player screen's binding as a three-argument function
 * value, for code that expects such a function.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ak41.mp3playerx.databinding.FragmentPlayerBinding

internal object FragmentPlayerNewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlayerBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentPlayerBinding {
      return   FragmentPlayerBinding.inflate(p1,p2,p3)
    }
}
