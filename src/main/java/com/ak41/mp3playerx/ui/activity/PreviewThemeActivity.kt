/*
 * Shows a preview image over a horizontal list of background themes, and lets the user either
 * apply a bundled background resource or pick a gallery image for a custom one. A gallery pick
 * goes through onActivityResult to startCropActivity, which launches UCropActivity;
 * cropImageForResult then passes the cropped file's path to BlurImageActivity. The theme list is
 * rebuilt from ThemeUtils.mListThemeID in setupRecyclerView, onResume and onActivityResult, and
 * the selected entry comes from baseConfig.backgroundInApp. The binding must be inflated in
 * onCreate before initData runs, because every step after that reads or writes views.
 */
package com.ak41.mp3playerx.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.ThemeAdapter
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.data.model.Theme
import com.ak41.mp3playerx.databinding.ActivityPreviewThemeBinding
import com.ak41.mp3playerx.utils.AdsFullNew
import com.ak41.mp3playerx.utils.LoadUtils
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.views.ThemeUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class PreviewThemeActivity : BaseActivity2() {
    /**
     * Assigned in onCreate before initData runs; any earlier access throws because the property is
     * still uninitialized.
     */
    private lateinit var binding: ActivityPreviewThemeBinding

    /**
     * Request code that onActivityResult compares against to recognize the gallery result.
     */
    private val PICK_IMAGE = 1
    /**
     * Holds one Theme per id in ThemeUtils.mListThemeID, and marks an entry selected when its id
     * equals the saved backgroundInApp.
     */
    var mListTheme = ArrayList<Theme>()
    private var pathScreenShort = ""
    /**
     * Created on first use; the adapter calls selectTheme with the tapped Theme and its position.
     */
    private val adapterTheme by lazy {
        ThemeAdapter(::selectTheme)
    }


    private fun initData() {
        // If the extra is missing, toString on the null result gives the text "null", and that
        // text is what gets passed to the loader.
        pathScreenShort = intent?.getStringExtra("path_screenshort").toString()
        setImageBitmap()
        setupRecyclerView()
        binding.imvPhone.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.color_phone_bg_1)
    }

    private fun selectImageFromLibrary() {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction("android.intent.action.GET_CONTENT")
        val chooser = Intent.createChooser(intent, "Select Picture")
        startActivityForResult(chooser, PICK_IMAGE)
    }

    private fun setupRecyclerView() {
        binding.rcvListTheme.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rcvListTheme.adapter = adapterTheme
        // Stays 0 when no id matches the saved background, so the list scrolls to its start.
        var index = 0
        for (item in ThemeUtils.mListThemeID) {
            val theme = Theme(item, false)
            if (item == baseConfig.backgroundInApp) {
                theme.isSelected = true
                // indexOf returns the first match, so duplicate ids would scroll to the earliest
                // one.
                index = ThemeUtils.mListThemeID.indexOf(item)
            }
            mListTheme.add(theme)
        }
        // A custom image is in use, so the first entry, the gallery entry, is highlighted instead;
        // first() throws if the id list is empty.
        if (baseConfig.backgroundInApp == baseConfig.not_use_theme_in_app) mListTheme.first().isSelected =
            true
        adapterTheme.updateTheme(mListTheme)
        binding.rcvListTheme.smoothScrollToPosition(index)

        if (baseConfig.backgroundInApp == baseConfig.not_use_theme_in_app) {
            try {
                // A null backgroundImageLibrary makes Uri.fromFile fail, and the catch below
                // absorbs it; the preview background is then left unchanged.
                val uri = Uri.fromFile(baseConfig.backgroundImageLibrary?.let { File(it) })
                val originalDrawable = Drawable.createFromStream(
                    contentResolver
                        .openInputStream(uri), uri.toString()
                )
                binding.imvThemeApp.background = originalDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.imvThemeApp.setBackgroundResource(baseConfig.backgroundInApp)
        }
    }

    private fun startCropActivity(uri: Uri) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val height = display.height

        val fileName = "wallpaper_gallery_.png"
        // The output file has a fixed name in the app-specific external directory, so each crop
        // overwrites the previous one.
        val file = File(getExternalFilesDir(null)?.absolutePath, fileName)
        val outFileUri = Uri.fromFile(file);

        val intent = Intent()
        val mBundle = Bundle()
        // UCropActivity reads its source and destination from these extra keys.
        mBundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
        mBundle.putParcelable("com.yalantis.ucrop.OutputUri", outFileUri)
        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(mBundle)
        cropImageForResult.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private var cropImageForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val resultUri =
                        data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    // The output Uri is a file Uri, so its path is the cropped PNG's location on
                    // disk, which BlurImageActivity receives under "PATH".
                    val uriPath = resultUri!!.path
                    val intent = Intent(this@PreviewThemeActivity, BlurImageActivity::class.java)
                    intent.putExtra("PATH", uriPath)
                    startActivity(intent)
                }
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cropping starts only for a successful pick that carries a content Uri.
        if (requestCode == PICK_IMAGE && data != null && data.data != null && resultCode == Activity.RESULT_OK) {
            val filePath: Uri? = data.data
            if (filePath != null) {
                startCropActivity(filePath)
            }
        }

        if (requestCode == PICK_IMAGE) {
            // A result of 0 means the pick was cancelled; the list is rebuilt from the saved
            // setting so the highlight matches backgroundInApp again.
            if (resultCode == 0) {
                mListTheme.clear()
                for (item in ThemeUtils.mListThemeID) {
                    val theme = Theme(item, false)
                    if (item == baseConfig.backgroundInApp) {
                        theme.isSelected = true
                    }
                    mListTheme.add(theme)
                }
                adapterTheme.updateTheme(mListTheme)
            }
        }
    }

    override fun onBackPressed() {
        // The interstitial callback is empty and super runs immediately, so closing the activity
        // does not wait for the ad.
        AdsFullNew.getInstance().showInterstitial(this) {
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewThemeBinding.inflate(layoutInflater)
        val view: ConstraintLayout = binding.root
        setContentView(view)
        initData()
        initAction()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume keeps the highlight and preview in step with baseConfig
        // changes made while another screen was in front.
        mListTheme.clear()
        for (item in ThemeUtils.mListThemeID) {
            val theme = Theme(item, false)
            if (item == baseConfig.backgroundInApp) {
                theme.isSelected = true
            }
            mListTheme.add(theme)
        }
        // In custom-image mode, the stored file is reloaded as the preview background each time
        // the activity resumes.
        if (baseConfig.backgroundInApp == baseConfig.not_use_theme_in_app) {
            mListTheme.first().isSelected = true
            try {
                val uri = Uri.fromFile(baseConfig.backgroundImageLibrary?.let { File(it) })
                val originalDrawable = Drawable.createFromStream(
                    contentResolver
                        .openInputStream(uri), uri.toString()
                )
                binding.imvThemeApp.background = originalDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        adapterTheme.updateTheme(mListTheme)
    }

    fun selectTheme(theme: Theme, position: Int) {
        // The first entry opens the gallery to pick a custom background
        if (position == 0) {

            selectImageFromLibrary()
        } else {
            // Saves the id, then applies it both to the whole window and to the preview view.
            baseConfig.backgroundInApp = theme.id
            window.decorView.setBackgroundResource(theme.id)
            binding.imvThemeApp.setBackgroundResource(theme.id)
        }
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The loaded bitmap becomes the preview's image, drawn over the background that the themes
     * set; a failed load is ignored and leaves the image empty.
     */
    private fun setImageBitmap() {
        LoadUtils.getBitmapFromPath(
            this,
            pathScreenShort,
            object : LoadUtils.OnLoadBitmapListener {
                override fun onLoadSuccess(bitmap: Bitmap?, pathSuccess: String) {
                    binding.imvThemeApp.setImageBitmap(bitmap)
                }

                override fun onLoadFailed(pathFailed: String) {

                }

            })
    }
}
