/*
 * Full-screen player screen that binds to MusicPlayerService and hosts three swipeable pages, at
 * positions 0, 1 and 2, matched to the tvTabList, tvTabSong and tvTabLyrics headers, whose colors
 * follow the selected page. The service reference arrives asynchronously through the
 * ServiceConnection, so any handler using it before binding completes must check the lateinit
 * first. onStart registers with EventBus and reads the "notify" extra. onResume then leaves when
 * the service has stopped and applies any pending ringtone. A sticky StopService event unbinds and
 * closes the screen. When launched from a notification, leaving reopens MainActivity instead of
 * just finishing.
 */
package com.ak41.mp3playerx.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivity2
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.StopService
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.databinding.ActivityPlayerNewBinding
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.dialog.DialogMoreListener
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils
import com.ak41.mp3playerx.ui.fragment.tab_player.player.FragmentLyricsNew
import com.ak41.mp3playerx.ui.fragment.tab_player.player.FragmentNowPlaying
import com.ak41.mp3playerx.ui.fragment.tab_player.player.FragmentPlayerNew
import com.ak41.mp3playerx.utils.AdaptiveBanner
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerActivityNew : BaseActivityNew<ActivityPlayerNewBinding>(), DialogMoreListener {
    override fun getViewBinding(): ActivityPlayerNewBinding {
        return ActivityPlayerNewBinding.inflate(layoutInflater)
    }

    /**
     * True between onServiceConnected and onServiceDisconnected; unbindServicePlayMusic checks it
     * so a connection that never completed is not unbound.
     */
    private var mBound: Boolean = false
    /**
     * Song waiting to be set as ringtone after the user returns from the write-settings screen;
     * onResume retries it until setRingtone clears it.
     */
    private var ringtone: Song? = null
    /**
     * Initial page index, taken from KEY_DISPLAY_PAGER and defaulting to 1, the player page.
     */
    private var currentPager = 1
    /**
     * Holds the "notify" extra, or "none" when absent. Any other value makes resume and stop
     * handling open MainActivity, while pressBack does so only for "open_notifi".
     */
    private var ACTION_NOTIFICATION: String = "none"

    /**
     * Assigned only in onServiceConnected, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var musicPlayerService: MusicPlayerService
    /** Defines callbacks for service binding, passed to bindService()  */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            // The cast relies on MusicPlayerService returning a MusicServiceBinder from its
            // onBind.
            musicPlayerService = (service as MusicPlayerService.MusicServiceBinder).service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running.
     */
    private fun bindService() {
        Intent(this, MusicPlayerService::class.java).also { intent ->
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun initAction() {
        binding.ivMore.setSafeOnClickListener {
            // Binding is asynchronous, so a tap can arrive before the service is connected or
            // while no song is loaded.
            if(!::musicPlayerService.isInitialized || musicPlayerService.curentSong == null) return@setSafeOnClickListener
            // The callback refreshes the service's player thumbnail after a popup action
            // completes.
            PopupWindowUltils().showPopupMorePlayer(it, musicPlayerService.curentSong!!,  this){
                musicPlayerService.updateThumbPlayer()
            }
        }
        binding.tvTabList.setSafeOnClickListener {
            // Tab indices must match the positions PagerAdapter.createFragment maps.
            bindingNullable?.viewPager?.currentItem = 0
        }
        binding.tvTabSong.setSafeOnClickListener {
            bindingNullable?.viewPager?.currentItem = 1
        }
        binding.tvTabLyrics.setSafeOnClickListener {
            bindingNullable?.viewPager?.currentItem = 2
        }
        binding.ivBack.setSafeOnClickListener {
            pressBack()
        }
    }

    override fun initView() {
        bindService()

        // Read before createViewPager so the pager opens on the requested page.
        currentPager = intent.getIntExtra(KEY_DISPLAY_PAGER, 1)
        createViewPager()

        AdaptiveBanner.initBannerAds(this, binding.adView, getString(R.string.ads_banner_player_2025))
    }

    private fun createViewPager() {
        bindingNullable?.viewPager?.adapter =
            PagerAdapter(
                this,
                3
            )
        bindingNullable?.viewPager?.currentItem = currentPager

        bindingNullable?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTab(position)
            }
        })
    }

    /**
     * Exceptions from unbindService are swallowed, so an unbind the system rejects cannot crash
     * onDestroy or the stop handler.
     */
    private fun unbindServicePlayMusic() {
        if(mBound) {
            try{
                unbindService(connection)

            }catch (e: Exception) {

            }
        }
    }

    /**
     * The selected tab is opaque white and the others are white at alpha 0x80, which is 128 of
     * 255, about half transparent.
     */
    private fun updateTab(position: Int) {
        bindingNullable?.run {
            when (position) {
                0 -> {
                    tvTabList.setTextColor(Color.parseColor("#ffffff"))
                    tvTabSong.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTabLyrics.setTextColor(Color.parseColor("#80FFFFFF"))
                }
                1 -> {
                    tvTabList.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTabSong.setTextColor(Color.parseColor("#ffffff"))
                    tvTabLyrics.setTextColor(Color.parseColor("#80FFFFFF"))
                }
                2 -> {
                    tvTabList.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTabSong.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTabLyrics.setTextColor(Color.parseColor("#ffffff"))
                }
            }
        }
    }

    override fun onAddToPlayNext(song: Song?, message: String?) {
    }

    override fun onDeleteSongFromPlaylist(song: Song?) {

    }

    override fun onEditTagsSong(song: Song?) {

    }

    /**
     * Closes the player when the queue is empty, or when its single remaining song has the same
     * path as the deleted one. The comparison is case-sensitive, so a queue holding only
     * "/a/B.mp3" closes for a deleted "/a/B.mp3" but not for "/a/b.mp3".
     */
    override fun onDeleteSongSuccessFull(song: Song?) {
        if (musicPlayerService.listAudio.isEmpty()) {
            pressBack()
        } else {
            if (musicPlayerService.listAudio.size == 1) {
                if (song?.getmSongPath().equals(
                        musicPlayerService.listAudio[0].getmSongPath(),
                        ignoreCase = false
                    )
                ) {
                    pressBack()
                }
            }
        }
    }

    override fun onDestroy() {
        // The adapter is detached before unbinding, while the binding still exists.
        bindingNullable?.viewPager?.adapter = null
        unbindServicePlayMusic()
        super.onDestroy()
    }

    override fun onRequestDeleteFile(song: Song?) {
        // The song goes into the shared static BaseActivity2.removeItemSong before the delete
        // request, and that field is then passed as a one-item list.
        BaseActivity2.removeItemSong = song
        onDeleteFileAndroid11(arrayListOf(BaseActivity2.removeItemSong!!))
    }


    override fun onNeedPermisionWriteSetting(ringtone: Song?) {
        // Opens the system page where the user grants this package permission to modify system
        // settings; the song is kept so onResume can apply it after returning.
        val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        this.ringtone = ringtone
    }

    override fun onResume() {
        super.onResume()
        // If playback stopped while this screen was hidden, there is nothing to show, so the
        // screen either routes to MainActivity or finishes.
        if(!MusicPlayerService.isServiceRunning) {
            if (ACTION_NOTIFICATION != "none") {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(launchIntent)
            } else {
                finish()
            }
        }
        // On API 23 and above setRingtone clears the pending song whether or not permission was
        // granted, so a refusal shows the error toast only once.
        if(ringtone != null) {
            setRingtone(ringtone!!)
        }
    }

    /**
     * Sticky delivery means a stop posted while this activity was stopped still arrives when
     * onStart registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStopService(event: StopService) {
        if (event.stop) {
            unbindServicePlayMusic()
            if (ACTION_NOTIFICATION != "none") {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(launchIntent)
            } else {
                finish()
            }
            // Replacing the sticky event with StopService(false) keeps later subscribers from
            // reacting to the same stop.
            EventBus.getDefault().postSticky(StopService(false))
        }
    }

    companion object {
        const val KEY_DISPLAY_PAGER = "KEY_DISPLAY_PAGER"
        /**
         * displayPager should be 0, 1 or 2; any other value is used as the initial item as passed.
         */
        fun start(context: Context, displayPager: Int = 1) {
            val intent = Intent(context, PlayerActivityNew::class.java)
            intent.putExtra(KEY_DISPLAY_PAGER, displayPager)
            context.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // Re-read on every start, so the routing choice follows the intent that launched the
        // activity.
        ACTION_NOTIFICATION = intent.getStringExtra("notify") ?: "none"
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Positions beyond 2 fall back to the player fragment.
     */
    inner class PagerAdapter(fa: FragmentActivity, val size: Int) :
        FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FragmentNowPlaying()
                1 -> FragmentPlayerNew()
                2 -> FragmentLyricsNew()
                else -> FragmentPlayerNew()
            }
        }

        override fun getItemCount(): Int = size
    }

    override fun pressBack() {
        // Only "open_notifi" relaunches MainActivity here; CLEAR_TOP with SINGLE_TOP reuses an
        // existing MainActivity instead of stacking a new one.
        if (ACTION_NOTIFICATION == "open_notifi") {
            val launchIntent = Intent(this@PlayerActivityNew, MainActivity::class.java)
            launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(launchIntent)
            finish()
        } else {
            finish()
        }
        // The exit animation slides the player down and is applied on both branches.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }


    /**
     * Below API 23 nothing is applied and the pending ringtone stays set.
     */
    fun setRingtone(ringtone: Song) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                ToastUtils.error(this, getString(R.string.txt_need_permission))
            } else {
                // Only path, title, artist and duration are copied into a fresh Song before it is
                // handed to MusicUtils.setRingtone.
                val song = Song()
                song.setmSongPath(ringtone.getmSongPath())
                song.title = ringtone.title
                song.artist = ringtone.artist
                song.duration = ringtone.duration
                // 3 = ringtone and notification sound
                MusicUtils.setRingtone(song, this, 3)
            }
            this.ringtone = null
        }
    }


}
