/*
 * Gives view-binding activities a fixed startup order. Night mode is forced off, the binding is
 * created through getViewBinding, doingBeforeSetContent runs, and the binding root becomes the
 * content view. Then initView, initAction and observer are called in that order. Back presses from
 * the system and from the toolbar home button go through the back dispatcher, which by default
 * hands them to pressBack. The binding lives from onCreate until onDestroy clears it.
 */
package com.ak41.mp3playerx.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.utils.ToastUtils

abstract class BaseActivityNew<B : ViewBinding> : BaseActivity2() {

    private var _binding: B? = null
    abstract fun getViewBinding(): B
    /**
     * Throws if read before onCreate or after onDestroy; bindingNullable returns null instead.
     */
    val binding get() = _binding!!
    val bindingNullable get() = _binding

    open val requireCustomBack: Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 together with RESULT_OK counts; removeItemSong is handed on and
        // then cleared so a later result cannot reuse it.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            ToastUtils.success(this, getString(R.string.delete_file_successfull))
            BaseApplication.notificationDeleteFile(removeItemSong)
            removeItemSong = null
        }
    }

    open fun doingBeforeSetContent() {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        _binding = getViewBinding()
        doingBeforeSetContent()
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        initView()
        initAction()
        observer()

        // With the default true, the registered callback consumes every back press, so pressBack's
        // empty body makes back do nothing unless a subclass overrides it.
        if (requireCustomBack) {
            requireCustomPressBack()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    open fun initView() {}
    open fun initAction() {}
    open fun observer() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun requireCustomPressBack() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pressBack()
            }
        })
    }

    open fun pressBack() {

    }


}
