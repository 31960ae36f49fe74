/*
 * Lets the user blur and darken an image file named in the launching intent, then save the result
 * as the app's background image. onCreate reads the path, paints the raw image behind the window,
 * loads it through LoadUtils and shows a radius-8 RenderScript blur under a black colour filter
 * whose alpha prefix is held in FIRST_COLOR. Two seek bars re-blur from the unblurred bitmap and
 * change the overlay's alpha when released. The apply button hands blurBitmap, R.color.black and
 * alpha to ChangeColorBitmapAsync on a worker thread. When onChangeComplete is called, it shows
 * the returned bitmap, writes the ImageView's bitmap as a JPEG, stores that path in baseConfig and
 * finishes.
 */
package com.ak41.mp3playerx.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.view.MenuItem
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.data.loader.ChangeColorBitmapAsync
import com.ak41.mp3playerx.databinding.ActivityBlurImageBinding
import com.ak41.mp3playerx.utils.LoadUtils
import com.simplemobiletools.commons.extensions.baseConfig
import es.dmoral.toasty.Toasty
import java.io.File
import java.io.FileOutputStream

class BlurImageActivity : AppCompatActivity(), ChangeColorBitmapAsync.CallbackChangeColor {
    private lateinit var binding: ActivityBlurImageBinding

    /**
     * File path read from the "PATH" extra; setBackgroundImage and setDefaultImage read it, so it
     * must be set first.
     */
    private var imv_gallery: String = ""
    /**
     * Unblurred decoded image; every re-blur starts from this, so radii do not pile up.
     */
    private var bitmap :Bitmap? = null
    /**
     * Latest blurred result, which startTrackLoader passes to ChangeColorBitmapAsync.
     */
    private var blurBitmap: Bitmap? = null
    private var imaDrawable : Drawable? = null
    private var trackLoader: ChangeColorBitmapAsync? = null
    var t:Thread? =null
    var WALLPAPER_DIRIECT = "ak41mp3_wallpaper"
    /**
     * RGB part of the overlay colour; FIRST_COLOR supplies the "#AA" alpha prefix in front of it.
     */
    val COLORBLACK ="000000"
    var FIRST_COLOR ="#40"
    /**
     * Overlay strength on the 0..255 seek bar scale; the default 65 scales to 25 in setUpBright,
     * which gives the initial prefix "#40".
     */
    var alpha =65
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlurImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.window.statusBarColor = Color.TRANSPARENT

