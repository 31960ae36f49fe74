/*
 * Shows the bottom_sheet layout inside a Material bottom sheet. The fragment holds the layout's
 * view binding only from onCreateView until onDestroyView.
 */
package com.ak41.mp3playerx.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ak41.mp3playerx.databinding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is null whenever the fragment has no view.
     */
    private var binding: BottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so this !! does not throw.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view hierarchy, while the fragment instance
        // itself may live on.
        binding = null
    }
}
