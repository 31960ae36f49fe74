/*
 * Inflates a view binding through the factory passed to the constructor and runs setup hooks once
 * the view exists. getArg runs before inflation; initView, initAction and observerViewModel run
 * after preferenceUtils is set. The binding is valid from onCreateView until onDestroyView, and
 * viewShowing is true only between onResume and onPause.
 */
package com.ak41.mp3playerx.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ak41.mp3playerx.utils.PreferenceUtils

// Binding inflate factory, e.g. SomeBinding::inflate
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

abstract class BaseFragmentNew<VB : ViewBinding>(private val inflate: Inflate<VB>) : Fragment() {

    private var _binding: VB? = null

    val binding get() = _binding!!

    val bindingNullable get() = _binding

    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var preferenceUtils: PreferenceUtils

    var viewShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getArg()
        // Passing false leaves attaching the returned root to the fragment machinery.
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun getArg(){}

    override fun onPause() {
        super.onPause()
        viewShowing = false
    }

    override fun onResume() {
        super.onResume()
        viewShowing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceUtils = PreferenceUtils.getInstance(requireContext())
        initView()
        initAction()
        observerViewModel()
    }
    open fun initView(){}
    open fun initAction(){}
    open fun observerViewModel(){}

}
