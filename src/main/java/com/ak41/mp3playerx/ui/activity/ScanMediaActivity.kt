/*
 * Lets the user choose a minimum track duration, then scans device audio on a background thread
 * through TrackLoader and reports the result. The duration is read from preferences in initView
 * and can be changed with the radio group. When the scan starts, it is handed to the loader as its
 * skip filter. The activity passes itself to TrackLoader as the SongListenner, and
 * onAudioLoadedSuccessful saves the duration, posts a refresh event and updates the views in two
 * timed stages. One button starts the scan and, once isScanDone is set, closes the screen.
 */
package com.ak41.mp3playerx.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.data.loader.TrackLoader
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.ActivityScanMediaBinding
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner
import com.ak41.mp3playerx.utils.AdaptiveBanner
import com.ak41.mp3playerx.utils.AdsFullNew
import com.ak41.mp3playerx.utils.Constants
import com.ak41.mp3playerx.utils.InterstitialAds
import com.ak41.mp3playerx.utils.PreferenceUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import org.greenrobot.eventbus.EventBus

class ScanMediaActivity : BaseActivity2(), SongListenner {

    private var lstMusic = arrayListOf<Song>()
    private var trackLoader: TrackLoader? = null

    // Check if Music Scan Complete
    var isScanDone = false

    // Scan Duration
    var timeScan = 0L

    // Label of the scan duration, empty when scanning all
    private var timeS = ""

    // Thread running the track loader
    var t: Thread? = null

    // View Binding
    private val binding by lazy { ActivityScanMediaBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before setContentView, or Android throws, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        initAction()
    }

    override fun onBackPressed() {
        AdsFullNew.getInstance().showInterstitial(this) {}
        super.onBackPressed()
    }

    fun initView() {
        // With nothing stored this falls back to 30 seconds. A stored value matching none of the
        // three timed constants selects scan-all and leaves the label empty.
        timeScan = PreferenceUtils.getInstance(this).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S)
        when (timeScan) {
            Constants.TIME_SCANNER_30S -> {
                binding.radio30s.isChecked = true
                timeS = getString(R.string._30s)
            }
            Constants.TIME_SCANNER_60S -> {
                binding.radio60s.isChecked = true
                timeS = getString(R.string._60s)
            }
            Constants.TIME_SCANNER_90S -> {
                binding.radio90s.isChecked = true
                timeS = getString(R.string._90s)
            }
            else -> {
                binding.radioScanAll.isChecked = true
                timeS = ""
            }
        }

        AdaptiveBanner.initBannerAds(this, binding.adView)
    }

    fun initAction() {
        binding.ivBack.setSafeOnClickListener { onBackPressed() }
        // The button's action depends on isScanDone: before the scan it starts the animation and
        // loader, after it it shows an interstitial and finishes.
        binding.btnStartScan.setOnClickListener {
            if (isScanDone) {
                InterstitialAds.getInstance().showInterstitial(this) {}
                finish()
            } else {
                binding.ivScanner.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotation))
                binding.btnStartScan.text = getString(R.string.scanning)
                trackLoader = TrackLoader(this, this)
                // The filter is fixed from timeScan at the moment of the tap, so radio changes
                // made after this do not affect the running loader.
                trackLoader?.setFilterSkipDuration(timeScan)
                t = Thread { loadTracks() }
                t!!.start()
            }
        }
        binding.rgScan.setOnCheckedChangeListener { radioGroup, i -> onScanRadioChecked(radioGroup, i) }
    }

    /**
     * The checked id is read from the group rather than from the i argument. Any id other than the
     * four buttons leaves timeScan and timeS unchanged.
     */
    private fun onScanRadioChecked(radioGroup: RadioGroup?, i: Int) {
        when (radioGroup!!.checkedRadioButtonId) {
            R.id.radio30s -> {
                timeScan = Constants.TIME_SCANNER_30S
                timeS = getString(R.string._30s)
            }
            R.id.radio60s -> {
                timeScan = Constants.TIME_SCANNER_60S
                timeS = getString(R.string._60s)
            }
            R.id.radio90s -> {
                timeScan = Constants.TIME_SCANNER_90S
                timeS = getString(R.string._90s)
            }
            R.id.radioScanAll -> {
                timeScan = Constants.TIME_SCANNER_DEF
                timeS = ""
            }
        }
    }

    private fun loadTracks() {
        trackLoader?.loadInBackground()
    }

    override fun onAudioLoadedSuccessful(songs: ArrayList<Song>?) {
        // A null result is stored as an empty list.
        lstMusic = songs ?: arrayListOf()
        isScanDone = true
        EventBus.getDefault().post("RefreshListSong")
        // The duration is persisted only here, after a completed scan, so the next visit
        // preselects it in initView.
        PreferenceUtils.getInstance(this).putLong(Constants.KEY_SCAN, timeScan)
        // These sleeps block the calling thread and stagger the output: the scanned count appears
        // about 1 s after loading ends, and the report follows about 1.2 s later.
        Thread.sleep(1000)
        val binded = binding
        runOnUiThread {
            binded.ivScanner.animation = null
            binded.ivScanner.visibility = View.GONE
            binded.ivScannerFull.visibility = View.GONE
            binded.ctlScanned.visibility = View.VISIBLE
            binded.btnStartScan.text = getString(R.string.done)
            // The count is wrapped in an HTML font tag so that the number shows in red before the
            // label text.
            binded.tvSongScanned.text = Html.fromHtml("<font color='red'>${songs?.size}</font> ${getString(R.string.song_scanned)}")
            binded.rgScan.visibility = View.GONE
        }
        Thread.sleep(1200)
        runOnUiThread(Runnable {
            binding.ctlScanReport.visibility = View.VISIBLE
            // An empty label means scan-all was chosen, so no minimum duration is reported.
            if (timeS == "") {
                binding.tvReportTime.text = getString(R.string.scann_all)
            } else {
                binding.tvReportTime.text = getString(R.string.ignored_less_than) + " " + timeS
            }
        })
    }
}
