/*
 * Shows the mobile YouTube site in a WebView so the user can browse and search videos, and binds
 * to MusicPlayerService so local playback can be paused before a video opens. onViewCreated binds
 * the service, sets up the WebView and its clients, and loads the home page. setSearchView turns
 * query text into a results URL, loads it through loadLink1 and posts a sticky ShowDropSuggest
 * event. The service connection fills musicPlayerService and mBound, which onActivityResult and
 * onDestroy read. When the overlay-permission screen from permission() returns with access
 * granted, music is paused if it is playing and YoutubePlayerActivity is started with idVideo and
 * mTitle.
 */
package com.ak41.mp3playerx.ui.fragment.tab_search

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.HistoryVideoAdapter
import com.ak41.mp3playerx.bus.ShowDropSuggest
import com.ak41.mp3playerx.database.YoutubeVideoDao
import com.ak41.mp3playerx.database.YoutubeVideoHelper
import com.ak41.mp3playerx.databinding.FragmentSearchVideoBinding
import com.ak41.mp3playerx.extension.visibleIf
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.YoutubePlayerActivity
import com.ak41.mp3playerx.utils.MusicUtils

import java.net.URLEncoder
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

class FragmentSearchVideo : Fragment(), View.OnTouchListener {
    private var _binding: FragmentSearchVideoBinding? = null
    private var musicPlayerService: MusicPlayerService? = null
    /**
     * Set to true only in onServiceConnected and back to false on disconnect;
     * unbindServicePlayMusic checks it so it only unbinds after a connection has arrived.
     */
    private var mBound: Boolean = false
    /**
     * The callbacks arrive on the main thread some time after bindService returns. Until then
     * musicPlayerService is null, and the non-null assertion in onActivityResult depends on the
     * connection having arrived first.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Cast the IBinder to get the MusicPlayerService instance
            val binder = service as MusicPlayerService.MusicServiceBinder
            // Keeps the instance the binder exposes, so calls such as isPlay go straight to the
            // service object.
            musicPlayerService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is reset here; musicPlayerService keeps its last value.
            mBound = false
        }
    }
    private var youtubeVideoDao: YoutubeVideoDao? = null
    private var youtubeVideoHelper: YoutubeVideoHelper? = null
    private var idVideo = ""
    private var mHistoryAdapter: HistoryVideoAdapter? = null
    private var urlSearch = ""
    /**
     * BIND_AUTO_CREATE creates the service if it is not running. If the fragment has no context,
     * the safe call skips the bind.
     */
    private fun bindService() {
        val intent = Intent(context, MusicPlayerService::class.java)
        context?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun checkInternet(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED)
    }

    private fun unbindServicePlayMusic() {
        if (mBound) {
            // Detach our existing connection.
            try {
                // Any exception from unbinding is swallowed, and mBound is left unchanged.
                context?.unbindService(connection)
            } catch (e: Exception) {
            }
        }
    }