        setSupportActionBar(binding.toolbarBlur)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // initView must come before the two image loaders because both read imv_gallery.
        initView()
        setBackgroundImage()
        setDefaultImage()
        initAction()
    }

    private fun startTrackLoader() {
        trackLoader = ChangeColorBitmapAsync(
            this, this, blurBitmap,
            R.color.black, alpha
        )
        // Reads blurBitmap and alpha as they are when Apply is pressed; later seek bar changes do
        // not reach this loader.
        t = Thread { trackLoader?.loadInBackground() }
        t!!.start()
    }

    /**
     * Builds a RenderScript context, wraps the input in an Allocation and runs the intrinsic blur
     * on RGBA 8-bit elements into an output Allocation of the same type, then copies it into a new
     * ARGB_8888 bitmap. The context is destroyed before returning. A null input returns null
     * without touching RenderScript.
     */
    fun blurBitmap(
        bitmap: Bitmap?,
        radius: Float
    ): Bitmap? {
        if (bitmap != null) {
            val renderScript: RenderScript = RenderScript.create(this)
            val blurInput: Allocation = Allocation.createFromBitmap(
                renderScript, bitmap
            )
            val blurInput1 = ScriptIntrinsicBlur.create(
                renderScript,
                Element.U8_4(renderScript)
            )
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, which is why seekBarBlur
            // caps at 25 and raises 0 to 1.
            blurInput1.setRadius(radius)
            blurInput1.setInput(blurInput)
            val blurOutput: Bitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val blurOutput1: Allocation = Allocation.createTyped(renderScript, blurInput.type)
            blurInput1.forEach(blurOutput1)
            blurOutput1.copyTo(blurOutput)
            renderScript.destroy()
            return blurOutput
        } else {
            return null
        }
    }

    fun blurImage(radius: Float) {
        // The blur runs off the UI thread, and only setImageBitmap is posted back, because views
        // must be changed on the UI thread.
        Thread {
            blurBitmap = blurBitmap(bitmap, radius)
            runOnUiThread { binding.imvImage.setImageBitmap(blurBitmap) }
        }.start()
    }

    fun changeBitmapColor(sourceBitmap: Bitmap?, color: Int): Bitmap? {
        // copy(..., true) gives a mutable bitmap, which Canvas needs. A null source reaches the !!
        // below and throws.
        val resultBitmap = sourceBitmap?.copy(sourceBitmap.config, true)
        val paint = Paint()
        // Multiplies each channel by color and adds 1 to the blue channel; paint.alpha then sets
        // how strongly the filtered copy is drawn over itself.
        val filter = LightingColorFilter(color, 0x00000001)
        paint.colorFilter = filter
        paint.alpha= alpha
        val canvas = Canvas(resultBitmap!!)
        canvas.drawBitmap(resultBitmap, 0F, 0F, paint)
        return resultBitmap
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
           onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setBackgroundImage() {
        try {
            val uri = Uri.fromFile(File(imv_gallery))
            // If the file cannot be opened, the exception path falls back to the bg1 drawable.
            imaDrawable = Drawable.createFromStream(contentResolver.openInputStream(uri), uri.toString())
            window.decorView.background = imaDrawable
        } catch (e: Exception) {
            window.decorView.setBackgroundResource(R.drawable.bg1)
            e.printStackTrace()
        }
    }

    fun setDefaultImage() {
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(
            displaymetrics
        )
        try {
            // Starts at "#40" + "000000", black at alpha 0x40, which matches the default alpha of
            // 65.
            binding.imvImage.setColorFilter(Color.parseColor(FIRST_COLOR + COLORBLACK))
            LoadUtils.getBitmapFromPath(this,imv_gallery, object :LoadUtils.OnLoadBitmapListener{
                override fun onLoadSuccess(bitmap: Bitmap?, pathSuccess: String) {
                    if (bitmap!=null) {
                        this@BlurImageActivity.bitmap = bitmap
                        // Radius 8 matches the blur seek bar's starting progress, so the first
                        // slider position and the image agree.
                        this@BlurImageActivity.blurBitmap = blurBitmap(bitmap, 8F)
                        binding.imvImage.setImageBitmap(blurBitmap)
                    }
                }

                override fun onLoadSuccess(bitmap: Bitmap?, pathSuccess: String, indexSuccess: Int) {

                }

                // A load failure closes the screen, so the user never edits an image that did not
                // load.
                override fun onLoadFailed(pathFailed: String) {
                    Toasty.error(applicationContext,getString(R.string.error)).show()
                    finish()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Maps the brightness percentage to the alpha prefix of the black overlay colour
    fun setUpBright(progress: Int) {
        // Integer scaling: 65 * 100 / 255 = 25, which picks "#40". The ranges share their end
        // values, so the first branch wins; 10 gives "#0D", not "#26".
        val setup_bright = progress * 100 / 255
        if (setup_bright in 0..10) {
            FIRST_COLOR = "#0D"
        } else if (setup_bright in 10..20) {
            FIRST_COLOR = "#26"
        } else if (setup_bright in 20..30) {
            FIRST_COLOR = "#40"
        } else if (setup_bright in 30..40) {
            FIRST_COLOR = "#59"
        } else if (setup_bright in 40..50) {
            FIRST_COLOR = "#73"
        } else if (setup_bright in 50..60) {
            FIRST_COLOR = "#8C"
        } else if (setup_bright in 60..70) {
            FIRST_COLOR = "#A6"
        } else if (setup_bright in 70..80) {
            FIRST_COLOR = "#BF"
        } else if (setup_bright in 80..90) {
            FIRST_COLOR = "#D9"
        } else if (setup_bright in 90..100) {
            FIRST_COLOR = "#F2"
        } else {
            FIRST_COLOR = "#"
        }
        // Only the view's filter changes here; the bitmap itself is left as it is.
        binding.imvImage.setColorFilter(Color.parseColor(FIRST_COLOR + COLORBLACK))
    }

    fun tintImage(
        bitmap: Bitmap,
        color: Int
    ): Bitmap? {
        val paint = Paint()
        paint.alpha = alpha
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult: Bitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmapResult, 0F, 0F, paint)
        return bitmapResult
    }

    fun seekBarBrightness() {
        // Max 255 matches the Paint alpha range that alpha feeds through ChangeColorBitmapAsync.
        binding.seekBrightness.max = 255
        binding.seekBrightness.progress = alpha
        binding.seekBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                var pr =seekBar?.progress ?: 0
                // Applied only when the finger lifts, not on every progress tick.
                setUpBright(pr)
                alpha = pr
            }
        })
    }



    fun seekBarBlur() {
        binding.seekBarBlur.max = 25
        binding.seekBarBlur.progress = 8
        binding.seekBarBlur.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null seek bar falls back to radius 1, and progress 0 is raised to 1 below, so
                // the radius is never 0.
                var pr =seekBar?.progress ?: 1
                if (pr <1){
                    pr =1
                }

                blurImage(pr.toFloat())
            }
        })
    }


    fun initView() {
        // A missing extra turns into the literal text "null" rather than a Kotlin null, and that
        // text is used as the path.
        imv_gallery = intent.getStringExtra("PATH").toString()
    }


    fun initAction() {
        // The click thread only calls startTrackLoader, which starts its own thread for the actual
        // work.
        binding.btnApplyEffect.setOnClickListener {

            val thread = Thread(Runnable {
                startTrackLoader()
        })
            thread.start()

        }
        seekBarBrightness()
        seekBarBlur()
    }
    fun saveImageView() {
        val drawable = binding.imvImage.getDrawable()
        // Only a BitmapDrawable is written out; in every case the screen still finishes below.
        if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            val folder: File? = this@BlurImageActivity.getExternalFilesDir(null)
            // A fixed file name in the app's external files directory, so each save overwrites the
            // previous wallpaper.
            val file = File(folder?.getAbsolutePath(), "wallpaper_gallery_blur.jpg")
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            // Points the library background at the saved file and switches backgroundInApp to
            // not_use_theme_in_app.
            baseConfig.backgroundImageLibrary = file.absolutePath
            baseConfig.backgroundInApp = baseConfig.not_use_theme_in_app
        }

        this.finish()
    }

    override fun onChangeComplete(bitmap: Bitmap?) {
        // Posted to the UI thread because this can be called from the loader's worker thread. The
        // bitmap must be set before saveImageView, because saving reads it back from the
        // ImageView.
        runOnUiThread{
            binding.imvImage.setImageBitmap(bitmap)
            saveImageView()
        }

    }
}
