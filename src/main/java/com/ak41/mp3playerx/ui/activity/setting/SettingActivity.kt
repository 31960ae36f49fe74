/*
 * Shows the settings screen and keeps each option in step with PreferenceUtils: init reads the
 * stored values into the switches and hint texts on create and on every resume. The click handlers
 * wired in actionView either flip a stored boolean directly or open a radio-button dialog that
 * writes a new value, updates the matching hint and dismisses itself. Language and font-size
 * changes also reconfigure the app, recreate this activity, scroll back to the language row and
 * post a sticky ResetActivity event for MainActivity. Overlay and battery-optimization requests go
 * to system settings, and onActivityResult plus the next init show what the user granted.
 */
package com.ak41.mp3playerx.ui.activity.setting

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.AdapterLanguage
import com.ak41.mp3playerx.base.BaseActivity
import com.ak41.mp3playerx.bus.ResetActivity
import com.ak41.mp3playerx.data.model.Language
import com.ak41.mp3playerx.databinding.ActivitySettingBinding
import com.ak41.mp3playerx.databinding.DialogPermissionBinding
import com.ak41.mp3playerx.extension.visible
import com.ak41.mp3playerx.utils.AdsFullNew
import com.ak41.mp3playerx.utils.LanguageUtils
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity() {
    /**
     * Cached copy of the stored "shake_count"; init and dialogChooseShake both reload it from
     * preferences before using it.
     */
    private var shakeCount = 0
    private var isChangeLanguage = false
    private var mDialog: Dialog? = null
    /**
     * Code of the selected language, shared by init (which loads it), dialogLanguage (which
     * highlights it and scrolls to it) and selectLanguage (which replaces it).
     */
    private var mLanguageCode = ""
    /**
     * Shared by the time-format dialog and the lock-screen background dialog; opening either one
     * replaces the reference held here.
     */
    private var mDialogFormatTime: Dialog? = null
    /**
     * Shared by the shake dialog and the font-size dialog, which use the same layout with
     * relabelled radio buttons.
     */
    private var dialogChooseShake: Dialog? = null
    /**
     * Created on first use; tapping a row calls selectLanguage with that row's Language.
     */
    private val adapterLanguage by lazy {
        AdapterLanguage(this::selectLanguage)
    }
    /**
     * Inflated on first access, which happens in onCreate when setContentView receives its root.
     */
    private val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        actionView()
    }

    override fun onResume() {
        super.onResume()
        // Runs init again so the hints and switches pick up changes made elsewhere, for example
        // after returning from the overlay or battery settings screens; on first start init
        // therefore runs twice.
        init()
    }

    private fun actionView() {
        binding.apply {
            ivBack2.setSafeOnClickListener {
                onBackPressed()
            }
            ctlShake1Time.setSafeOnClickListener {
                dialogChooseShake()
            }
            // Reads the stored flag (true when unset), stores the opposite and mirrors it on the
            // switch, so the switch follows the stored value rather than its own toggled state.
            ctlHeadphone.setOnClickListener {
                if (PreferenceUtils.getInstance(this@SettingActivity)
                        .getBooleanDefaultTrue("headphone")
                ) {
                    switchHeadphone.isChecked = false
                    PreferenceUtils.getInstance(this@SettingActivity)
                        .putBoolean("headphone", false)
                } else {
                    switchHeadphone.isChecked = true
                    PreferenceUtils.getInstance(this@SettingActivity).putBoolean("headphone", true)
                }
            }
            ctlIncoming.setOnClickListener {
                if (PreferenceUtils.getInstance(this@SettingActivity)
                        .getBooleanDefaultTrue("incoming")
                ) {
                    switchIncoming.isChecked = false
                    PreferenceUtils.getInstance(this@SettingActivity).putBoolean("incoming", false)
                } else {
                    switchIncoming.isChecked = true
                    PreferenceUtils.getInstance(this@SettingActivity).putBoolean("incoming", true)
                }
            }

            // Below Android Q the toggle needs no overlay permission; from Q on it flips only if
            // the overlay permission is held, and otherwise asks for it through dialogPermission.
            ctlLockscreenPlayer.setOnClickListener {
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || MusicUtils.checkOverlayPermission(
                        this@SettingActivity
                    )
                ) {
                    if (PreferenceUtils.getInstance(this@SettingActivity)
                            .getBoolean("lockscreen_player")
                    ) {
                        switchLockscreen.isChecked = false
                        PreferenceUtils.getInstance(this@SettingActivity)
                            .putBoolean("lockscreen_player", false)
                    } else {
                        switchLockscreen.isChecked = true
                        PreferenceUtils.getInstance(this@SettingActivity)
                            .putBoolean("lockscreen_player", true)
                    }
                } else {
                    dialogPermission()
                }
            }
            ctlLanguage.setSafeOnClickListener {
                dialogLanguage()
            }
            ctlLockscreenTimeFormat.setSafeOnClickListener {
                dialogFormatTime()
            }
            ctlLockscreenBackground.setSafeOnClickListener {
                dialogLockScreenTheme()
            }
            ctlFontSize.setSafeOnClickListener {
                dialogChooseFontSize()
            }
            ctlSendFeedBack.setSafeOnClickListener {
                sendEmail()
            }
            // Opens the store page in whatever app handles ACTION_VIEW; resolveActivity guards
            // against a device with no such app, which would otherwise make startActivity throw.
            ctlShare.setSafeOnClickListener {
                val urlStore = "https://player-site.example/"
                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = Uri.parse(urlStore)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this@SettingActivity, "No se encontr\u00f3 navegador", Toast.LENGTH_SHORT).show()
                }
            }
            ctlPause.setSafeOnClickListener {
                dialogPermissionIgnoringBattery()
            }
        }
    }

    /**
     * Reuses the time-format layout and relabels its two radio buttons, so the first button means
     * "lock_artwork" and the second means "lock_them".
     */
    private fun dialogLockScreenTheme() {
        mDialogFormatTime = Dialog(this).also { window ->
            window.requestWindowFeature(Window.FEATURE_NO_TITLE)

        }
        mDialogFormatTime?.setContentView(R.layout.dialog_choose_format_time)
        val window = mDialogFormatTime?.window
        val wlp = window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation
        val displayRect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(displayRect)
        // The dialog takes 95% of the visible frame width, for example 1080 px gives (1080 ×
        // 0.95).toInt() = 1026 px.
        val width = (displayRect.width() * 0.95f).toInt()
        mDialogFormatTime?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialogFormatTime?.show()
        val rgFormatTime = mDialogFormatTime?.findViewById<RadioGroup>(R.id.rgFormatTime)
        val rbFormatTime12 = mDialogFormatTime?.findViewById<RadioButton>(R.id.radioFormatTime12)
        val rbFormatTime24 = mDialogFormatTime?.findViewById<RadioButton>(R.id.radioFormatTime24)
        rbFormatTime12?.setText(R.string.lock_screen_theme_format_artwork)
        rbFormatTime24?.setText(R.string.lock_screen_theme_format_them)
        // Any stored value other than "lock_artwork", including "lock_them", checks the second
        // option.
        if (PreferenceUtils.getInstance(this)
                .getString("lockscreen_background", "lock_artwork") == "lock_artwork"
        ) {
            rbFormatTime12?.isChecked = true
        } else {
            rbFormatTime24?.isChecked = true
        }

        // The initial check is set above, before this listener is attached, so opening the dialog
        // does not itself trigger a save; only a user pick writes the value, updates the hint and
        // closes the dialog.
        rgFormatTime?.setOnCheckedChangeListener { group, _ ->
            if (group.checkedRadioButtonId == R.id.radioFormatTime12) {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putString("lockscreen_background", "lock_artwork")
                binding.tvBackgroundHint.text =
                    getString(R.string.lock_screen_theme_format_artwork)
            } else {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putString("lockscreen_background", "lock_them")
                binding.tvBackgroundHint.text = getString(R.string.lock_screen_theme_format_them)
            }
            mDialogFormatTime?.dismiss()

        }
    }

    /**
     * Stores the lock-screen clock format as the Int 12 or 24 under "clock_time_format"; a missing
     * value is read as 12.
     */
    private fun dialogFormatTime() {
        mDialogFormatTime = Dialog(this).also { window ->
            window.requestWindowFeature(Window.FEATURE_NO_TITLE)

        }
        mDialogFormatTime?.setContentView(R.layout.dialog_choose_format_time)
        val window = mDialogFormatTime?.window
        val wlp = window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation
        val displayRect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(displayRect)
        val width = (displayRect.width() * 0.95f).toInt()
        mDialogFormatTime?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialogFormatTime?.show()
        val rgFormatTime = mDialogFormatTime?.findViewById<RadioGroup>(R.id.rgFormatTime)
        val rbFormatTime12 = mDialogFormatTime?.findViewById<RadioButton>(R.id.radioFormatTime12)
        val rbFormatTime24 = mDialogFormatTime?.findViewById<RadioButton>(R.id.radioFormatTime24)
        // Any stored number other than 12 checks the 24-hour button.
        if (PreferenceUtils.getInstance(this)
                .getInt("clock_time_format", 12) == 12
        ) {
            rbFormatTime12?.isChecked = true
        } else {
            rbFormatTime24?.isChecked = true
        }

        rgFormatTime?.setOnCheckedChangeListener { group, _ ->
            if (group.checkedRadioButtonId == R.id.radioFormatTime12) {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putInt("clock_time_format", 12)
                binding.tvFormattimeHint.text = getString(R.string.format_time_12)
            } else {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putInt("clock_time_format", 24)
                binding.tvFormattimeHint.text = getString(R.string.format_time_24)
            }
            mDialogFormatTime?.dismiss()

        }
    }

    /**
     * The language list dialog is sized to 80% of the visible frame in both directions, for
     * example 1080 × 2280 px becomes 864 × 1824 px.
     */
    private fun dialogLanguage() {
        mDialog = Dialog(this).also { window ->
            window.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        mDialog?.setContentView(R.layout.dialog_choose_language)
        mDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // set custom width
        val displayRect = Rect()
        val window = mDialog?.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRect)
        val width = (displayRect.width() * 0.8f).toInt()
        val height = (displayRect.height() * 0.8f).toInt()
        window?.setLayout(width, height)
        val rvLanguage = mDialog?.findViewById<RecyclerView>(R.id.rvLanguage)
        rvLanguage?.layoutManager = LinearLayoutManager(this)
        rvLanguage?.adapter = adapterLanguage
        // The adapter receives the current code before the list itself, so the selected row can be
        // marked when rows are bound.
        adapterLanguage.setLanguage(mLanguageCode)

        adapterLanguage.updateTheme(LanguageUtils.getAllLanguage(this))
        rvLanguage?.let {
            it.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the scroll happens once after the
                        // first layout pass and not on every later relayout.
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Scroll to the selected language once the list is laid out
                        val position = LanguageUtils.getAllLanguage(this@SettingActivity)
                            .indexOfFirst { language -> language.languageCode == mLanguageCode }
                        // indexOfFirst returns -1 when no language matches, for example when the
                        // stored code is empty; then the list keeps its top position. With
                        // languages [en, es, fr] and code "fr" it scrolls to position 2.
                        if (position >= 0) {
                            it.scrollToPosition(position)
                        }
                    }
                })
        }

        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.show()
    }

    /**
     * Joins manufacturer and model with one space; used only in the feedback e-mail body.
     */
    fun getNameDevice(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    /**
     * Returns this package's versionName, or an empty string if the package manager cannot find
     * the package.
     */
    fun getVersionApp(): String {
        val pInfo: PackageInfo
        try {
            pInfo = packageManager.getPackageInfo(packageName, 0)
            return pInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Builds a plain-text feedback e-mail: the subject joins two string resources with a space,
     * and the body starts with blank lines for the user's message, then a separator, a hint, the
     * device name, the app version and the OS level with its release name.
     */
    fun sendEmail() {
        Log.i("Send email", "")
        val intent = Intent(Intent.ACTION_SEND)
        val to = arrayOf(getString(R.string.gmail_feedback))
        val hint = getString(R.string.dont_remove_hint_feedback)
        val deviceName = getString(R.string.device_name) + ": " + getNameDevice()
        val appVersion = getString(R.string.version) + ": " + getVersionApp()
        val androidVersion =
            getString(R.string.version_os) + ": " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")"
        val sbContent = StringBuilder()
        val sbTitle = StringBuilder()
        sbTitle.append(getString(R.string.ak41))
        sbTitle.append(" ")
        sbTitle.append(getString(R.string.music_player_feedback))
        sbContent.append("\n\n\n\n\n\n------------------------------------------\n")
        sbContent.append(hint)
        sbContent.append("\n\n")
        sbContent.append(deviceName)
        sbContent.append("\n")
        sbContent.append(appVersion)
        sbContent.append("\n")
        sbContent.append(androidVersion)
        sbContent.append("\n\n")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, to)
        // Restricts the intent to a single mail app package; if that app is absent startActivity
        // throws, and the catch below falls back to a chooser with the same intent.
        intent.setPackage("com.google.android.gm")
        intent.putExtra(Intent.EXTRA_SUBJECT, sbTitle.toString())
        intent.putExtra(Intent.EXTRA_TEXT, sbContent.toString())
        try {
            //start email intent
            startActivity(intent)
        } catch (e: Exception) {
            startActivity(Intent.createChooser(intent, "Send Feedback:"))
        }
    }

    /**
     * Battery-optimization exemption exists only from Android M; on older versions this reports
     * false, so the pause hint shows the off text there.
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            pm.isIgnoringBatteryOptimizations(packageName)
        } else {
            false
        }
    }

    /**
     * Reuses the shake-phone layout as a font-size picker: radio0 is made visible and the four
     * buttons map to the stored scales 0.9, 1.15, 1.3 and 1.45.
     */
    fun dialogChooseFontSize() {
        dialogChooseShake = Dialog(this).also { window ->
            window.requestWindowFeature(Window.FEATURE_NO_TITLE)

        }
        dialogChooseShake?.setContentView(R.layout.dialog_choose_shake_phone)
        val window = dialogChooseShake?.window

        window!!.let {
            val layoutParams = it.attributes
            layoutParams.flags =
                layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            it.attributes = layoutParams
            val wlp = dialogChooseShake?.window?.attributes
            wlp?.windowAnimations = R.style.DialogAnimation
            // A transparent window background leaves only the layout's own background drawn around
            // the content.
            dialogChooseShake?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val displayRect = Rect()
            it.decorView.getWindowVisibleDisplayFrame(displayRect)
            val width = (displayRect.width() * 0.95f).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogChooseShake?.show()

            val rgShake = dialogChooseShake?.findViewById<RadioGroup>(R.id.rgShake)
            val rbShake2 = dialogChooseShake?.findViewById<RadioButton>(R.id.radio0)
            rbShake2!!.visible()
            val rbShake0 = dialogChooseShake?.findViewById<RadioButton>(R.id.radioShake0Time)
            val rbShake2Time = dialogChooseShake?.findViewById<RadioButton>(R.id.radioShake2Time)
            val rbShake1Time = dialogChooseShake?.findViewById<RadioButton>(R.id.radioShake1Time)
            val tvContent = dialogChooseShake?.findViewById<TextView>(R.id.tv_content)

            tvContent!!.text = getString(R.string.font_size)
            rbShake1Time!!.setText(R.string.size_standard)
            rbShake2Time!!.setText(R.string.size_large)
            rbShake0!!.setText(R.string.size_extra_large)
            // The scale is stored as a String; "1.15" is the default, and any value outside the
            // four known ones checks the 1.15 button.
            val fontSize = PreferenceUtils.getInstance(this)
                .getString("language_font_size", "1.15").toString()
            when (fontSize) {
                "0.9" -> rbShake2.isChecked = true
                "1.15" -> rbShake1Time.isChecked = true
                "1.3" -> rbShake2Time.isChecked = true
                "1.45" -> rbShake0.isChecked = true
                else -> {
                    rbShake1Time.isChecked = true
                }
            }

            // A pick saves the scale through doOnchangeLanguageSize, recreates this activity so
            // the new scale applies, scrolls back to the language group and posts a sticky
            // ResetActivity so MainActivity resets too.
            rgShake!!.setOnCheckedChangeListener { group, checkedId ->
                doOnchangeLanguageSize(group)
                recreate()
                focusOnView()
                EventBus.getDefault().postSticky(ResetActivity(true, "MainActivity"))
                dialogChooseShake?.dismiss()
            }
        }
    }

    /**
     * Lets the user pick 0, 1 or 2 shakes; the choice is saved under "shake_count" by
     * doOnchangeShakePhone.
     */
    fun dialogChooseShake() {
        dialogChooseShake = Dialog(this).also { window ->
            window.requestWindowFeature(Window.FEATURE_NO_TITLE)

        }
        dialogChooseShake?.setContentView(R.layout.dialog_choose_shake_phone)
        val window = dialogChooseShake?.window

        window!!.let {
            val layoutParams = it.attributes
            layoutParams.flags =
                layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            it.attributes = layoutParams
            val wlp = dialogChooseShake?.window?.attributes
            wlp?.windowAnimations = R.style.DialogAnimation
            dialogChooseShake?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val displayRect = Rect()
            it.decorView.getWindowVisibleDisplayFrame(displayRect)
            val width = (displayRect.width() * 0.95f).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogChooseShake?.show()

            val rgShake = dialogChooseShake?.findViewById<RadioGroup>(R.id.rgShake)
            val rbShake0Time = dialogChooseShake?.findViewById<RadioButton>(R.id.radioShake0Time)
            val rbShake1Time = dialogChooseShake?.findViewById<RadioButton>(R.id.radioShake1Time)
            val rbShake2Time = dialogChooseShake?.findViewById<RadioButton>(R.id.radioShake2Time)
            val ctlShake = dialogChooseShake?.findViewById<ConstraintLayout>(R.id.ctlDialogChooseShake)

            // A stored count outside 0 to 2 matches no branch, so no button starts checked.
            shakeCount = PreferenceUtils.getInstance(this).getInt("shake_count")
            when (shakeCount) {
                0 -> rbShake0Time!!.isChecked = true
                1 -> rbShake1Time!!.isChecked = true
                2 -> rbShake2Time!!.isChecked = true
            }

            // The listener is attached after the initial check, so only a user pick saves and
            // closes the dialog.
            rgShake!!.setOnCheckedChangeListener { group, checkedId ->
                doOnchangeShakePhone(group)
                dialogChooseShake?.dismiss()
            }
        }
    }

    fun dialogPermission() {
        // This local dialog shadows the mDialog field, so the language dialog reference stays
        // untouched.
        val mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(true)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val bindingDialog = DialogPermissionBinding.inflate(layoutInflater)
        bindingDialog.apply {
            titleDialog.text = getString(R.string.permission_overlay_lockscreeen)
            contentPer.text = getString(R.string.content_permission_overlay_lockscreen)
        }
        // set custom width
        val displayRect = Rect()
        val window = mDialog.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRect)
        val width = (displayRect.width() * 0.95f).toInt()
        mDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        mDialog.setContentView(bindingDialog.root)
        // "Access" opens the system overlay settings through permission() and closes this dialog;
        // the outcome arrives in onActivityResult with request code 99.
        bindingDialog.tvAccess.setOnClickListener {
            permission()
            mDialog.dismiss()
        }
        bindingDialog.tvNotNow.setOnClickListener { mDialog.dismiss() }

        mDialog.show()
    }

    private fun dialogPermissionIgnoringBattery() {
        val mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(true)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val bindingDialog = DialogPermissionBinding.inflate(layoutInflater)
        bindingDialog.apply {
            titleDialog.text = getString(R.string.tv_avoid_music_from_stopping_unexpectedly)
            contentPer.text = getString(R.string.tv_content_request_permission_ignoringbattery)
        }
        // set custom width
        val displayRect = Rect()
        val window = mDialog.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRect)
        val width = (displayRect.width() * 0.95f).toInt()
        mDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        mDialog.setContentView(bindingDialog.root)
        // Opens the system request to ignore battery optimizations only when the app is not exempt
        // yet; otherwise it just confirms with a toast. Any exception from starting the settings
        // screen is logged, and the dialog closes either way.
        bindingDialog.tvAccess.setOnClickListener {
            try {
                if (!isIgnoringBatteryOptimizations()) {
                    val intent2 = Intent().apply {
                        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        data = Uri.parse("package:${this@SettingActivity.packageName}")
                    }
                    // Request code 1234 is matched in onActivityResult.
                    startActivityForResult(intent2, 1234)
                } else {
                    ToastUtils.success(this, getString(R.string.tv_permission_granted))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mDialog.dismiss()
        }
        bindingDialog.tvNotNow.setOnClickListener { mDialog.dismiss() }

        mDialog.show()
    }

    /**
     * Opens the overlay-permission screen for this package only on API 23 or above and only when
     * the permission is missing; otherwise it does nothing.
     */
    fun permission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + this.packageName)
                )
                startActivityForResult(intent, 99)
            }
        }
    }

    /**
     * Callback from the language adapter. It stores both code and display name, then applies the
     * language together with the stored font scale.
     */
    fun selectLanguage(language: Language) {
        isChangeLanguage = true
        mLanguageCode = language.languageCode
        PreferenceUtils.getInstance(this)
            .putString("language_code", language.languageCode)
        PreferenceUtils.getInstance(this)
            .putString("language_name", language.languageName)
        binding.tvLanguageHint.text = language.languageName

        // The stored font scale must parse as a Float; the font-size dialog writes only "0.9",
        // "1.15", "1.3" or "1.45".
        LanguageUtils.changeAppConfig(
            this,
            language.languageCode,
            PreferenceUtils.getInstance(this)
                .getString("language_font_size", "1.15").toFloat()
        )
        // Recreating rebuilds this screen in the new configuration; focusOnView then brings the
        // language row back into view, and the sticky event reaches MainActivity even when it
        // subscribes later.
        recreate()
        focusOnView()
        EventBus.getDefault().postSticky(ResetActivity(true, "MainActivity"))
        if (mDialog != null) {
            mDialog!!.dismiss()
        }

    }

    /**
     * Copies every stored setting into the screen's hints and switches; safe to run repeatedly,
     * which onCreate and onResume both do.
     */
    override fun init() {
        shakeCount = PreferenceUtils.getInstance(this@SettingActivity).getInt("shake_count")
        binding.apply {
            // Only the counts 0, 1 and 2 have labels; any other value leaves the texts as they
            // are.
            when (shakeCount) {
                0 -> {
                    tvShakeCount.text = getString(R.string.shake_off)
                    tvShakeHint.text = getString(R.string.shake_off)
                }
                1 -> {
                    tvShakeCount.text = getString(R.string.shake_1_time)
                    tvShakeHint.text = getString(R.string.shake_1time_to_change_music_hint)
                }
                2 -> {
                    tvShakeCount.text = getString(R.string.shake_2_time)
                    tvShakeHint.text = getString(R.string.shake_2time_to_change_music_hint)
                }
            }
            val fontSize =
                PreferenceUtils.getInstance(this@SettingActivity).getString("language_font_size")
                    .toString()
            // Only the four known scales set a hint; an unknown or missing value leaves the hint
            // unchanged.
            when (fontSize) {
                "0.9" -> tvFontSizeHint.text = getString(R.string.size_small)
                "1.15" -> tvFontSizeHint.text = getString(R.string.size_standard)
                "1.3" -> tvFontSizeHint.text = getString(R.string.size_large)
                "1.45" -> tvFontSizeHint.text = getString(R.string.size_extra_large)
            }
            if (PreferenceUtils.getInstance(this@SettingActivity)
                    .getInt("clock_time_format", 12) == 12
            ) {
                tvFormattimeHint.text = getString(R.string.format_time_12)
            } else {
                tvFormattimeHint.text = getString(R.string.format_time_24)
            }
            if (PreferenceUtils.getInstance(this@SettingActivity)
                    .getString("lockscreen_background", "lock_artwork") == "lock_artwork"
            ) {
                tvBackgroundHint.text = getString(R.string.lock_screen_theme_format_artwork)
            } else {
                tvBackgroundHint.text = getString(R.string.lock_screen_theme_format_them)
            }
            switchHeadphone.isChecked =
                PreferenceUtils.getInstance(this@SettingActivity).getBooleanDefaultTrue("headphone")
            switchIncoming.isChecked =
                PreferenceUtils.getInstance(this@SettingActivity).getBooleanDefaultTrue("incoming")
            switchLockscreen.isChecked =
                PreferenceUtils.getInstance(this@SettingActivity).getBoolean("lockscreen_player")
            mLanguageCode =
                PreferenceUtils.getInstance(this@SettingActivity).getString("language_code")
            val languageCode =
                PreferenceUtils.getInstance(this@SettingActivity).getString("language_code")
            // An empty code shows the system-default label; otherwise the stored name is shown,
            // with the same label as fallback when no name was saved.
            if (languageCode.isEmpty()) {
                binding.tvLanguageHint.text = getString(R.string.system_default)
            } else
                binding.tvLanguageHint.text =
                    PreferenceUtils.getInstance(this@SettingActivity)
                        .getString("language_name", getString(R.string.system_default))
            // Reflects the real exemption state from PowerManager, so this overrides the hint that
            // onActivityResult sets for request 1234 when the screen resumes.
            if (isIgnoringBatteryOptimizations()) {
                tvPauseHint.setText(R.string.tv_turn_on)
            } else {
                tvPauseHint.setText(R.string.shake_off)
            }
        }
    }

    private fun focusOnView() {
        // Posting defers the scroll until the view has been laid out, so groupLanguage.bottom
        // holds a real position and not 0.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.groupLanguage.bottom)
        }

    }

    /**
     * Maps the checked radio id to a stored font scale: radio0 to "0.9", radioShake0Time to
     * "1.45", radioShake1Time to "1.15" and radioShake2Time to "1.3", and sets the size hint text.
     */
    private fun doOnchangeLanguageSize(group: RadioGroup) {
        when (group.checkedRadioButtonId) {
            R.id.radio0 -> {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putString("language_font_size", "0.9")
                binding.tvFontSizeHint.text = getString(R.string.size_small)
            }

            R.id.radioShake0Time -> {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putString("language_font_size", "1.45")
                binding.tvFontSizeHint.text = getString(R.string.size_standard)
            }
            R.id.radioShake1Time -> {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putString("language_font_size", "1.15")
                binding.tvFontSizeHint.text = getString(R.string.size_large)
            }
            R.id.radioShake2Time -> {
                PreferenceUtils.getInstance(this@SettingActivity)
                    .putString("language_font_size", "1.3")
                binding.tvFontSizeHint.text = getString(R.string.size_extra_large)
            }
        }
    }

    override fun onBackPressed() {
        // Asks AdsFullNew to show an interstitial with an empty callback, then lets the default
        // back handling continue straight away.
        AdsFullNew.getInstance().showInterstitial(this@SettingActivity) { }
        super.onBackPressed()
    }

    /**
     * Saves the picked shake count (0, 1 or 2) and updates both shake labels to match; an unknown
     * id changes nothing.
     */
    private fun doOnchangeShakePhone(group: RadioGroup) {
        when (group.checkedRadioButtonId) {
            R.id.radioShake0Time -> {
                PreferenceUtils.getInstance(this@SettingActivity).putInt("shake_count", 0)
                binding.tvShakeCount.text = getString(R.string.shake_off)
                binding.tvShakeHint.text = getString(R.string.shake_off)
            }
            R.id.radioShake1Time -> {
                PreferenceUtils.getInstance(this@SettingActivity).putInt("shake_count", 1)
                binding.tvShakeCount.text = getString(R.string.shake_1_time)
                binding.tvShakeHint.text = getString(R.string.shake_1time_to_change_music_hint)
            }
            R.id.radioShake2Time -> {
                PreferenceUtils.getInstance(this@SettingActivity).putInt("shake_count", 2)
                binding.tvShakeCount.text = getString(R.string.shake_2_time)
                binding.tvShakeHint.text = getString(R.string.shake_2time_to_change_music_hint)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the overlay-permission screen: when the permission is now held, the
        // lock-screen player is turned on both in preferences and on the switch.
        if (requestCode == 99) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    binding.switchLockscreen.isChecked = true
                    PreferenceUtils.getInstance(this).putBoolean("lockscreen_player", true)
                }
            }
        }
        // Sets the pause hint without looking at resultCode; init, run again in onResume, then
        // replaces it with the actual exemption state.
        if (requestCode == 1234) {
            binding.tvPauseHint.setText(R.string.tv_turn_on)
        }
    }
}