    fun getYouTubeId(url: String): String {
        val regExp = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(regExp)
        val matcher = compiledPattern.matcher(url)
        val valueNeed = if (matcher.find()) {
            matcher.group()
        } else ""
        return valueNeed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code used by permission(). resultCode is ignored, and the grant is
        // read again from canDrawOverlays. Below API 23 nothing happens.
        if (requestCode == 99) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    // When music is playing, playAudio sends the play/pause action, so local audio
                    // stops before the video activity opens.
                    if (musicPlayerService!!.isPlay()) {
                        playAudio()
                    }
                    val i = Intent(
                        activity,
                        YoutubePlayerActivity::class.java
                    )
                    i.putExtra("id_video", idVideo)
                    i.putExtra("title_video", mTitle)
                    startActivity(i)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding getter asserts non-null, so it can be used only after this assignment.
        _binding = FragmentSearchVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the bindService call in onViewCreated.
        unbindServicePlayMusic()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when online, so returning to the tab refreshes the page instead of showing
        // a load error. The label below is recomputed with a second connectivity check.
        if (MusicUtils.checkInternet(requireContext())) {
            bindingNullable?.webViewSearchVideo?.reload()
        }
        binding.tvNoInternet.visibility =
            if (MusicUtils.checkInternet(requireContext())) View.GONE else View.VISIBLE

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindService()
        // If the view binding is already gone, all WebView setup is skipped.
        bindingNullable?.webViewSearchVideo?.apply {

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowContentAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.setSupportMultipleWindows(true)
            settings.setSupportZoom(true)
            settings.displayZoomControls = false
            settings.setDatabaseEnabled(true)
            // Uses the device's default WebView user agent for this context.
            settings.userAgentString = WebSettings.getDefaultUserAgent(context)
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Title changes act as a per-page hook to refresh the offline label. The guard
                    // matters because the callback can arrive after detachment, when
                    // requireContext would throw.
                    if (isAdded && !isDetached && this@apply.context != null) {
                        // Only touch the context while the fragment is still attached
                        bindingNullable?.tvNoInternet?.visibleIf(!MusicUtils.checkInternet(requireContext()))

                    }

                }
            }
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_DOWN) {
                    EventBus.getDefault().post("HIDE_KEYBOARD")

                }
                false
            }
            webViewClient = object : WebViewClient() {

                override fun onRenderProcessGone(
                    view: WebView,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    // Returning true tells WebView the app has handled the renderer loss;
                    // otherwise the app process is killed. The dead view is taken out of its
                    // parent and destroyed, and tvError is shown in its place.
                    if (bindingNullable?.webViewSearchVideo == view) {
                        val parent = bindingNullable?.webViewSearchVideo?.parent as ViewGroup
                        parent.layoutParams
                        parent.removeView(bindingNullable?.webViewSearchVideo)
                        view.destroy()
                        binding.tvError.visibility = View.VISIBLE
                    }
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url.toString();
                    if (url.startsWith("intent://") || url.startsWith("vnd.youtube://")) {
                        try {
                            val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // Web content may only open browsable activities
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing the component and selector means the intent cannot name a
                            // target directly; it resolves by its action and data among browsable
                            // activities.
                            intent.component = null
                            intent.selector = null
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent);
                        } catch (e: Exception) {
                            e.printStackTrace();
                            // If parsing or launching fails, false hands the URL back to the
                            // WebView.
                            return false;
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        }
        // Opens the home page once the view is set up; later loads come through setSearchView.
        loadLink1("https://m.youtube.com")
        binding.tvNoInternet.visibility =
            if (MusicUtils.checkInternet(requireContext())) View.GONE else View.VISIBLE
        binding.btnRefresh.setOnClickListener {
            if (MusicUtils.checkInternet(requireContext())) {
                // The label is updated only after a successful check; when offline, only a toast
                // is shown.
                bindingNullable?.webViewSearchVideo?.reload()
                binding.tvNoInternet.visibility =
                    if (MusicUtils.checkInternet(requireContext())) View.GONE else View.VISIBLE
            } else {
                Toast.makeText(context, context?.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When access is already granted, nothing happens here and onActivityResult is never
            // reached. Otherwise the settings screen for this package opens, and its return
            // arrives in onActivityResult with code 99.
            if (!Settings.canDrawOverlays(context)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${context?.packageName}")
                )
                startActivityForResult(intent, 99)
            }
        }
    }

    fun playAudio() {
        val intent = Intent(context, MusicPlayerService::class.java)
        // The service decides what this action does; onActivityResult relies on it toggling
        // playback.
        intent.action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE"
        try {
            context?.startService(intent)
        } catch (ex: Exception) {
            // A plain start may be refused in the background; use a foreground start on O+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ startService can throw while the app is in the background. Below that
                // level, the fallback simply retries the same call.
                context?.startForegroundService(intent)
            } else {
                context?.startService(intent)
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.webViewSearchVideo && event != null) {
            event.action
        }
        return false
    }

    fun setSearchView(newText: String) {
        Log.e("hnv12345999", "setSearchView: " + newText)
        // URLEncoder uses form encoding, so "lo fi" becomes "lo+fi". The URL is built even when
        // the text is empty, but in that case it is not used.
        val url =
            "https://m.youtube.com/results?app=m&theme=dark&search_query=" + URLEncoder.encode(
                newText,
                "UTF-8"
            )
        if (newText.isEmpty()) {
            // Sticky posting means a subscriber that registers later still gets the last
            // suggestion-visibility state.
            EventBus.getDefault().postSticky(ShowDropSuggest(false))
            loadLink1("https://m.youtube.com")
        } else {
            loadLink1(url)
            EventBus.getDefault().postSticky(ShowDropSuggest(true))
        }
    }


    private fun loadLink1(link: String) {
        // Posting to the view defers loadUrl until the view's message queue runs it, so calls made
        // before the view is attached are not lost. The binding is read again inside the runnable
        // because the view may be gone by then.
        bindingNullable?.webViewSearchVideo?.post {
            Log.e("hnv12345999", "loadLink1: " + link)
            bindingNullable?.webViewSearchVideo?.loadUrl(
                link
            )
        }
    }

    @JavascriptInterface
    fun loadLink(idVideo: String) {
        Log.d("TAG", "link: $idVideo")
    }

    private var mTitle = ""

    fun onBackClick(finishListener: () -> Unit) {
        // Calls the listener right away; the WebView's back history is not consulted.
        finishListener.invoke()
    }

    /**
     * Throws if used before onCreateView has set the binding. Callbacks that may run after the
     * view is gone use bindingNullable instead.
     */
    private val binding get() = _binding!!
    private val bindingNullable get() = _binding

}
