/*
 * The fragment runs a player screen around MusicPlayerService: it binds to the service and, once
 * connected, passes it the title, artist, play button, time labels, seek bar, heart, artwork and
 * timer views so the service can drive them. Play/pause, previous and next are sent as action
 * intents through startService, while seeking, shuffling and favorite checks call the bound
 * service directly. Shuffle and repeat state live in preferenceUtils and are read back into the
 * icons in initView, after the repeat popup and on a sticky ResetActivity event. Favorites are
 * written through a SongListDao and each change is announced with an UpdatePlaylist event.
 */
package com.ak41.mp3playerx.ui.fragment.tab_player.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseFragmentNew
import com.ak41.mp3playerx.bus.AddToLoveSong
import com.ak41.mp3playerx.bus.ResetActivity
import com.ak41.mp3playerx.bus.UpdatePlaylist
import com.ak41.mp3playerx.database.SongListDao
import com.ak41.mp3playerx.database.SongListSqliteHelper
import com.ak41.mp3playerx.databinding.FragmentPlayerBinding
import com.ak41.mp3playerx.service.MusicPlayerService
import com.ak41.mp3playerx.ui.activity.EqualizerActivity
import com.ak41.mp3playerx.ui.activity.MainActivity
import com.ak41.mp3playerx.ui.dialog.DialogFavorite
import com.ak41.mp3playerx.ui.dialog.DialogTimer
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils
import com.ak41.mp3playerx.utils.ToastUtils
import com.ak41.mp3playerx.utils.ViewUtils
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.sun.easysnackbar.EasySnackBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentPlayerNew : BaseFragmentNew<FragmentPlayerBinding>(FragmentPlayerNewBindingInflater) {
    /**
     * Set true only in onServiceConnected and false in onServiceDisconnected;
     * unbindServicePlayMusic checks it, so no unbind is attempted before a connection has arrived.
     */
    private var mBound = false
    private var songListDao: SongListDao? = null
    /**
     * Assigned in initView; the volume button relies on it, and any failure there is caught by its
     * try block.
     */
    private lateinit var am: AudioManager
    private var songListSqliteHelper: SongListSqliteHelper? = null
    internal lateinit var dialogPlaylist: DialogFavorite
    /**
     * Null until the binding callback arrives, so most calls use ?. and a tap made before that
     * does nothing.
     */
    internal var musicPlayerService: MusicPlayerService? = null

    override fun initAction() {
        binding.ivFavorite.setSafeOnClickListener {

            try {
                // Only a false result takes the add branch; a null service yields null, which is
                // not false, so the delete branch runs instead.
                if (musicPlayerService?.checkLoveSong() == false) {
                    //add to love song
                    val check: Long? = songListDao?.insertFavoriteSong(musicPlayerService?.getCurentSong())
                    // A row id of -1 from the insert is treated as the song already being stored,
                    // so the warning toast is shown and the icon is left unchanged.
                    if (check != (-1).toLong()) {
                        binding.ivFavorite.setImageResource(R.drawable.ic_favorite_on)
                        ToastUtils.success(requireContext(), getString(R.string.add_to_love_song_done))
                    } else {
                        ToastUtils.warning(requireContext(), getString(R.string.song_exist))
                    }
                } else {
                    //delete from love song
                    binding.ivFavorite.setImageResource(R.drawable.ic_favorite_off)
                    songListDao?.deleteFavoriteSong(musicPlayerService?.getCurentSong())
                    ToastUtils.success(requireContext(), getString(R.string.delete_love_song_done))
                }
                // Posted after either branch so that UpdatePlaylist subscribers can reload their
                // lists; an exception in either branch skips this post and the animation.
                EventBus.getDefault().post(UpdatePlaylist("UPDATE"))
                animateHeartButton(binding.ivFavorite)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.error(requireContext(), getString(R.string.error))
            }
        }

        binding.ivAddPlaylist.setSafeOnClickListener {
            // A new dialog is built on every tap and kept in the internal lateinit field, which is
            // unset until the first tap.
            dialogPlaylist = DialogFavorite(requireContext(), FragmentPlayerNewFavoriteDialogListener(this@FragmentPlayerNew))

            dialogPlaylist.showDialogAddSong(musicPlayerService?.getCurentSong(), true)
            // On dismiss, resetView restores the constraints of llTest.
            dialogPlaylist.setCallBackDismissDialog {
                resetView()
            }
        }

        binding.ivEqualizer.setSafeOnClickListener {
            startActivity(Intent(requireContext(), EqualizerActivity::class.java))
        }
        binding.ivTimer.setSafeOnClickListener {
            // The timer dialog needs a live service, so the tap is ignored until the binding has
            // completed.
            val service = musicPlayerService ?: return@setSafeOnClickListener
            DialogTimer(
                requireActivity(),
                FragmentPlayerNewTimerSetCallback(this@FragmentPlayerNew),
                FragmentPlayerNewTimerDismissCallback(this@FragmentPlayerNew),
                service
            ).show()
        }

        binding.ivVolume.setSafeOnClickListener {
            try {
                // The current level is read and written back unchanged; the only effect of
                // FLAG_SHOW_UI is to show the system volume panel.
                val volumeLevel: Int =
                    am.getStreamVolume(AudioManager.STREAM_MUSIC)
                am.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volumeLevel,
                    AudioManager.FLAG_SHOW_UI
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        binding.includeControlPlayer.ivShuffle.setSafeOnClickListener {
            shuffleMusic()
        }

        binding.includeControlPlayer.ivPrive.setSafeOnClickListener {
            prive()
        }

        binding.includeControlPlayer.ivRepeat.setSafeOnClickListener {
            // The tapped view is passed to the popup, and the chosen mode comes back through the
            // callback object that holds this fragment.
            PopupWindowUltils().showPopupLoopSong(it, false, FragmentPlayerNewRepeatModeCallback(this@FragmentPlayerNew))
        }

        binding.includeControlPlayer.ivNext.setSafeOnClickListener {
            next()
        }

        binding.includeControlPlayer.ivPlayPause.setSafeOnClickListener {
            playAudio()
        }

        binding.includeControlPlayer.
        seekBarDuration.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    i: Int,
                    fromUser: Boolean
                ) {
                    // Progress set from code arrives with fromUser false and is ignored, so
                    // updating the bar does not cause a seek; only a drag reaches seekMusic.
                    if (fromUser) {
                        musicPlayerService?.seekMusic(i)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })


        // initView sets the shuffle icon, and this sets the alpha: full opacity for on, 0.5 for
        // off.
        if (preferenceUtils.getBoolean("shuffle_music")) {
            binding.includeControlPlayer.ivShuffle.setAlpha(1f)

        } else {
            binding.includeControlPlayer.ivShuffle.setAlpha(0.5f)
        }
    }

    override fun initView() {
        // The binding is asynchronous; onServiceConnected arrives later and only then calls
        // serviceConnected, so nothing below may depend on musicPlayerService.
        bindService()
        // Both subscribers are sticky, so the last posted AddToLoveSong or ResetActivity is
        // delivered as soon as this registration runs; unregistration happens in onDestroy.
        EventBus.getDefault().register(this)
        am = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The DAO opens the helper under the "DEFAULT_FAVORITE" name, and the favorite button
        // writes through it.
        songListSqliteHelper = SongListSqliteHelper(requireContext(), "DEFAULT_FAVORITE")
        songListDao = SongListDao(songListSqliteHelper!!)
        binding.tvNameSong.setSelected(true)

        //set shuffle button status
        if (preferenceUtils.getBoolean("shuffle_music")) {
            binding.includeControlPlayer.ivShuffle.setImageResource(R.drawable.ic_shuffle_on)
        } else {
            binding.includeControlPlayer.ivShuffle.setImageResource(R.drawable.ic_shuffle)

        }

        //set first repeat status
        if (preferenceUtils.getInt("loop_music") == 2) {
            // loop_music maps to icons as 2 to repeat_one_finish, 3 to repeat_one, 0 to
            // repeat_all_finish, and any other value, such as 1, to repeat_all; setupRepeatView
            // uses the same mapping but animates the change.
            binding.includeControlPlayer.ivRepeat.setImageResource(R.drawable.ic_repeat_one_finish)
        } else if (preferenceUtils.getInt("loop_music") == 3) {
            binding.includeControlPlayer.ivRepeat.setImageResource(R.drawable.ic_repeat_one)
        } else if (preferenceUtils.getInt("loop_music") == 0) {
            binding.includeControlPlayer.ivRepeat.setImageResource(R.drawable.ic_repeat_all_finish)
        } else {
            binding.includeControlPlayer.ivRepeat.setImageResource(R.drawable.ic_repeat_all)
        }
    }

    /**
     * Holds the binding callbacks; the same object must be passed to unbindService later.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            lassName: ComponentName,
            service: IBinder
        ) {
            // The cast works only because the service returns its MusicServiceBinder from a local,
            // in-process binding.
            musicPlayerService = (service as MusicPlayerService.MusicServiceBinder).service
            mBound = true
            serviceConnected()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * Spins the view 0 to 360 degrees in 300 ms, then scales X and Y together from 0.2 to 1 in
     * another 300 ms, for 600 ms in all.
     */
    private fun animateHeartButton(v: View) {
        val animatorSet = AnimatorSet()
        val rotationAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(v, "rotation", 0f, 360f)
        rotationAnim.duration =
            300
        rotationAnim.interpolator = AccelerateInterpolator()
        val bounceAnimX: ObjectAnimator =
            ObjectAnimator.ofFloat(v, "scaleX", 0.2f, 1f)
        bounceAnimX.duration = 300
        bounceAnimX.interpolator = AccelerateInterpolator()
        val bounceAnimY: ObjectAnimator =
            ObjectAnimator.ofFloat(v, "scaleY", 0.2f, 1f)
        bounceAnimY.duration = 300
        bounceAnimY.interpolator = AccelerateInterpolator()
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim)
        animatorSet.start()
    }




    private fun bindService() {
        val intent = Intent(requireContext(), MusicPlayerService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the result comes back through the
        // connection object.
        requireContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun playAudio() {
        val intent = Intent(requireActivity(), MusicPlayerService::class.java)
        // Each control sends only an action string; startService delivers it to the service's
        // onStartCommand, which decides what to do.
        intent.action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE"
        requireActivity().startService(intent)
    }

    private fun prive() {
        val intent = Intent(requireActivity(), MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.PRIVE"
        requireActivity().startService(intent)
    }

    private fun next() {
        val intent = Intent(requireActivity(), MusicPlayerService::class.java)
        intent.action = "com.xturn.mp3equalizer.ACTION.NEXT"
        requireActivity().startService(intent)

    }

    internal fun resetView() {
        // Attaches llTest below tvArtist and above the control bar; requestLayout is needed
        // because editing the params in place does not trigger a new layout.
        val params = binding.llTest.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = binding.tvArtist.id
        params.bottomToTop = R.id.includeControlPlayer
        binding.llTest.requestLayout()
    }

    private fun serviceConnected() {
        // The connection can arrive after the view is gone, so the views are handed over only
        // while bindingNullable is non-null.
        bindingNullable?.let { currentBinding ->
            musicPlayerService?.setUIFragmentPlayer(
                currentBinding.tvNameSong, currentBinding.tvArtist,
                currentBinding.includeControlPlayer.ivPlayPause, currentBinding.includeControlPlayer.tvDuration, currentBinding.includeControlPlayer.tvCurrentTime, currentBinding.includeControlPlayer.seekBarDuration,
                currentBinding.ivFavorite, currentBinding.ivThumbCircle, currentBinding.ivThumb, currentBinding.ivTimer
            )

            // Only the on icon is set here; an off timer leaves whatever image the layout or
            // service set.
            if (preferenceUtils.isTimerOn()) {
                currentBinding.ivTimer.setImageResource(R.drawable.ic_timer_on)
            }
        }
    }

    internal fun setupRepeatView() {
        if (preferenceUtils.getInt("loop_music") == 2) {
            ViewUtils.ImageViewAnimatedChange(requireContext(), binding.includeControlPlayer.ivRepeat, ViewUtils.getBitmapFromVectorDrawable
                (requireContext(), R.drawable.ic_repeat_one_finish))
        }else if (preferenceUtils.getInt("loop_music") == 3) {
            ViewUtils.ImageViewAnimatedChange(requireContext(), binding.includeControlPlayer.ivRepeat, ViewUtils.getBitmapFromVectorDrawable
                (requireContext(), R.drawable.ic_repeat_one))
        }else if (preferenceUtils.getInt("loop_music") == 0) {
            ViewUtils.ImageViewAnimatedChange(requireContext(), binding.includeControlPlayer.ivRepeat, ViewUtils.getBitmapFromVectorDrawable
                (requireContext(), R.drawable.ic_repeat_all_finish))
        }else {
            ViewUtils.ImageViewAnimatedChange(requireContext(), binding.includeControlPlayer.ivRepeat, ViewUtils.getBitmapFromVectorDrawable
                (requireContext(), R.drawable.ic_repeat_all))
        }
        // After the icon changes, the service is told to refresh its next-song view, which is
        // skipped while it is unbound.
        if (musicPlayerService != null) {
            musicPlayerService!!.setViewSongNext()
        }
    }

    @SuppressLint("WrongConstant")
    private fun showSnackbarNoti(msg: String) {
        // Inflates custom_snackbar2 as the snackbar content; its message view must exist, since
        // the !! throws otherwise, and 0 is passed as the duration.
        val view = EasySnackBar.convertToContentView(binding.root,R.layout.custom_snackbar2)
        val tvSnack = view.findViewById<TextView>(R.id.tvMesSnack)!!
        val ivSnack = view.findViewById<ImageView>(R.id.ivSnack)
        tvSnack.text = msg
        EasySnackBar.make(binding.root, view, 0).show()
    }

    private fun shuffleMusic() {
        // Turning shuffle off writes the preference before telling the service; turning it on
        // calls the service first, then writes the preference and updates the icon, alpha and
        // snackbar.
        if (preferenceUtils.getBoolean("shuffle_music")) {
            preferenceUtils.putBoolean("shuffle_music", false)
            ViewUtils.ImageViewAnimatedChange(requireContext(), binding.includeControlPlayer.ivShuffle, ViewUtils.getBitmapFromVectorDrawable
                (requireContext(), R.drawable.ic_shuffle))
            binding.includeControlPlayer.ivShuffle.setAlpha(0.5f)
            musicPlayerService?.shuffleMusicFromActivityPlayer(false)
            showSnackbarNoti(getString(R.string.noti_shuffle_off))
        } else {
            musicPlayerService?.shuffleMusicFromActivityPlayer(true)
            preferenceUtils.putBoolean("shuffle_music", true)
            ViewUtils.ImageViewAnimatedChange(requireContext(), binding.includeControlPlayer.ivShuffle, ViewUtils.getBitmapFromVectorDrawable
                (requireContext(), R.drawable.ic_shuffle_on))
            binding.includeControlPlayer.ivShuffle.setAlpha(1f)
            showSnackbarNoti(getString(R.string.noti_shuffle_on))
        }
    }

    private fun unbindServicePlayMusic() {
        // Unbinding errors are swallowed, so a connection already released by the system does not
        // crash onDetach.
        if (mBound) {
            try {
                requireActivity().unbindService(connection)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * The heart state is recomputed from the service, not from the event; a sticky event delivered
     * before the binding shows the off icon.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddToLoveSong(song: AddToLoveSong?) {


        if (musicPlayerService?.checkLoveSong() == true) {
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_on)
        } else {
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_off)

        }
        animateHeartButton(binding.ivFavorite)
    }

    override fun observerViewModel() {
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun resetActivity(event: ResetActivity) {
        // Only reset requests for "PlayerActivityNew" are handled here; others are ignored.
        if (event.isReset && event.nameActivity == "PlayerActivityNew") {
            if (musicPlayerService != null) {
                if (musicPlayerService?.checkLoveSong() == true) {
                    bindingNullable?.ivFavorite?.setImageResource(R.drawable.ic_favorite_on)
                } else {
                    bindingNullable?.ivFavorite?.setImageResource(R.drawable.ic_favorite_off)
                }
            }
            // The let only checks that the view still exists, and setupRepeatView reapplies the
            // repeat icon and notifies the service.
            bindingNullable?.includeControlPlayer?.ivRepeat?.let { setupRepeatView() }

            bindingNullable?.includeControlPlayer?.ivShuffle?.let { //set status shuffle
                if (preferenceUtils.getBoolean("shuffle_music")) {
                    binding.includeControlPlayer.ivShuffle.setImageResource(R.drawable.ic_shuffle_on)
                } else {
                    binding.includeControlPlayer.ivShuffle.setImageResource(R.drawable.ic_shuffle)

                }
            }
            // Replaces the sticky event with a false copy, so later registrations are not handed
            // the same reset again.
            EventBus.getDefault().postSticky(ResetActivity(false, "PlayerActivityNew"))
        }
    }


    override fun onDestroy() {
        // Paired with the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDetach() {
        // The service stops its animation before the binding is released, while the reference is
        // still held.
        if (musicPlayerService != null) musicPlayerService!!.resetAnimation()
        unbindServicePlayMusic()
        super.onDetach()
    }

    /**
     * Filled in onStart from the host activity's "notify" extra, or "none" if that extra is
     * absent.
     */
    private var ACTION_NOTIFICATION = "none"
    override fun onResume() {
        super.onResume()
        // If the service is not running, a screen opened with the notify extra relaunches
        // MainActivity using CLEAR_TOP and SINGLE_TOP; otherwise the host activity is closed.
        if (!MusicPlayerService.isServiceRunning) {
            val notification = ACTION_NOTIFICATION
            if (notification != "none") {
                val mainActivity = Intent(requireContext(), MainActivity::class.java)
                mainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(mainActivity)
            } else {
                requireActivity().finish()
            }
        }

        // On resume the views are handed to the service again, but only once it is bound and the
        // view exists.
        if (musicPlayerService != null && bindingNullable != null) musicPlayerService?.onResumUIFragmentPlayer(
            bindingNullable!!.tvNameSong, bindingNullable!!.tvArtist, bindingNullable!!.includeControlPlayer.ivPlayPause,
            bindingNullable!!.includeControlPlayer.tvDuration, bindingNullable!!.includeControlPlayer.tvCurrentTime,
            bindingNullable!!.includeControlPlayer.seekBarDuration, bindingNullable!!.ivFavorite, bindingNullable!!.ivThumbCircle, bindingNullable!!.ivThumb,bindingNullable!!.ivTimer
        )
    }

    override fun onStart() {
        super.onStart()
        ACTION_NOTIFICATION = requireActivity().intent.getStringExtra("notify") ?: "none"
    }


}
