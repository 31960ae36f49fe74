/*
 * Lets the user choose an in-app background, either from a three-column grid of built-in themes or
 * from a gallery image. For a gallery image, the picture is cropped and then passed to a blur
 * screen. Each onResume rebuilds the grid from ThemeUtils.mListThemeID and marks the stored theme
 * as selected. Tapping a tile calls selectTheme, which saves the choice in baseConfig and repaints
 * the window at once. The gallery flow runs from the chooser (PICK_IMAGE) to onActivityResult,
 * then to UCropActivity through cropImageForResult, and finally to BlurImageActivity with the
 * cropped file's path.
 */
package com.ak41.mp3playerx.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.ThemeAdapter
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.data.model.Theme
import com.ak41.mp3playerx.databinding.ActivityChangeThemeBinding
import com.simplemobiletools.commons.activities.CustomizationActivity
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.simplemobiletools.commons.views.ThemeUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class ChangeThemeActivity : BaseActivity2() {
    /**
     * Cleared and refilled on every initView, so entries never pile up across resumes.
     */
    var mListTheme: ArrayList<Theme> = ArrayList()

    /**
     * Set to true only when a built-in theme matches the stored background; it is sent to
     * CustomizationActivity as BACK_UP.
     */
    var isbackup: Boolean = false
    /**
     * Stays -1 until initView finds a match or selectTheme runs.
     */
    var currentTheme: Int = -1
    private val PICK_IMAGE = 1
    private val CROP_IMAGE_CODE = 10
    var WALLPAPER_DIRIECT = "ak41mp3_wallpaper"
    /**
     * Lazy, so one adapter is reused across resumes; its item taps call selectTheme.
     */
    private val adapterTheme: ThemeAdapter by lazy {
        ThemeAdapter(::selectTheme)
    }
    private val binding: ActivityChangeThemeBinding by lazy {
        ActivityChangeThemeBinding.inflate(layoutInflater)
    }

    private fun fetchAccentColor(): Int {
        val typedValue = TypedValue()
        val a: TypedArray = obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorButtonNormal))
        val color = a.getColor(0, 0)
        // The TypedArray must be recycled after reading; getColor falls back to 0 when the
        // attribute has no colour.
        a.recycle()
        return color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initAction()
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener(View.OnClickListener { finish() })

        binding.btnGallery.setSafeOnClickListener {
            selectImageFromLibrary()
        }
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initView() {
        mListTheme.clear()
        // The layout manager and adapter are reassigned on each resume, along with the list
        // contents.
        binding.recycleviewTheme.layoutManager = GridLayoutManager(this, 3)
        binding.recycleviewTheme.adapter = adapterTheme
        for (themeID in ThemeUtils.mListThemeID) {
            val theme = Theme(themeID, false)
            // A tile is selected only if its id equals backgroundInApp and no library image path
            // is stored. When a gallery image is set, no tile is marked.
            if (themeID == this.baseConfig.backgroundInApp && baseConfig.backgroundImageLibrary.length == 0) {
                theme.setSelected(true)
                isbackup = true
                currentTheme = themeID
            }
            mListTheme.add(theme)
        }

        adapterTheme.updateTheme(mListTheme)
        // Switch the header motion depending on whether the first row is visible
        binding.recycleviewTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                // At the bottom of the list nothing changes, so the button keeps its last extended
                // or shrunk state.
                if (recyclerView.canScrollVertically(1)) {
                    if (firstVisibleItemPosition == 0) {
                        binding.customTheme.extend()
                    } else {
                        binding.customTheme.shrink()
                    }
                }
            }
        })
    }

    fun selectTheme(theme: Theme, position: Int) {
        baseConfig.backgroundInApp = theme.id
        // Clearing the image path lets the built-in theme win the check in initView on the next
        // resume.
        baseConfig.backgroundImageLibrary = ""
        currentTheme = theme.id
        // The theme id is used directly as a drawable resource for the window background.
        window.decorView.setBackgroundResource(theme.id)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.my_actionbar_color)));
        // Zero makes the status bar fully transparent, so the new background shows through it.
        window.statusBarColor = 0x00
        binding.groupToolBar.setBackgroundResource(R.drawable.toolbar_color_main)
    }

    private fun selectImageFromLibrary() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The picked image comes back to onActivityResult under PICK_IMAGE.
        val choose = Intent.createChooser(intent, "Select Picture")
        startActivityForResult(choose, PICK_IMAGE)
    }

    private fun startActivityCustomTheme() {
        val intent = Intent(this, CustomizationActivity::class.java)
        intent.putExtra("BACK_UP", isbackup)
        intent.putExtra("CURRENT_THEME", currentTheme)
        startActivity(intent)
        // The current theme and backup flag are already in the extras, so overwriting the stored
        // background here does not lose them.
        baseConfig.backgroundInApp = baseConfig.not_use_theme_in_app

    }

    private fun startCropActivity(inputUri: Uri) {
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val width = display.width
        val heigh = display.height
        // A fixed file name means each crop overwrites the previous output in the app's external
        // files directory.
        val file = File(getExternalFilesDir(null)?.absolutePath, "wallpaper_gallery_.png")
        val sourceUri = Uri.fromFile(file)
        val intent = Intent()
        val bundle = Bundle()
        // uCrop reads the source and destination from these two extra keys.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", sourceUri)
        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(bundle)
        cropImageForResult.launch(intent)

    }


    /**
     * Registered as a field initializer, because a result launcher must be registered before the
     * activity reaches the STARTED state.
     */
    private var cropImageForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val data = result.data
            if (data != null) {
                val resultUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                // The file path of the output Uri is what BlurImageActivity receives as PATH.
                val path = resultUri!!.path
                val intent = Intent(this, BlurImageActivity::class.java)
                intent.putExtra("PATH", path)
                startActivity(intent)
            }
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser, a missing intent or a missing Uri all fall through without starting
        // the crop.
        if (requestCode == PICK_IMAGE && data != null && data.data != null && resultCode == RESULT_OK) {
            val inputUri = data.data!!
            startCropActivity(inputUri)
        }

    }

}
