/*
 * Runs music playback as a media browser service: it owns a queue of Song objects, one MediaPlayer
 * per loaded song, the audio effects attached to that player, a media session, a foreground
 * notification and many view references that screens hand over so the service can redraw them
 * itself. A song is loaded by setDataSource2, which releases the old player, builds a new one and
 * prepares it. onPrepared then re-applies the effects, refreshes every registered view on the main
 * thread and records play statistics on a background HandlerThread. playSong and pauseSong only
 * queue togglePlayback or updatePausedUi on the main thread, while onCompletion, next and
 * priveSong move songPos according to the loop_music preference. Commands arrive through
 * onStartCommand actions, EventBus events, headset, Bluetooth, screen, audio-focus and shake
 * callbacks, and stopServiceAndCloseNotification tears down the player, timer, session and
 * notification.
 */
package com.ak41.mp3playerx.service;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.NowPlayingAdapter;
import com.ak41.mp3playerx.adapter.SongAdapter;
import com.ak41.mp3playerx.adapter.SongLightAdapter;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.bus.CloseDialog;
import com.ak41.mp3playerx.bus.Control;
import com.ak41.mp3playerx.bus.DisconnectBluetooth;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.bus.SDCardChange;
import com.ak41.mp3playerx.bus.StopService;
import com.ak41.mp3playerx.bus.UpdatePlaylist;
import com.ak41.mp3playerx.bus.UpdateSong;
import com.ak41.mp3playerx.data.model.CustomPreset;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.EqualizerDao;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListPlayedSatusSqliteHelper;
import com.ak41.mp3playerx.database.SongListPlayedStatusDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.database.SqliteHelper;
import com.ak41.mp3playerx.floater.FloatingWindow;
import com.ak41.mp3playerx.listener.CallBackServiceLockScreen;
import com.ak41.mp3playerx.reiceiver.BroadcastControl;
import com.ak41.mp3playerx.ui.activity.LockScreenPlayerActivity;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.setting.ShakeDetector;
import com.ak41.mp3playerx.ui.fragment.tab_player.player.FragmentLyricsNew;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.PreferenceUtils;
import com.ak41.mp3playerx.utils.ToastUtils;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.widget.CircularSeekBar;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.simplemobiletools.commons.extensions.ContextKt;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The service is also the listener for its own MediaPlayer's prepared, error and completion
 * events, for audio focus changes and for messages on its background Handler, so all of those
 * callbacks run on this one object and share its fields. The lint suppression covers the
 * PendingIntent mutability check; every PendingIntent built here still passes FLAG_IMMUTABLE
 * explicitly.
 */
@SuppressLint("UnspecifiedImmutableFlag")
public class MusicPlayerService extends MediaBrowserServiceCompat implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener, Handler.Callback {

    /**
     * The real and the placeholder notification both use this channel ID, and
     * stopServiceAndCloseNotification deletes the channel by this ID on API 26 and later.
     */
    private static final String CHANNEL_NOTIFICATION_ID = "ak41.mp3player.equalizer";
    /**
     * showNotification and createNotificationFake both go into the foreground under this ID, so
     * the real notification replaces the placeholder instead of adding a second entry.
     * setUpNotificationData, setArtWork and the cancel call in stopServiceAndCloseNotification use
     * the same ID.
     */
    public static final int NOTIFICATION_ID = 2291995;
    /**
     * showNotification sets this static flag and stopServiceAndCloseNotification and onDestroy
     * clear it. Next, previous, play-pause and the adapter highlighting all check it, and while it
     * is false they do nothing or pass an empty Song to the adapters.
     */
    public static boolean isServiceRunning = false;
    /**
     * Assigned in onCreate and returned by get, so other components reach the running service
     * through this static reference.
     */
    public static MusicPlayerService sInstance;
    public static final int NOTIFICATION_ID_FAKE = 2881995;
    /**
     * seekMusic sends this message code to the background Handler, and handleMessage returns false
     * for any other code.
     */
    private static final int MSG_BROADCAST_SEEK = 19;
    /**
     * stopPlayer sets this after releasing the player. togglePlayback then reloads the current
     * song and re-posts the notification instead of toggling, and clears the flag.
     */
    private boolean STOP_MUSIC = false;
    private ObjectAnimator anim;
    /**
     * Refresh period, in milliseconds, of the seek bar runnables, so each bar moves about once per
     * second.
     */
    private long mInterval = 1000;
    /**
     * A faster 50 ms period used only by the lock-screen circular seek bar and its time label.
     */
    private long mInterval2 = 50;
    private BroadcastControl broadcastControl;
    /**
     * The queue in playback order, possibly shuffled. songPos indexes this list, and the adapters,
     * the notification and the session all read the current title and artist from it.
     */
    public ArrayList<Song> lstAudio = new ArrayList<>();
    /**
     * The queue in unshuffled order, rebuilt through cloneListAudio so that it holds separate Song
     * objects. shuffleMusicFromActivityPlayer restores lstAudio from it when shuffle is turned off
     * and finds the current song in it by path.
     */
    public ArrayList<Song> lstAudioDefault = new ArrayList<>();
    /**
     * Index into lstAudio. It can be out of range for a moment, for example −1 just before next()
     * increments it, so readers mostly go through getSongPos, which maps any out-of-range value to
     * 0.
     */
    private int songPos = 0;
    /**
     * crateNewPlayer replaces this for every song, and stopSong and stopPlayer set it to null,
     * which is why nearly every use checks it for null first.
     */
    private MediaPlayer player;
    /**
     * The last headset plug state that headsetListener saw. It starts false, so headsetListener
     * reacts only to a change between unplugged and plugged.
     */
    private boolean headsetConnected = false;
    private final IBinder mBinder = new MusicServiceBinder();
    private MediaSessionTracker mMediaSessionTracker;
    private MediaSessionCompat mMediaSessionCompat;
    private Equalizer equalizer;
    private BassBoost bassBooster;
    private Virtualizer virtualizer;
    /**
     * updateLyricData stores the lyric text and its HTML form here so that screens can read them.
     */
    public String lyrics = null;
    public String lyricsHtml = null;
    /**
     * True only while playback is paused because of a focus loss. On a focus gain,
     * onAudioFocusChange resumes only when this is set, so a pause the user chose is not undone by
     * a focus regain.
     */
    private boolean isAudioFocus = false;
    /**
     * When true, onStartCommand posts a placeholder foreground notification before it handles an
     * action, and it rebuilds and shows the real one after next, previous, play, pause and
     * play-pause.
     */
    public boolean needForeground;
    /**
     * Starts as a Handler on the thread that constructs the service. onCreate replaces it with a
     * Handler on a background HandlerThread, which favourite lookups, play statistics and seek
     * messages then run on.
     */
    private Handler mHandler = new Handler();
    /**
     * onCreate replaces this with an explicit main-looper Handler. Background work posts its view
     * changes, toasts and event posts through it.
     */
    private Handler mHandlerMainThread = new Handler();
    private Looper mLooper;
    private CallBackServiceLockScreen callBackServiceLockScreen;
    private PreferenceUtils preferenceUtils;

    /**
     * Auxiliary reverb effect. reverbPreset releases and rebuilds it, and every pause path
     * releases it and sets it to null.
     */
    private PresetReverb mReverb = null;
    private RemoteControlClient remoteControlClient = null;
    private AudioManager audioManager;
    private NotificationManager notificationManager;
    private BroadcastReceiver mSDCardStateChangeListener;
    private BecomingNoisyReceiver becomingNoisyReceiver;

    /**
     * The three enable flags are set in onStartCommand from intent extras, falling back to the
     * stored preferences. The slider, strength and bass/virtualizer branches read them.
     */
    public boolean enable_equalizer = false;
    public boolean enable_bassbooster = false;
    public boolean enable_vituarlizer = false;

    /**
     * setShowMiniPlayerView sets this flag. When a song is prepared or playback starts, it decides
     * whether the main header and the lyric mini player become visible.
     */
    private boolean showMiniPlayerView = true;
    /**
     * countDownTimer drives the sleep timer and is replaced on every startTimer. timer is only
     * cancelled and cleared in stopServiceAndCloseNotification.
     */
    private CountDownTimer timer, countDownTimer;
    /**
     * Milliseconds left on the sleep timer. It is recomputed on each tick from the stored end time
     * and read by setUITimerDialog and getTimeEnd.
     */
    private Long timeEnd = 0L;

    private NotificationCompat.Builder mBuilder;
    private AudioFocusRequest mFocusRequest;
    /**
     * True only between a successful prepare() in setDataSourcePath and the next stopSong.
     * togglePlayback and the playlist progress runnable refuse to touch the player while it is
     * false.
     */
    private boolean isPrepared = false;
    private SqliteHelper sqliteHelper;
    private SongListDao songListDao;
    private SongListSqliteHelper songListSqliteHelper;

    private SongListPlayedSatusSqliteHelper songListPlayedSatusSqliteHelper;
    private SongListPlayedStatusDao songListPlayedStatusDao;

    private EqualizerDao equalizerDao;

    /**
     * Equalizer presets loaded from the database in onCreate and on the CHANGEPRESET action.
     * Positions of 10 and above index into this list, and the slider actions write into its last
     * entry.
     */
    private ArrayList<CustomPreset> lstPreset;
    /**
     * Reloaded from the database on every checkLoveSong and reloadFavoriteSongs call, so it always
     * reflects the latest favourites table.
     */
    private ArrayList<Song> lstLoveSong;

    /**
     * One flag per queue index marking a song that failed to load. When allListChecked finds every
     * flag set, playback stops instead of skipping yet again.
     */
    public ArrayList<Boolean> checkList;

    //Sensor
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    /**
     * Shake listener, registered in onCreate and unregistered in onDestroy.
     */
    private ShakeDetector mShakeDetector;

    private final CharSequence name = "Music Player";

    private long startTime = 0L;

    private String UAMP_BROWSABLE_ROOT = "/";

    /**
     * The lock-screen activity handed over by initActivityLyrics. setDataSource2 asks it to reload
     * lyrics for each new song, and initDataPlayerLockscreenActivity requires it to be set.
     */
    private LockScreenPlayerActivity activityLyrics;
    /**
     * The view and adapter fields from here on are references that screens pass in through the
     * setUI and init methods. Any of them may be null when its screen has not registered, so
     * nearly every update checks for null first.
     */
    private NowPlayingAdapter adapterNowPlaying;
    private SongAdapter adapterSong;
    private SongLightAdapter adapterSongLight;
    private SongAdapter adapterSongSearch;
    private ImageView btnFavoriteFrgPlayer;
    private ImageView btnPlayPauseBottomView;
    private ImageView btnPlayPauseLyric;
    private ImageView btn_play_pause_PlayerAct;
    private ImageView btn_play_pause_lockscreen;
    private ImageView btn_play_pause_playlist;
    private ImageView btn_play_pause_viewLyric;
    private CircularSeekBar circularSeekBar;
    private FragmentLyricsNew frgLyricsNew;
    private ImageView imgAvtMain;
    private CircleImageView img_thumLockscreenActivity;
    private CircleImageView img_thumbPlayerCircle;
    private ImageView img_thumb_playlist;
    private ImageView imvThumbPlayerSquare;
    private ImageView imv_favorite_lockscreen;
    private ImageView imv_favorite_viewLyric;
    private ImageView ivBackground;
    private ImageView ivNowPlaying;
    private ImageView ivThumbBottomView;
    private ImageView ivThumbLyric;
    public RoundCornerProgressBar progressBarBottomView;
    private RoundCornerProgressBar progress_viewLyric;
    private RecyclerView rv_nowPlaying;
    private RecyclerView rv_song;
    private RecyclerView rv_songPlaylist;
    private SeekBar seekBarFrgPlayer;
    private SeekBar seekBarLyricsFrg;
    private RoundCornerProgressBar seekBarPlaylist;
    private TextView tvArtistBottomView;
    private TextView tvArtistfrgLyrics;
    private TextView tvCountSong;
    private TextView tvDurationLockscreen;
    private TextView tvNameFrgLyrics;
    private TextView tvNameSongLockScreen;
    private TextView tvNextSongBottomView;
    private TextView tvPositionPlayBottomView;
    private TextView tvSongNameBottomView;
    private TextView tvSongNameFrgPlayer;
    private TextView tv_artist;
    private TextView tv_artist_playlist;
    private TextView tv_artist_viewLyric;
    private TextView tv_cancel_timer;
    private TextView tv_duration;
    private TextView tv_duration_lyrics_frg;
    private TextView tv_name_next_song_playlist;
    private TextView tv_name_playlist;
    private TextView tv_name_viewLyric;
    private TextView tv_position_playlist;
    private TextView tv_time_playing;
    private TextView tv_time_playing_lyrics_frg;
    private TextView tv_timmer_dialog;
    private ConstraintLayout viewPlayerMain;
    private View viewPlayerPlaylist;
    private RelativeLayout viewPlayerViewLyrics;

    /**
     * Both screen-on and screen-off broadcasts lead to the same call, and startLockScreenPlayer
     * decides whether to open anything.
     */
    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // requireNonNull throws if a broadcast ever arrives without an action, instead of the
            // switch failing on null.
            switch (Objects.requireNonNull(intent.getAction())) {
                case Intent.ACTION_SCREEN_ON:
                case Intent.ACTION_SCREEN_OFF:
                    startLockScreenPlayer(context);
                    break;
            }
        }
    };

    private void startLockScreenPlayer(Context context) {
        // Opens the lock-screen player only when the lockscreen_player preference is on and
        // something is playing. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
        // from a non-activity context.
        if (PreferenceUtils.getInstance(context).getBoolean("lockscreen_player") && isPlay()) {
            Intent lrIntent = new Intent(context, LockScreenPlayerActivity.class);
            lrIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lrIntent);
        }
    }

    /**
     * eventBluetooth sets this when a Bluetooth disconnect paused playback. The unplug branch of
     * headsetListener reads it to resume once and then clears it.
     */
    private boolean pauseBecomingNoisy = false;

    /**
     * Handles ACTION_HEADSET_PLUG, whose "state" extra is 0 for unplugged and 1 for plugged.
     * Because playSong toggles, the code calls it only after checking isPlaying, which turns each
     * call into a definite pause or a definite resume.
     */
    private BroadcastReceiver headsetListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While FloatingWindow reports that it is running and the headphone preference is off,
            // every plug event is ignored.
            if (FloatingWindow.isServiceRunning) {
                if (!PreferenceUtils.getInstance(context).getBooleanDefaultTrue("headphone"))
                    return;
            }

            if (intent.hasExtra("state")) {
                // Unplug after a plug was seen. headsetConnected is updated even when the service
                // is not running, so the next plug event is still judged correctly.
                if (headsetConnected && intent.getIntExtra("state", 0) == 0) {
                    headsetConnected = false;
                    if (!isServiceRunning) return;
                    // With the headphone preference on, an unplug pauses playback, which is done
                    // by toggling a player that is playing.
                    if (PreferenceUtils.getInstance(context).getBooleanDefaultTrue("headphone")) {
                        if (player != null) {
                            try {
                                if (player.isPlaying()) {
                                    playSong();
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // With the preference off, the unplug resumes playback only if a Bluetooth
                        // disconnect had paused it, and the flag is cleared either way.
                        if (pauseBecomingNoisy) {
                            if (player != null) {
                                try {
                                    if (!player.isPlaying()) {
                                        playSong();
                                    }
                                } catch (Exception e) {
                                }
                            }
                            pauseBecomingNoisy = false;
                        }
                    }
                    return;
                }
                // Plug-in after an unplug: if the service is running and the player is paused, the
                // toggle resumes playback.
                if (!headsetConnected && intent.getIntExtra("state", 0) == 1) {
                    headsetConnected = true;
                    if (isServiceRunning) {
                        if (player != null) {
                            try {
                                if (!player.isPlaying()) {
                                    playSong();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Only ACL_DISCONNECTED has an effect. When the headphone preference is on, it pauses whatever
     * is playing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                if (!PreferenceUtils.getInstance(getApplicationContext()).getBooleanDefaultTrue("headphone"))
                    return;
                if (isPlay()) {
                    pauseSong();
                }
            }
        }
    };

    /**
     * Each progress runnable reposts itself on its own view every mInterval while the player is
     * playing. The chain ends by itself once playback pauses, so togglePlayback and the init
     * methods restart it when playback resumes.
     */
    private Runnable mProgressRunnerMain = new Runnable() {
        public void run() {
            if (player != null && player.isPlaying()) {
                if (progressBarBottomView != null) {
                    progressBarBottomView.postDelayed(mProgressRunnerMain, mInterval);
                    progressBarBottomView.setProgress(player.getCurrentPosition());
                }
            }
        }
    };

    /**
     * Also requires isPrepared, because getCurrentPosition is not valid on a player that has not
     * been prepared.
     */
    private Runnable mProgressRunnerPlaylist = new Runnable() {
        public void run() {
            if (player != null && isPrepared) {
                if (player.isPlaying()) {
                    if (seekBarPlaylist != null) {
                        seekBarPlaylist.postDelayed(mProgressRunnerPlaylist, mInterval);
                        seekBarPlaylist.setProgress(player.getCurrentPosition());
                    }
                }
            }
        }
    };

    private Runnable mProgressRunnerViewLyric = new Runnable() {
        public void run() {
            if (player != null && player.isPlaying()) {
                if (progress_viewLyric != null) {
                    progress_viewLyric.postDelayed(mProgressRunnerViewLyric, mInterval);
                    progress_viewLyric.setProgress(player.getCurrentPosition());
                }
            }
        }
    };

    /**
     * Runs at mInterval2 (50 ms) and also rewrites the "position|duration" label. It dereferences
     * tvDurationLockscreen, so both lock-screen views must have been registered together.
     */
    private Runnable mProgressRunnerLockscreen = new Runnable() {
        public void run() {
            if (player != null && player.isPlaying()) {
                if (circularSeekBar != null) {
                    circularSeekBar.postDelayed(mProgressRunnerLockscreen, mInterval2);
                    circularSeekBar.setProgress(player.getCurrentPosition());
                    tvDurationLockscreen.setText(Utils.convertDuration(player.getCurrentPosition())
                            + "|" + Utils.convertDuration(player.getDuration()));
                }
            }
        }
    };

    /**
     * Drives the player fragment's seek bar and elapsed-time label. The try/catch keeps a player
     * state exception, such as isPlaying on an invalid player, from escaping a view callback.
     */
    private Runnable mProgressSmall = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                try {
                    if (player.isPlaying() && seekBarFrgPlayer != null) {
                        seekBarFrgPlayer.postDelayed(mProgressSmall, mInterval);
                        seekBarFrgPlayer.setProgress(player.getCurrentPosition());
                        tv_time_playing.setText(Utils.convertDuration(player.getCurrentPosition()));
                    }
                } catch (Exception e) {

                }

            }
        }
    };

    /**
     * Same chain for the lyrics fragment's seek bar and elapsed-time label.
     */
    private Runnable mProgressFrgLyrics = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                try {
                    if (player.isPlaying() && seekBarLyricsFrg != null) {
                        seekBarLyricsFrg.postDelayed(mProgressFrgLyrics, mInterval);
                        seekBarLyricsFrg.setProgress(player.getCurrentPosition());
                        tv_time_playing_lyrics_frg.setText(Utils.convertDuration(player.getCurrentPosition()));
                    }
                } catch (Exception e) {

                }

            }
        }
    };

    /**
     * Returns the running instance. When none exists it starts the service, but startService is
     * asynchronous and onCreate runs later, so the call that starts the service usually still gets
     * null and callers must try again.
     */
    public static MusicPlayerService get(Context ctx) {

        if (sInstance == null) {

            ctx.startService(new Intent(ctx, MusicPlayerService.class));
        }
        return sInstance;
    }

    /**
     * Setup order matters here. The database helpers come before equalizerDao.getAllPreset,
     * initDBLoveSong must run before checkLoveSong uses songListDao, and the HandlerThread
     * replaces mHandler only near the end. The first MediaPlayer is created here, but each song
     * later gets a new one from crateNewPlayer.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sqliteHelper = new SqliteHelper(this);
        equalizerDao = new EqualizerDao(sqliteHelper);
        preferenceUtils = PreferenceUtils.getInstance(this);
        songListPlayedSatusSqliteHelper = new SongListPlayedSatusSqliteHelper(this);
        songListPlayedStatusDao = new SongListPlayedStatusDao(songListPlayedSatusSqliteHelper);

        EventBus.getDefault().register(this);
        player = new MediaPlayer();
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // On API 26 and later, focus is requested through an AudioFocusRequest that accepts
        // delayed gain. It is built with the first mHandler, before that field is replaced by the
        // background Handler, so focus callbacks keep going to the original Handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this, mHandler)
                    .build();
        }
        // Published before the session, receivers and database reads, so callbacks that fire
        // during the rest of setup can already reach the service through get.
        sInstance = this;
        mMediaSessionTracker = new MediaSessionTracker(this);
        initMediaSession();
        setBroadcast();
        lstPreset = equalizerDao.getAllPreset();

        // ACTION_HEADSET_PLUG is a sticky broadcast, so this receiver gets the current plug state
        // right after it is registered.
        if (headsetListener != null) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            if (Build.VERSION.SDK_INT >= 26) {
                registerReceiver(headsetListener, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(headsetListener, intentFilter);
            }

        }

        becomingNoisyReceiver = new BecomingNoisyReceiver();
        // ACTION_AUDIO_BECOMING_NOISY is sent when audio output is about to fall back to the
        // device speaker, for example when wired or Bluetooth headphones disconnect.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(becomingNoisyReceiver, intentFilter);

        if (mScreenReceiver != null) {
            final IntentFilter intentFilterScr = new IntentFilter();
            intentFilterScr.addAction(Intent.ACTION_SCREEN_ON);
            intentFilterScr.addAction(Intent.ACTION_SCREEN_OFF);
            // Priority only changes delivery order for ordered broadcasts. Screen on and off both
            // reach mScreenReceiver.
            intentFilterScr.setPriority(999);
            if (Build.VERSION.SDK_INT >= 26) {
                registerReceiver(mScreenReceiver, intentFilterScr, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mScreenReceiver, intentFilterScr);
            }
        }

        IntentFilter intentFilterBluetooth = new IntentFilter();
        intentFilterBluetooth.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilterBluetooth.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        intentFilterBluetooth.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilterBluetooth.setPriority(999);
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(mReceiver, intentFilterBluetooth, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilterBluetooth);
        }

        registerRemoteControl();
        initDBLoveSong();

        registerSDCardStateChangeListener();

        // The background looper behind mHandler. handleMessage is its callback, and favourite
        // lookups, play statistics and seek messages run on it.
        final HandlerThread handlerThread = new HandlerThread("MusicService", Process.THREAD_PRIORITY_DEFAULT);
        handlerThread.start();
        mLooper = handlerThread.getLooper();
        mHandler = new Handler(mLooper, this);
        mHandlerMainThread = new Handler(Looper.getMainLooper());

        // ShakeDetector initialization
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        // Skips to the next song only while playing, when the shake_count preference is above 0
        // and equals the number of shakes detected. For example, shake_count 2 makes only a double
        // shake advance, and 0 turns the gesture off.
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

            @Override
            public void onShake(int count) {
                if (PreferenceUtils.getInstance(getApplicationContext()).getInt("shake_count", 0) > 0) {
                    if (PreferenceUtils.getInstance(getApplicationContext()).getInt("shake_count", 0) == count) {
                        if (player != null && player.isPlaying()) {
                            next();
                        }
                    }
                }
            }
        });
        mSensorManager.registerListener(mShakeDetector, mAccelerometer,
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Channels exist only from API 26, so older releases only get the manager. The channel has low
     * importance with vibration off.
     */
    private void createNotificationChannel() {

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_NOTIFICATION_ID, name, NotificationManager.IMPORTANCE_LOW);
            mChannel.enableVibration(false);
            mChannel.enableLights(true);

            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Builds one false flag per queue entry. setDataSource2, setDataSourcePath and onError create
     * the list lazily, sized to the current queue, when it is still null.
     */
    public void createCheckList(int numberFile) {
        checkList = new ArrayList<>();
        for (int i = 0; i < numberFile; i++) {
            checkList.add(false);
        }
    }

    /**
     * Returns true only when every flag is true, and also for an empty list.
     */
    private boolean allListChecked() {
        for (int i = 0; i < checkList.size(); i++) {
            if (!checkList.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the equalizer on the player's audio session with priority 1 and writes the five
     * band levels of lstPreset[pos] to bands 0 to 4. Any exception, such as a bad index or a
     * failed effect creation, is swallowed, so playback continues without the effect.
     */
    private void setCustomPreset(int pos) {
        if (equalizer != null) {
            equalizer.release();
        }
        try {
            equalizer = new Equalizer(1, player.getAudioSessionId());
            equalizer.setEnabled(true);

            CustomPreset preset = lstPreset.get(pos);
            equalizer.setBandLevel((short) 0, (short) preset.slider1);
            equalizer.setBandLevel((short) 1, (short) preset.slider2);
            equalizer.setBandLevel((short) 2, (short) preset.slider3);
            equalizer.setBandLevel((short) 3, (short) preset.slider4);
            equalizer.setBandLevel((short) 4, (short) preset.slider5);

        } catch (Exception e) {
        }

    }

    /**
     * Positions 0 to 9 select the Equalizer's built-in presets by index. Positions of 10 and above
     * go to setCustomPreset, which uses the same number as an index into lstPreset: position 3
     * calls usePreset(3), and position 12 reads lstPreset.get(12).
     */
    private void setPresetEqualizer(int positon) {
        if (positon < 10) {
            try {
                equalizer.usePreset((short) positon);
            } catch (Exception e) {
            }

        } else {
            setCustomPreset(positon);
        }
    }

    /**
     * A Toast must be shown from a thread with a Looper, so this posts it to the main thread and
     * can be called from any thread.
     */
    private void showToast(final String message) {
        mHandlerMainThread.post(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }


    /**
     * setSessionToken hands the session to MediaBrowserServiceCompat. The metadata starts with a
     * duration of −1 until a song is set.
     */
    private void initMediaSession() {
        PendingIntent mediaButtonReceiverPendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mMediaSessionCompat = new MediaSessionCompat(getApplicationContext(), "Tag", null, mediaButtonReceiverPendingIntent);
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        metadataBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, -1);
        mMediaSessionCompat.setMetadata(metadataBuilder.build());
        setSessionToken(mMediaSessionCompat.getSessionToken());
    }

    /**
     * Chooses the notification's pause icon while playing and its play icon otherwise.
     */
    public static final int getPlayButtonResource(boolean isPlaying) {
        return isPlaying ? R.drawable.noti_pause : R.drawable.noti_play;
    }

    /**
     * Rebuilds mBuilder from scratch with four actions in this order: previous, play-pause, next
     * and stop, all sending intents to this service. The compact view shows indexes 0 to 2, and
     * setUpNotificationData later replaces index 1. It must run before showNotification, which
     * builds the notification from mBuilder.
     */
    public void createNotification() {
        createNotificationChannel();
        if (mMediaSessionTracker == null) {
            mMediaSessionTracker = new MediaSessionTracker(this);
        }

        ComponentName componentName = new ComponentName(this, MusicPlayerService.class);
        int imgPlaypause = getPlayButtonResource(isPlay());


        Intent intentActionPlaypause = new Intent("com.xturn.mp3equalizer.ACTION.PLAYPAUSE");
        intentActionPlaypause.setComponent(componentName);

        Intent intentActionClose = new Intent("com.xturn.mp3equalizer.ACTION.STOP");
        intentActionClose.setComponent(componentName);

        Intent intentActionNext = new Intent("com.xturn.mp3equalizer.ACTION.NEXT");
        intentActionNext.setComponent(componentName);

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_horizontal);

        Intent intentActionPrive = new Intent("com.xturn.mp3equalizer.ACTION.PRIVE");
        intentActionPrive.setComponent(componentName);

        Intent intentMain = new Intent(this, PlayerActivityNew.class);
        intentMain.setAction(Intent.ACTION_MAIN);

        // All four PendingIntents share request code 0 but differ in action, so each is a separate
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes only its own entry.
        PendingIntent pendingIntentPlaypause = PendingIntent.getService(this, 0, intentActionPlaypause, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntentNext = PendingIntent.getService(this, 0, intentActionNext, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntentPrive = PendingIntent.getService(this, 0, intentActionPrive, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntentClose = PendingIntent.getService(this, 0, intentActionClose, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent = new Intent(getApplicationContext(), PlayerActivityNew.class);
        intent.setAction("com.xturn.mp3equalizer.ACTION.OPENACTIVITY");
        intent.putExtra("notify", "open_notifi");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // An empty queue falls back to generic string resources. Otherwise it reads
        // lstAudio[songPos] directly, so songPos must be in range at this point.
        String title = !lstAudio.isEmpty() ? lstAudio.get(songPos).getTitle() : getString(R.string.songs);
        String info = !lstAudio.isEmpty() ? lstAudio.get(songPos).getArtist() : getString(R.string.tit_artist);

        mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_NOTIFICATION_ID);
        // The later setSmallIcon call replaces the launcher icon set first.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setShowWhen(false)
                .setContentTitle(title)
                .setContentText(info)
                .setOngoing(true)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_thumb_noti)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSubText(getString(R.string.now_playing))
                .setContentIntent(resultPendingIntent)
                .addAction(R.drawable.noti_prive, "Prive", pendingIntentPrive)
                .addAction(imgPlaypause, "Pause", pendingIntentPlaypause)
                .addAction(R.drawable.noti_next, "next", pendingIntentNext)
                .addAction(R.drawable.noti_close, "Stop", pendingIntentClose)
                .setColor(Color.parseColor("#5a9216"))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2)
                        .setMediaSession(mMediaSessionTracker.getSessionToken()));
    }

    /**
     * Because getSongPos already maps an out-of-range songPos to 0, this returns lstAudio[0] in
     * that case and returns null only for an empty queue.
     */
    public Song getItemIndex() {
        if (!lstAudio.isEmpty() && getSongPos() <= lstAudio.size() - 1) {
            return lstAudio.get(getSongPos());
        } else {
            return null;
        }

    }

    public void setUIBottomViewMain(RoundCornerProgressBar mProgress_main, TextView tv_name,
                                    TextView tv_next_song, TextView tv_artist,
                                    TextView tvPositionPlay,
                                    ImageView ivNowPlaying,
                                    ImageView btn_play_pause, ImageView mImg_thumb) {
        // Bottom mini-player views used by setViewSongNext, updateUiAfterPrepared, the pause paths
        // and the main progress runnable.
        progressBarBottomView = mProgress_main;
        tvSongNameBottomView = tv_name;
        tvArtistBottomView = tv_artist;
        tvNextSongBottomView = tv_next_song;
        tvPositionPlayBottomView = tvPositionPlay;
        ivThumbBottomView = mImg_thumb;
        btnPlayPauseBottomView = btn_play_pause;

    }

    /**
     * The playlist screen registers its own views and also passes them to setUIBottomViewMain. The
     * bottom-view fields then point at these playlist widgets, and both sets of updates land on
     * them.
     */
    public void setAdapterControlPlaylist(SongLightAdapter adapter, RecyclerView rv_song, RoundCornerProgressBar seekBar, View bottom_player, TextView tvName, TextView tv_next_song, TextView tv_artist, ImageView playpause, ImageView thumb, TextView tvPositionPlay) {
        this.adapterSongLight = adapter;
        this.rv_songPlaylist = rv_song;
        this.seekBarPlaylist = seekBar;
        this.viewPlayerPlaylist = bottom_player;
        this.tv_name_playlist = tvName;
        this.tv_name_next_song_playlist = tv_next_song;
        this.tv_artist_playlist = tv_artist;
        this.btn_play_pause_playlist = playpause;
        this.img_thumb_playlist = thumb;
        this.tv_position_playlist = tvPositionPlay;
        setUIBottomViewMain(seekBar, tvName, tv_next_song, tv_artist, tvPositionPlay, null, playpause, thumb);
    }

    public void setAdapterControlFrgSong(SongAdapter sadapter, RecyclerView rv_song) {
        this.adapterSong = sadapter;
        this.rv_song = rv_song;
    }

    /**
     * Highlights the current song in the song list. While the service is not running, it passes an
     * empty Song instead.
     */
    public void initAdapterControlFrgSong() {
        if (adapterSong != null) {
            if (isServiceRunning) {
                adapterSong.setItemIndex(getItemIndex());
            } else {
                adapterSong.setItemIndex(new Song());
            }
        }
    }

    public void setUIConTrolMainActivity(RoundCornerProgressBar mProgress_main, ConstraintLayout waveHeader, TextView mtv_name, TextView tv_next_song, TextView mtv_artist, ImageView mbtn_play_pause, ImageView mImg_thumb, ImageView mImgAvtMain, ImageView ivNowPlaying, TextView tv_timer, TextView tvPositionPlay) {
        this.viewPlayerMain = waveHeader;
        this.imgAvtMain = mImgAvtMain;
        this.ivNowPlaying = ivNowPlaying;

        setUIBottomViewMain(mProgress_main, mtv_name, tv_next_song, mtv_artist, tvPositionPlay, ivNowPlaying, mbtn_play_pause, mImg_thumb);
    }

    public void setAdapterControlFrgSongSearch(SongAdapter sadapter) {
        this.adapterSongSearch = sadapter;
    }

    public void initAdapterControlFrgSongSearch() {
        if (adapterSongSearch != null) {
            if (isServiceRunning) {
                adapterSongSearch.setItemIndex(getItemIndex());
            } else {
                adapterSongSearch.setItemIndex(new Song());
            }
        }
    }

    /**
     * Refreshes the playlist mini player: the next-song text, the highlighted row and scroll
     * position, title and artist, visibility, the progress chain and the thumbnail. The scroll
     * target is the current song's index in lstAudioDefault, not in lstAudio.
     */
    public void initAdapterControlPlaylist() {
        setViewSongNext();

        if (adapterSongLight != null) {
            if (isServiceRunning) {
                adapterSongLight.setItemIndex(getItemIndex());
                rv_songPlaylist.scrollToPosition(lstAudioDefault.indexOf(getCurentSong()));
            } else {
                adapterSongLight.setItemIndex(new Song());
            }
        }

        if (viewPlayerPlaylist != null) {

            if (!lstAudio.isEmpty()) {
                tv_name_playlist.setText(lstAudio.get(getSongPos()).getTitle());
                tv_artist_playlist.setText(lstAudio.get(getSongPos()).getArtist());
            }

            if (player != null) {
                if (isServiceRunning) {
                    viewPlayerPlaylist.setVisibility(View.VISIBLE);
                    initRunablePlaylist();
                    // The position text is 1-based: songPos 4 in a 10-song queue shows "5/10".
                    tv_position_playlist.setText(getSongPos() + 1 + "/" + lstAudio.size());
                } else
                    viewPlayerPlaylist.setVisibility(View.GONE);

                if (lstAudio.size() > 0) {
                    Glide
                            .with(getApplicationContext())
                            .load(getThumbSong())
                            .error(R.drawable.ic_thumb_song)
                            .into(img_thumb_playlist);
                }
            } else viewPlayerPlaylist.setVisibility(View.GONE);

        }
    }

    /**
     * Writes "->>" and a label into both next-song views. loop_music 0 shows the next title, or
     * the finish label after the last song; 1 shows the next title and wraps to the first; 2
     * always shows the finish label; 3 shows the current title. Example: loop 1, five songs,
     * songPos 4 shows lstAudio[0].
     */
    public void setViewSongNext() {
        if (tvNextSongBottomView != null) {
            if (!lstAudio.isEmpty() && player != null) {
                int loopMusic = preferenceUtils.getInt("loop_music");
                if (loopMusic == 2) {
                    tvNextSongBottomView.setText(new StringBuilder().append("->>").append(tvPositionPlayBottomView.getContext().getString(R.string.tv_finish)).toString());
                } else if (loopMusic == 3) {
                    if (getCurentSong() != null)
                        tvNextSongBottomView.setText(new StringBuilder().append("->>").append(getCurentSong().getTitle().toString()).toString());
                } else if (loopMusic == 1) {
                    if (songPos < lstAudio.size() - 1) {
                        Song song = lstAudio.get(songPos + 1);
                        tvNextSongBottomView.setText(new StringBuilder().append("->>").append(song.getTitle()).toString());
                    } else {
                        Song song = lstAudio.get(0);
                        tvNextSongBottomView.setText(new StringBuilder().append("->>").append(song.getTitle()).toString());
                    }
                }

                // Mode 0 is checked separately after the chain. Any other loop_music value leaves
                // the text unchanged.
                if (loopMusic == 0) {
                    if (songPos < lstAudio.size() - 1) {
                        Song song = lstAudio.get(songPos + 1);
                        tvNextSongBottomView.setText(new StringBuilder().append("->>").append(song.getTitle()).toString());
                    } else {
                        tvNextSongBottomView.setText(new StringBuilder().append("->>").append(tvSongNameBottomView.getContext().getString(R.string.tv_finish)).toString());
                    }
                }
            }

            // Runs even with an empty queue. getSongPos then returns 0, so the label reads "1/0".
            tvPositionPlayBottomView.setText(getSongPos() + 1 + "/" + lstAudio.size());
        }

        if (tv_name_next_song_playlist != null) {
            if (!lstAudio.isEmpty() && player != null) {
                int loopMusic = preferenceUtils.getInt("loop_music");
                if (loopMusic == 2) {
                    tv_name_next_song_playlist.setText(new StringBuilder().append("->>").append(tv_name_next_song_playlist.getContext().getString(R.string.tv_finish)).toString());
                } else if (loopMusic == 3) {
                    if (getCurentSong() != null)
                        tv_name_next_song_playlist.setText(new StringBuilder().append("->>").append(getCurentSong().getTitle().toString()).toString());
                } else if (loopMusic == 1) {
                    if (songPos < lstAudio.size() - 1) {
                        Song song = lstAudio.get(songPos + 1);
                        tv_name_next_song_playlist.setText(new StringBuilder().append("->>").append(song.getTitle()).toString());
                    } else {
                        Song song = lstAudio.get(0);
                        tv_name_next_song_playlist.setText(new StringBuilder().append("->>").append(song.getTitle()).toString());
                    }
                }

                if (loopMusic == 0) {
                    if (songPos < lstAudio.size() - 1) {
                        Song song = lstAudio.get(songPos + 1);
                        tv_name_next_song_playlist.setText(new StringBuilder().append("->>").append(song.getTitle()).toString());
                    } else {
                        tv_name_next_song_playlist.setText(new StringBuilder().append("->>").append(tv_name_next_song_playlist.getContext().getString(R.string.tv_finish)).toString());
                    }
                }
            }

            tv_position_playlist.setText(getSongPos() + 1 + "/" + lstAudio.size());
        }
    }

    /**
     * Refreshes the lyric-view mini player and restarts its progress chain while the service is
     * running. Otherwise, or without a player, it hides the view.
     */
    public void initAdapterControlViewLyrics() {

        if (viewPlayerViewLyrics != null) {

            if (!lstAudio.isEmpty()) {
                tv_name_viewLyric.setText(lstAudio.get(getSongPos()).getTitle());
                tv_artist_viewLyric.setText(lstAudio.get(getSongPos()).getArtist());
                if (checkLoveSong()) {
                    imv_favorite_viewLyric.setImageResource(R.drawable.ic_favorite_on_playlist);
                } else {
                    imv_favorite_viewLyric.setImageResource(R.drawable.ic_favorite_playlist_normal);
                }
            }

            if (player != null) {
                if (isServiceRunning) {
                    viewPlayerViewLyrics.setVisibility(View.VISIBLE);
                    initRunableLViewLyric();
                } else
                    viewPlayerViewLyrics.setVisibility(View.GONE);
            } else viewPlayerViewLyrics.setVisibility(View.GONE);

        }
    }

    /**
     * Starts a new shuffled queue. The caller's order becomes the default order, the whole list is
     * shuffled with songPos reset to 0, and the shuffle preference is stored. It does not load a
     * song.
     */
    public void shuffleMusic(ArrayList<Song> lstAudioParam) {
        songPos = 0;
        lstAudioDefault.clear();
        lstAudioDefault.addAll(cloneListAudio(lstAudioParam));

        lstAudio.clear();
        lstAudio.addAll(lstAudioParam);

        Collections.shuffle(lstAudio);
        preferenceUtils.putBoolean("shuffle_music", true);
    }

    /**
     * Takes the list in the order the caller gave, marks shuffle on and loads the first entry at
     * once. lstAudioDefault is left unchanged.
     */
    public void shuffleMusicFromLockScreen(ArrayList<Song> lstAudioParam) {
        preferenceUtils.putBoolean("shuffle_music", true);

        songPos = 0;
        lstAudio.clear();
        lstAudio.addAll(lstAudioParam);

        setDataSource2(songPos);
    }

    /**
     * Turning shuffle on saves the current order, takes out the current song, shuffles the rest
     * and puts the current song back at index 0, so playback continues undisturbed: playing C in
     * [A,B,C,D] gives [C, then A, B and D in random order] with songPos 0. Turning it off restores
     * the saved order and finds the current song again by path.
     */
    public void shuffleMusicFromActivityPlayer(Boolean set) {
        if (lstAudio.isEmpty()) {
            return;
        }

        Song song = getCurentSong();

        if (!set) {
            lstAudio.clear();
            lstAudio.addAll(lstAudioDefault);
            for (int i = 0; i < lstAudio.size(); i++) {
                // The match is by path because lstAudioDefault holds copies from cloneListAudio,
                // not the same Song objects.
                if (song.getmSongPath().equals(lstAudio.get(i).getmSongPath())) {
                    songPos = i;
                    break;
                }
            }
        } else {
            lstAudioDefault.clear();
            lstAudioDefault.addAll(cloneListAudio(lstAudio));
            if (songPos < lstAudio.size()) {
                lstAudio.remove(songPos);
            }

            Collections.shuffle(lstAudio);
            lstAudio.add(0, song);
            songPos = 0;
        }

        if (adapterNowPlaying != null) {
            adapterNowPlaying.updateList(lstAudio);
            adapterNowPlaying.setItemIndex(getItemIndex(), getSongPos());
        }

        if (tvPositionPlayBottomView != null)
            tvPositionPlayBottomView.setText(getSongPos() + 1 + "/" + lstAudio.size());

        // Sets the count text with the current number highlighted by getSpannable, for example
        // "3/12" with "3" styled.
        if (tvCountSong != null) {
            if (!lstAudio.isEmpty()) {
                String text = getSongPos() + 1 + "/" + lstAudio.size();
                String spantext = String.valueOf(getSongPos() + 1);
                tvCountSong.setText(getSpannable(text, spantext));
                if (isServiceRunning) {
                    adapterNowPlaying.setItemIndex(getItemIndex(), getSongPos());
                    rv_nowPlaying.scrollToPosition(getSongPos());
                } else {
                    adapterNowPlaying.setItemIndex(new Song(), 0);
                }
            }
        }
    }

    /**
     * Reads the favourite state on the calling thread, since checkLoveSong queries the database,
     * then posts the icon changes to the main thread. checkLoveSongInBackground calls it through
     * the background Handler so the query stays off the main thread.
     */
    private void updateFavoriteIcons() {
        final boolean isLove = checkLoveSong();
        mHandlerMainThread.post(() -> {
            if (btnFavoriteFrgPlayer != null) {
                if (isLove) {
                    btnFavoriteFrgPlayer.setImageResource(R.drawable.ic_favorite_on);
                } else {
                    btnFavoriteFrgPlayer.setImageResource(R.drawable.ic_favorite_off);
                }
            }
            if (imv_favorite_lockscreen != null) {
                if (isLove)
                    imv_favorite_lockscreen.setImageResource(R.drawable.ic_favorite_on);
                else
                    imv_favorite_lockscreen.setImageResource(R.drawable.ic_favorite_off);
            }
        });
    }

    /**
     * Reloads all favourites on every call and compares IDs with the current song. It returns
     * false when there are no favourites or the queue is empty. songListDao must already exist, so
     * initDBLoveSong must have run.
     */
    public boolean checkLoveSong() {
        this.lstLoveSong = songListDao.getAllFavoriteSongNoFilter();
        if (lstLoveSong.isEmpty() || getCurentSong() == null)
            return false;
        for (int i = 0; i < lstLoveSong.size(); i++) {
            if (lstLoveSong.get(i).getId() == (getCurentSong().getId())) {
                return true;
            }
        }
        return false;
    }

    private void checkLoveSongInBackground() {
        mHandler.post(() -> updateFavoriteIcons());
    }

    /**
     * Reloads favourites on the background Handler, then updates the lyric view's favourite icon
     * on the main thread.
     */
    public void refreshLoveSong() {
        mHandler.post(() -> reloadFavoriteSongs());
    }

    private void reloadFavoriteSongs() {
        this.lstLoveSong = songListDao.getAllFavoriteSongNoFilter();
        mHandlerMainThread.post(this::updateViewLyricFavorite);
    }

    /**
     * Runs on the main thread after a song is prepared. It does nothing when the queue is empty or
     * there is no player, and logs that case.
     */
    private void updateUiAfterPrepared() {
        if (lstAudio.isEmpty() || player == null) {
            Log.e("hnv123456", "onPrepared: " + lstAudio.isEmpty() + "___" + player);
            return;
        }

        // playSong only queues togglePlayback on the main thread, so playback starts after this
        // method returns, and the screen refreshes below run first.
        playSong();

        initDataFragmentNowPlaying();
        initDataFrgLyricsNew();

        initDataFragmentPlayer();
        initAdapterControlFrgSong();
        initAdapterControlFrgSongSearch();
        initAdapterControlPlaylist();

        // The lock-screen callback gets the current song, its position and whether it is a
        // favourite.
        if (this.callBackServiceLockScreen != null) {
            this.callBackServiceLockScreen.updateData(getCurentSong(), getSongPos(), checkLoveSong());
        }

        if (tvSongNameFrgPlayer != null && tv_artist != null) {
            tvSongNameFrgPlayer.setText(lstAudio.get(getSongPos()).getTitle());
            tv_artist.setText(lstAudio.get(getSongPos()).getArtist());
            tv_duration.setText(Utils.convertDuration(player.getDuration()));
        }

        checkLoveSongInBackground();

        if (imvThumbPlayerSquare != null) {
            updateThumbPlayer();
        }

        // A non-null ivBackground means the lock-screen activity has registered its views, so its
        // artwork, background and title are redrawn.
        if (ivBackground != null) {
            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_horizontal)
                    .into(img_thumLockscreenActivity);

            // The lockscreen_background preference defaults to "lock_artwork", which blurs the
            // song's artwork with radius 10 and sampling 3. Any other value uses the app
            // background, either through ViewUtils or as a blurred image.
            if (PreferenceUtils.getInstance(this).
                    getString("lockscreen_background", "lock_artwork").
                    equals("lock_artwork")) {
                Glide
                        .with(getApplicationContext())
                        .load(getThumbSong())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                        .error(R.drawable.bg_lockscreen)
                        .into(ivBackground);
            } else {
                if (ContextKt.getBaseConfig(this).getBackgroundInApp() == ContextKt.getBaseConfig(this).not_use_theme_in_app) {
                    ViewUtils.changeBackground(this, ivBackground);
                } else {
                    Glide
                            .with(getApplicationContext())
                            .load(ContextKt.getBaseConfig(this).getBackgroundInApp())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                            .into(ivBackground);
                }
            }

            // Builds "Title * Artist" and highlights the artist part. For example, "Song * Band"
            // is highlighted from index 7 to 11.
            String text = lstAudio.get(getSongPos()).getTitle() + " * " + lstAudio.get(getSongPos()).getArtist();
            String spantext = lstAudio.get(getSongPos()).getArtist();
            tvNameSongLockScreen.setText(getSpannable(text, spantext));
        }

        setViewSongNext();
        if (tvSongNameBottomView != null) {
            tvSongNameBottomView.setText(lstAudio.get(getSongPos()).getTitle());
            String span = Utils.convertDuration(player.getDuration()) + " " + lstAudio.get(getSongPos()).getArtist();
            tvArtistBottomView.setText(span);
            tvPositionPlayBottomView.setText(getSongPos() + 1 + "/" + lstAudio.size());

            if (isPlay()) {
                btnPlayPauseBottomView.setImageResource(R.drawable.ic_pause);
            } else {
                btnPlayPauseBottomView.setImageResource(R.drawable.ic_play);
            }

            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song)
                    .into(ivThumbBottomView);
        }

        if (viewPlayerMain != null) {
            if (player != null && !lstAudio.isEmpty()) {
                // The main header becomes visible only when showMiniPlayerView allows it.
                viewPlayerMain.setVisibility(showMiniPlayerView ? View.VISIBLE : View.GONE);
            } else {
                viewPlayerMain.setVisibility(View.GONE);
            }

            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.bg_header)
                    .into(imgAvtMain);
        }

        if (viewPlayerPlaylist != null) {
            if (player != null) {
                viewPlayerPlaylist.setVisibility(View.VISIBLE);
            } else
                viewPlayerPlaylist.setVisibility(View.GONE);
        }

        if (tvArtistfrgLyrics != null && tvNameFrgLyrics != null) {
            tvArtistfrgLyrics.setText(lstAudio.get(getSongPos()).getArtist());
            tvNameFrgLyrics.setText(lstAudio.get(getSongPos()).getTitle());
        }

        if (tv_artist_viewLyric != null && tv_name_viewLyric != null && btn_play_pause_viewLyric != null && imv_favorite_viewLyric != null) {
            tv_name_viewLyric.setText(lstAudio.get(getSongPos()).getTitle());
            tv_artist_viewLyric.setText(lstAudio.get(getSongPos()).getArtist());

            if (player != null) {
                viewPlayerViewLyrics.setVisibility(showMiniPlayerView ? View.VISIBLE : View.GONE);
            } else {
                viewPlayerViewLyrics.setVisibility(View.GONE);
            }
            if (isPlay()) {
                btn_play_pause_viewLyric.setImageResource(R.drawable.ic_pause_playlist);
            } else {
                btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
            }
        }

        // Updates the notification's text and play-pause action now. setArtWork then loads the
        // large icon asynchronously.
        setUpNotificationData();
        setArtWork();
    }

    private void updateViewLyricFavorite() {
        if (imv_favorite_viewLyric != null) {
            if (checkLoveSong()) {
                imv_favorite_viewLyric.setImageResource(R.drawable.ic_favorite_on);
            } else {
                imv_favorite_viewLyric.setImageResource(R.drawable.ic_favorite_off);
            }
        }
    }

    /**
     * The pause path behind pauseSong. It switches the icons to play, marks the remote control and
     * session paused, pauses the player, releases the reverb, updates the notification and stops
     * the rotation. It also clears isAudioFocus, so a later focus regain will not resume this
     * user-chosen pause.
     */
    private void updatePausedUi() {
        if (player == null) {
            return;
        }

        if (btn_play_pause_PlayerAct != null) {
            ViewUtils.ImageViewAnimatedChange(this,
                    btn_play_pause_PlayerAct,
                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
        }

        if (btnPlayPauseLyric != null) {
            ViewUtils.ImageViewAnimatedChange(this,
                    btnPlayPauseLyric,
                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
        }

        if (btn_play_pause_lockscreen != null) {
            ViewUtils.ImageViewAnimatedChange(this,
                    btn_play_pause_lockscreen,
                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play_lockscreen));
        }

        if (btnPlayPauseBottomView != null) {
            ViewUtils.ImageViewAnimatedChange(this,
                    btnPlayPauseBottomView,
                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
            clearAnimationThumb(ivThumbBottomView);
        }

        if (btn_play_pause_viewLyric != null) {
            btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
        }

        if (btn_play_pause_playlist != null) {
            btn_play_pause_playlist.setImageResource(R.drawable.ic_play);
        }
        updateRemoteControl(PlaybackStateCompat.STATE_PAUSED);
        player.pause();
        preferenceUtils.setShowAds(true);

        // The reverb is released on pause, and togglePlayback rebuilds it through reverbPreset
        // when playback resumes.
        if (mReverb != null) {
            mReverb.release();
            mReverb = null;
        }

        mMediaSessionTracker.updateSession(getCurentSong(), false, player.getCurrentPosition());
        setUpNotificationData();
        playPauseAnimation(false);
        isAudioFocus = false;
    }

    /**
     * Toggles playback on the main thread. With STOP_MUSIC set, it reloads the current song and
     * re-posts the notification. A playing player is paused with the same steps as updatePausedUi,
     * and a paused one is started after a focus request. Without any player, it hides the mini
     * players.
     */
    private void togglePlayback() {
        if (player != null) {
            if (!STOP_MUSIC) {
                if (player.isPlaying()) {
                    if (btn_play_pause_PlayerAct != null) {
                        ViewUtils.ImageViewAnimatedChange(this,
                                btn_play_pause_PlayerAct,
                                ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
                    }

                    if (btnPlayPauseLyric != null) {
                        ViewUtils.ImageViewAnimatedChange(this,
                                btnPlayPauseLyric,
                                ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
                    }

                    if (btn_play_pause_lockscreen != null) {
                        ViewUtils.ImageViewAnimatedChange(this,
                                btn_play_pause_lockscreen,
                                ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play_lockscreen));
                    }

                    if (btnPlayPauseBottomView != null) {
                        ViewUtils.ImageViewAnimatedChange(this,
                                btnPlayPauseBottomView,
                                ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
                        clearAnimationThumb(ivThumbBottomView);
                    }

                    if (btn_play_pause_viewLyric != null) {
                        btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
                    }

                    if (btn_play_pause_playlist != null) {
                        btn_play_pause_playlist.setImageResource(R.drawable.ic_play);
                    }
                    updateRemoteControl(PlaybackStateCompat.STATE_PAUSED);
                    player.pause();
                    preferenceUtils.setShowAds(true);

                    if (mReverb != null) {
                        mReverb.release();
                        mReverb = null;
                    }

                    mMediaSessionTracker.updateSession(getCurentSong(), false, player.getCurrentPosition());
                    playPauseAnimation(false);
                    isAudioFocus = false;
                } else {
                    // Stores whether Bluetooth A2DP output is on at the moment playback is asked
                    // to start.
                    preferenceUtils.putBoolean("IS_CONNECT_BLUETOOTH", audioManager.isBluetoothA2dpOn());
                    playPauseAnimation(true);
                    if (viewPlayerMain != null) {
                        viewPlayerMain.setVisibility(showMiniPlayerView ? View.VISIBLE : View.GONE);
                    }
                    // Playback starts only when focus comes back as AUDIOFOCUS_REQUEST_GRANTED. A
                    // delayed grant returns a different code, so in that case the player stays
                    // paused here.
                    if (reqAudioFocus()) {
                        // The reverb is attached to the player before start, using the preset
                        // stored in preferences.
                        reverbPreset((short) PreferenceUtils.getInstance(this).getPresetReverb());
                        if (player != null && isPrepared) {
                            player.start();
                        }
                        preferenceUtils.setShowAds(false);
                        updateRemoteControl(PlaybackStateCompat.STATE_PLAYING);

                        if (btn_play_pause_PlayerAct != null) {
                            ViewUtils.ImageViewAnimatedChange(this,
                                    btn_play_pause_PlayerAct,
                                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_pause));
                        }

                        if (btnPlayPauseLyric != null) {
                            ViewUtils.ImageViewAnimatedChange(this,
                                    btnPlayPauseLyric,
                                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_pause));
                        }

                        if (btn_play_pause_lockscreen != null) {
                            ViewUtils.ImageViewAnimatedChange(this,
                                    btn_play_pause_lockscreen,
                                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_pause_lockscreen));
                        }

                        if (btnPlayPauseBottomView != null) {
                            rotateThumb(ivThumbBottomView);
                            ViewUtils.ImageViewAnimatedChange(this,
                                    btnPlayPauseBottomView,
                                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_pause));
                        }

                        if (btn_play_pause_playlist != null) {
                            btn_play_pause_playlist.setImageResource(R.drawable.ic_pause);
                        }

                        if (btn_play_pause_viewLyric != null) {
                            btn_play_pause_viewLyric.setImageResource(R.drawable.ic_pause);
                        }

                        // For each bar, run() restarts the chain at the current position, the
                        // maximum is set to the duration in milliseconds, and another run is
                        // scheduled one period later.
                        if (seekBarFrgPlayer != null) {
                            mProgressSmall.run();
                            seekBarFrgPlayer.setMax(player.getDuration());
                            seekBarFrgPlayer.postDelayed(mProgressSmall, mInterval);
                        }

                        if (seekBarLyricsFrg != null) {
                            mProgressFrgLyrics.run();
                            seekBarLyricsFrg.setMax(player.getDuration());
                            seekBarLyricsFrg.postDelayed(mProgressFrgLyrics, mInterval);
                        }

                        if (seekBarPlaylist != null) {
                            mProgressRunnerPlaylist.run();
                            seekBarPlaylist.setMax(player.getDuration());
                            seekBarPlaylist.postDelayed(mProgressRunnerPlaylist, mInterval);
                        }

                        if (circularSeekBar != null) {
                            mProgressRunnerLockscreen.run();
                            circularSeekBar.setMax(player.getDuration());
                            circularSeekBar.postDelayed(mProgressRunnerLockscreen, mInterval2);
                        }

                        if (progressBarBottomView != null) {
                            mProgressRunnerMain.run();
                            progressBarBottomView.setMax(player.getDuration());
                            progressBarBottomView.postDelayed(mProgressRunnerMain, mInterval);
                        }

                        if (progress_viewLyric != null) {
                            mProgressRunnerViewLyric.run();
                            progress_viewLyric.setMax(player.getDuration());
                            progress_viewLyric.postDelayed(mProgressRunnerViewLyric, mInterval);
                        }
                    }
                    // The session gets the playing state and position only when a prepared player
                    // exists.
                    if (player != null && isPrepared) {
                        mMediaSessionTracker.updateSession(getCurentSong(), true, player.getCurrentPosition());
                    }
                }
                setUpNotificationData();
            } else {
                // Clears the flag before reloading, so the next toggle after this one behaves
                // normally again.
                STOP_MUSIC = false;
                setDataSource2(songPos);
                createNotification();
                showNotification();
                isServiceRunning = true;
                if (player != null && isPrepared) {
                    mMediaSessionTracker.updateSession(getCurentSong(), true, player.getCurrentPosition());
                }
            }
        } else {
            if (viewPlayerMain != null) {
                viewPlayerMain.setVisibility(View.GONE);
            }
            if (viewPlayerPlaylist != null) {
                viewPlayerPlaylist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used after a song completes. It swaps the icons to play directly, without the animated
     * change the pause paths use.
     */
    private void resetPlayPauseIcons() {
        if (btnPlayPauseBottomView != null) {
            btnPlayPauseBottomView.setImageResource(R.drawable.ic_play);
        }
        if (btn_play_pause_viewLyric != null) {
            btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
        }
        if (btn_play_pause_PlayerAct != null) {
            btn_play_pause_PlayerAct.setImageResource(R.drawable.ic_play);
        }
        if (btnPlayPauseLyric != null) {
            btnPlayPauseLyric.setImageResource(R.drawable.ic_play);
        }
        if (btn_play_pause_lockscreen != null) {
            btn_play_pause_lockscreen.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Uses the AudioFocusRequest on API 26 and later and the older stream-based call before that.
     * It returns true only for AUDIOFOCUS_REQUEST_GRANTED.
     */
    private boolean reqAudioFocus() {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = audioManager.requestAudioFocus(mFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * When enabled, it recreates the virtualizer on the current player's session at the strength
     * stored in preferences. When disabled, it releases the virtualizer and sets it to null.
     */
    private void enableVituarLizer() {
        if (enable_vituarlizer) {
            if (virtualizer != null) {
                virtualizer.release();
                virtualizer = null;
            }
            try {
                virtualizer = new Virtualizer(1, player.getAudioSessionId());
                virtualizer.setEnabled(true);
                virtualizer.setStrength((short) preferenceUtils.getVirSlider());
            } catch (Exception ie) {
            }
        } else {
            if (virtualizer != null) {
                virtualizer.release();
                virtualizer = null;
            }
        }
    }

    /**
     * The decision comes from the PREF_ENABLE_EQUALIZER preference, not from the enable_equalizer
     * field. The settings string first resets all five bands to 0 with no preset, and then the
     * preset for the given position is applied.
     */
    private void enableEqualizer(int positon) {
        if (preferenceUtils.getBoolean("PREF_ENABLE_EQUALIZER")) {
            if (equalizer != null) {
                equalizer.release();
                equalizer = null;
            }
            try {
                equalizer = new Equalizer(1, player.getAudioSessionId());
                equalizer.setProperties(new Equalizer.Settings("Equalizer;curPreset=-1;numBands=5;band1Level=0;band2Level=0;band3Level=0;band4Level=0;band5Level=0;"));
                equalizer.setEnabled(true);
                setPresetEqualizer(positon);
            } catch (Exception ie) {
            }
        } else {
            if (equalizer != null) {
                equalizer.release();
            }
        }
    }

    /**
     * Recreates the bass booster on the current session at the strength stored in preferences, or
     * releases it when bass boost is off.
     */
    private void enableBassBooster() {
        if (enable_bassbooster) {
            if (bassBooster != null) {
                bassBooster.release();
                bassBooster = null;
            }
            try {
                bassBooster = new BassBoost(1, player.getAudioSessionId());
                bassBooster.setEnabled(true);
                bassBooster.setStrength((short) preferenceUtils.getBBSlider());
            } catch (Exception ie) {
            }
        } else {
            if (bassBooster != null) {
                bassBooster.release();
            }
        }
    }

    /**
     * Releases all four effects and sets their fields to null, so later enable calls rebuild them
     * from scratch.
     */
    public void disableAllEffect() {
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
        if (virtualizer != null) {
            virtualizer.release();
            virtualizer = null;
        }
        if (bassBooster != null) {
            bassBooster.release();
            bassBooster = null;
        }

        if (mReverb != null) {
            mReverb.release();
            mReverb = null;
        }
    }

    /**
     * Effects are attached to one player's audio session, and each song gets a new MediaPlayer, so
     * onPrepared calls this for every song. The work is posted to the main thread.
     */
    public void enableAllEffect() {
        long lStart = System.currentTimeMillis();
        mHandlerMainThread.post(new Runnable() {
            @Override
            public void run() {
                enableEqualizer(getPosEqualizer());
                enableBassBooster();
                enableVituarLizer();
                reverbPreset((short) preferenceUtils.getPresetReverb());
            }
        });

    }

    /**
     * Copies the edited title, album and artist onto the first queue entry with the same path,
     * then refreshes the now-playing list, bottom view, playlist mini player, session and
     * next-song text. The code below reads lstAudio and player without checks, so the queue must
     * be non-empty and a player must exist.
     */
    public void updateSongTag(Song songUpdate) {
        for (Song nowSong : lstAudio) {
            if (nowSong.getmSongPath().equals(songUpdate.getmSongPath())) {
                nowSong.setTitle(songUpdate.getTitle());
                nowSong.setAlbum(songUpdate.getAlbum());
                nowSong.setArtist(songUpdate.getArtist());
                break;
            }
        }


        if (adapterNowPlaying != null) {
            adapterNowPlaying.setList(lstAudio);
            adapterNowPlaying.setItemIndex(getItemIndex(), getSongPos());
        }

        if (tvSongNameBottomView != null) {

            tvPositionPlayBottomView.setText(getSongPos() + 1 + "/" + lstAudio.size());
            tvSongNameBottomView.setText(lstAudio.get(getSongPos()).getTitle());
            String span = Utils.convertDuration(player.getDuration()) + " " + lstAudio.get(getSongPos()).getArtist();
            tvArtistBottomView.setText(span);
        }

        if (tv_name_playlist != null) {
            tv_name_playlist.setText(lstAudio.get(getSongPos()).getTitle());
            tv_artist_playlist.setText(lstAudio.get(getSongPos()).getArtist());
        }

        mMediaSessionTracker.updateSession(getCurentSong(), true, player.getCurrentPosition());
        setViewSongNext();
    }

    /**
     * Copies the new artwork path onto the matching queue entry and reloads every registered
     * thumbnail. updateNotificationLargeIcon then re-posts the notification with the current title
     * and text.
     */
    public void updateThumbSong(Song songUpdate) {
        for (Song nowsong : lstAudio) {
            if (nowsong.getmSongPath().equals(songUpdate.getmSongPath())) {
                nowsong.setPathAvatarSQL(songUpdate.getPathAvatarSQL());
                break;
            }
        }

        if (imvThumbPlayerSquare != null) {
            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song_square)
                    .into(imvThumbPlayerSquare);
        }
        if (img_thumbPlayerCircle != null) {
            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song_player)
                    .into(img_thumbPlayerCircle);
        }
        if (ivThumbBottomView != null) {
            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song)
                    .into(ivThumbBottomView);
        }

        if (img_thumb_playlist != null) {
            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song)
                    .into(img_thumb_playlist);
        }

        updateNotificationLargeIcon();
    }

    /**
     * A sticky main-thread subscriber that removes a deleted file from the queue, matched by path,
     * while songPos keeps pointing at the same song. If the playing song was deleted, it steps
     * back one and calls next(), which lands on the song that followed. Example: deleting B from
     * [A,B,C] while B plays gives [A,C], songPos 0, then next() moves to C.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSong(NotifyDeleteMusic notifyDeleteMusic) {
        Song songDelete = notifyDeleteMusic.song;
        if (lstAudio.isEmpty()) {

        } else {
            Song nowSong = lstAudio.get(getSongPos());

            int index = -1;
            for (int i = 0; i < lstAudio.size(); i++) {
                if (lstAudio.get(i).getmSongPath().equals(songDelete.getmSongPath())) {
                    index = i;
                    break;
                }
            }
            // A song that is not in the queue leaves everything unchanged.
            if (index == -1) return;

            // Removing an earlier entry shifts the current song down by one. For example, with
            // songPos 2, deleting index 0 gives songPos 1.
            if (index < songPos) {
                this.songPos--;
            }

            lstAudio.remove(index);
            // Removing the last song in the queue stops the service and closes the notification.
            if (lstAudio.isEmpty()) {
                stopServiceAndCloseNotification();
            } else {
                if (nowSong.getmSongPath().equals(songDelete.getmSongPath())) {
                    this.songPos--;
                    next();
                }
                if (adapterNowPlaying != null) {
                    adapterNowPlaying.setList(lstAudio);
                    adapterNowPlaying.setItemIndex(getItemIndex(), getSongPos());
                }
                setViewSongNext();
            }
        }

    }

    /**
     * Removes by index and decrements songPos when the removed index is at or before it. With
     * songPos 3, removing index 1 keeps the same song at 2, and removing index 3 moves to the song
     * before it. po must be a valid index.
     */
    public void deleteSong(int po) {
        if (!lstAudio.isEmpty() && po >= 0) {
            lstAudio.remove(po);
            if (po <= songPos) {
                songPos--;
            }
        }
    }

    /**
     * Removes every queue entry whose path is in the given list. before counts the kept songs that
     * came before the old position, which gives the new index. Example: [A,B,C,D] playing C, with
     * B and C removed, gives [A,D] and before 1.
     */
    public void removeSong(ArrayList<Song> list) {
        if (list.isEmpty()) {
            return;
        }
        ArrayList<String> removedPaths = new ArrayList<>();
        for (Song song : list) {
            removedPaths.add(song.getmSongPath());
        }
        if (!lstAudio.isEmpty()) {
            int oldPos = getSongPos();
            boolean currentRemoved = removedPaths.contains(lstAudio.get(oldPos).getmSongPath());
            int before = 0;
            ArrayList<Song> remaining = new ArrayList<>();
            for (int i = 0; i < lstAudio.size(); i++) {
                Song song = lstAudio.get(i);
                if (!removedPaths.contains(song.getmSongPath())) {
                    if (i < oldPos) {
                        before++;
                    }
                    remaining.add(song);
                }
            }
            lstAudio.clear();
            lstAudio.addAll(remaining);
            if (lstAudio.isEmpty()) {
                stopServiceAndCloseNotification();
            } else if (currentRemoved) {
                // When the current song was removed, songPos is set to before − 1 so that next()
                // lands on the first remaining song after the old position. With before 0, this
                // gives −1, and next() moves to 0.
                songPos = before - 1;
                next();
            } else {
                // When the current song survives, before is its new index. For example, removing B
                // from [A,B,C,D] while C plays gives [A,C,D] and songPos 1.
                songPos = before;
                setViewSongNext();
            }
        }
    }

    /**
     * While the service runs with a non-empty queue, the new songs go right after the current one.
     * While it is not running, they are appended. Either way, the default order is rebuilt from
     * the resulting queue and a toast reports the count.
     */
    public void addSongToNext(ArrayList<Song> lstAudioNew) {

        if (isServiceRunning) {
            if (lstAudio.isEmpty()) {
            } else {
                lstAudio.addAll(getSongPos() + 1, lstAudioNew);
            }
        } else lstAudio.addAll(lstAudioNew);

        lstAudioDefault.clear();
        lstAudioDefault.addAll(cloneListAudio(lstAudio));
        if (lstAudioNew.size() > 1)
            Toasty.success(this, lstAudioNew.size() + " " + getString(R.string.add_songs_to_queue)).show();
        else
            Toasty.success(this, getString(R.string.add_song_to_queue)).show();
        setViewSongNext();
    }

    /**
     * Appends to the end of the queue and rebuilds the default order from the result, so a later
     * unshuffle keeps the added songs.
     */
    public void addToQueue(ArrayList<Song> arrayList) {
        lstAudio.addAll(arrayList);
        lstAudioDefault.clear();
        lstAudioDefault.addAll(cloneListAudio(lstAudio));
        if (arrayList.size() > 1)
            Toasty.success(BaseApplication.getInstance(), arrayList.size() + " " + getString(R.string.add_songs_to_queue)).show();
        else
            Toasty.success(BaseApplication.getInstance(), arrayList.size() + " " + getString(R.string.add_song_to_queue)).show();
        setViewSongNext();
    }

    public void addToQueue(Song audio) {
        lstAudio.add(audio);

        lstAudioDefault.clear();
        lstAudioDefault.addAll(cloneListAudio(lstAudio));

        Toasty.success(this, getString(R.string.add_song_to_queue)).show();
        setViewSongNext();
    }

    /**
     * Inserts only while the service runs and the queue is not empty, placing the song right after
     * the current one. The object passed in is the one stored in lstAudio.
     */
    public void addSongToNext(Song audio) {
        if (isServiceRunning) {
            if (lstAudio.isEmpty()) {

            } else {
                Song song = new Song();
                song.setAlbum(audio.getAlbum());
                song.setmSongPath(audio.getmSongPath());
                song.setArtist(audio.getArtist());
                song.setId(audio.getId());
                song.setAlbumId(audio.getAlbumId());
                song.setTrackNumber(audio.getTrackNumber());
                song.setTitle(audio.getTitle());
                song.setDateAdded(audio.getDateAdded());
                song.setArtistId(audio.getArtistId());
                song.setDuration(audio.getDuration());
                song.setSize(audio.getSize());

                lstAudio.add(getSongPos() + 1, audio);
                Toasty.success(this, getString(R.string.add_song_to_queue)).show();
                setViewSongNext();
            }
        }
    }

    /**
     * Copies each Song through its constructor into a new list, so the default-order list does not
     * share Song objects with the queue. An empty input gives a new empty list.
     */
    private ArrayList<Song> cloneListAudio(ArrayList<Song> list) {
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<Song> arrayList = new ArrayList<>();
        for (Song nowSong : list) {
            Song song = new Song(
                    nowSong.getId(),
                    nowSong.getTitle(),
                    nowSong.getArtist(),
                    nowSong.getAlbum(),
                    nowSong.getTrackNumber(),
                    nowSong.getAlbumId(),
                    nowSong.getGenre(),
                    nowSong.getmSongPath(),
                    nowSong.isSelected(),
                    nowSong.getDateAdded(),
                    nowSong.getLyrics(),
                    nowSong.getSize(),
                    nowSong.getArtistId(),
                    nowSong.getDuration(),
                    nowSong.getPathAvatarSQL());

            arrayList.add(song);
        }
        return arrayList;
    }

    /**
     * Requires createNotification to have built mBuilder first, and player must not be null. An
     * out-of-range songPos is moved to the last index here, for example 7 in a 5-song queue
     * becomes 4, which also changes the playing position the rest of the service sees.
     */
    @SuppressLint("RestrictedApi")
    public void setUpNotificationData() {
        if (mBuilder != null) {
            if (lstAudio.isEmpty()) {
                return;
            }

            if (this.songPos < 0 || this.songPos >= lstAudio.size()) {
                this.songPos = lstAudio.size() - 1;
            }
            String title = !lstAudio.isEmpty() ? lstAudio.get(this.songPos).getTitle() : getString(R.string.songs);
            String info = !lstAudio.isEmpty() ? lstAudio.get(this.songPos).getArtist() : getString(R.string.tit_artist);

            mBuilder.setContentTitle(title);
            mBuilder.setContentText(info);

            // The replacement play-pause action sends a broadcast with the PLAYPAUSE action, which
            // the receiver registered in setBroadcast listens for, instead of starting the service
            // like the original action.
            PendingIntent pendingIntentPlaypause = PendingIntent.getBroadcast(this, 0, new Intent("com.xturn.mp3equalizer.ACTION.PLAYPAUSE"),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (player.isPlaying()) {
                if (notificationManager != null) {
                    // Index 1 is the play-pause slot created in createNotification. Reaching
                    // mActions directly needs the RestrictedApi suppression above.
                    mBuilder.mActions.set(1, new NotificationCompat.Action(R.drawable.noti_pause, "Pause", pendingIntentPlaypause));
                    Notification notification = mBuilder.build();

                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            } else {
                if (notificationManager != null) {
                    mBuilder.mActions.set(1, new NotificationCompat.Action(R.drawable.noti_play, "Pause", pendingIntentPlaypause));
                    Notification notification = mBuilder.build();
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            }

        }
    }

    /**
     * Loads the current song's artwork as a bitmap through Glide and posts it as the large icon. A
     * failed load uses a fallback resource instead, and both paths re-post under the same
     * notification ID.
     */
    public void setArtWork() {
        Glide.with(MusicPlayerService.this).asBitmap()
                .load(lstAudio.get(songPos).getPathAvatarReal())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_notification_hor);
                        mBuilder.setLargeIcon(bitmap);
                        if (notificationManager != null) {
                            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                        }
                    }

                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBuilder.setLargeIcon(resource);
                        if (notificationManager != null) {
                            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                        }
                    }
                });
    }

    /**
     * Re-posts the notification with the current title and text only. The large icon already on
     * mBuilder stays as it was.
     */
    public void updateNotificationLargeIcon() {
        if (mBuilder != null && notificationManager != null) {
            String title = !lstAudio.isEmpty() ? lstAudio.get(songPos).getTitle() : getString(R.string.songs);
            String info = !lstAudio.isEmpty() ? lstAudio.get(songPos).getArtist() : getString(R.string.tit_artist);

            mBuilder.setContentTitle(title);
            mBuilder.setContentText(info);

            Notification notification = mBuilder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Goes into the foreground only once per run, because this method sets the running flag it
     * checks. The type argument is 0 up to API 33 and the media playback type above that, and the
     * three-argument overload is used only above API 29.
     */
    public void showNotification() {

        if (isServiceRunning) return;
        isServiceRunning = true;

        int foreground = Build.VERSION.SDK_INT <= 33 ? 0 : ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
        if (Build.VERSION.SDK_INT <= 29) {
            startForeground(NOTIFICATION_ID, mBuilder.build());
        } else {
            startForeground(NOTIFICATION_ID, mBuilder.build(), foreground);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Each command records its start time and reads the effect strengths and enable flags, with
     * extras taking priority over stored preferences, then dispatches on the action. Intents
     * without an action are ignored. START_NOT_STICKY means the system does not recreate the
     * service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTime = System.currentTimeMillis();
        if (intent != null && intent.getAction() != null) {
            final int isBeat = intent.getIntExtra("STRENGTH_BASSBOOSTER", 0);
            final int vitulizerStrength = intent.getIntExtra("STRENGTH_VTUARLIZER", 0);
            final int equalizerStrength = intent.getIntExtra("STRENGTH_EQUALIZER", 0);

            enable_equalizer = intent.getBooleanExtra("PREF_ENABLE_EQUALIZER", preferenceUtils.getBoolean("PREF_ENABLE_EQUALIZER"));
            enable_bassbooster = intent.getBooleanExtra("PREF_ENABLE_BASSBOSSTER", preferenceUtils.getBoolean("PREF_ENABLE_BASSBOSSTER"));
            enable_vituarlizer = intent.getBooleanExtra("PREF_ENABLE_VITUARLIZER", preferenceUtils.getBoolean("PREF_ENABLE_VITUARLIZER"));

            if (needForeground) createNotificationFake();

            switch (intent.getAction()) {
                // Enabling the equalizer also reapplies bass boost and the virtualizer according
                // to their flags. It then creates the equalizer with flat bands and applies the
                // preset stored as the spinner position.
                case "PREF_ENABLE_EQUALIZER":
                    if (enable_equalizer) {
                        enableBassBooster();
                        enableVituarLizer();

                        try {
                            equalizer = new Equalizer(1, player.getAudioSessionId());
                            equalizer.setProperties(new Equalizer.Settings("Equalizer;curPreset=-1;numBands=5;band1Level=0;band2Level=0;band3Level=0;band4Level=0;band5Level=0;"));
                            equalizer.setEnabled(true);
                            setPresetEqualizer(preferenceUtils.getSpinerPosition());
                        } catch (Exception ignored) {
                        }
                    } else {
                        if (equalizer != null) {
                            equalizer.release();
                        }
                    }
                    break;
                // Strength actions only adjust an effect that already exists, using the value from
                // the intent extra. BassBoost and Virtualizer strengths range from 0 to 1000.
                case "com.xturn.mp3equalizer.ACTION.STRENGTH_BASS":
                    if (enable_bassbooster && bassBooster != null) {
                        try {
                            bassBooster.setStrength((short) isBeat);
                        } catch (Exception ignored) {

                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.STRENGTH_VITUARLIZER":
                    if (enable_vituarlizer && virtualizer != null) {
                        try {
                            virtualizer.setStrength((short) vitulizerStrength);
                        } catch (Exception ignored) {

                        }
                    }
                    break;
                case "PREF_ENABLE_BASSBOSSTER":
                    if (enable_bassbooster) {
                        try {
                            bassBooster = new BassBoost(1, player.getAudioSessionId());
                            bassBooster.setEnabled(true);
                            bassBooster.setStrength((short) preferenceUtils.getBBSlider());
                        } catch (Exception ignored) {
                        }
                    } else {
                        if (bassBooster != null) {
                            bassBooster.release();
                        }

                    }
                    break;
                case "PREF_ENABLE_VITUARLIZER":
                    if (enable_vituarlizer) {
                        try {
                            virtualizer = new Virtualizer(1, player.getAudioSessionId());
                            virtualizer.setEnabled(true);
                            virtualizer.setStrength((short) preferenceUtils.getVirSlider());
                        } catch (Exception e) {
                        }
                    } else {
                        if (virtualizer != null) {
                            virtualizer.setEnabled(false);
                        }

                    }
                    break;
                // Reloads the presets from the database before applying one, so a custom preset
                // that was just saved can be selected.
                case "com.xturn.mp3equalizer.ACTION.CHANGEPRESET":
                    lstPreset = equalizerDao.getAllPreset();
                    if (preferenceUtils.getBoolean("PREF_ENABLE_EQUALIZER")) {
                        if (equalizer != null) {
                            setPresetEqualizer(getPosEqualizer());
                        } else {
                            enableEqualizer(getPosEqualizer());
                        }
                    }
                    break;
                // Loads the song at songPos into a new player, pushes it to the session, builds
                // and shows the notification, and clears a sleep timer that was set to end after
                // the current song.
                case "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER":
                    if (mMediaSessionTracker == null) {
                        mMediaSessionTracker = new MediaSessionTracker(this);
                    }

                    setDataSource2(songPos);

                    if (player != null) {
                        mMediaSessionTracker.updateSession(getCurentSong(), true, player.getCurrentPosition());
                        createNotification();
                        showNotification();

                        if (preferenceUtils.isTimerOffCurrentSongs()) {
                            stopTimer();
                        }
                        registerRemoteControl();
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.NEXT":
                    if (isServiceRunning) {
                        next();
                        if (needForeground) {
                            createNotification();
                            showNotification();
                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.PRIVE":
                    if (isServiceRunning) {
                        priveSong();
                        if (needForeground) {
                            createNotification();
                            showNotification();
                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.PLAY":
                    if (isServiceRunning) {
                        if (!isPlay()) {
                            playSong();
                        }
                    }
                    if (needForeground) {
                        createNotification();
                        showNotification();
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.PAUSE":
                    if (isServiceRunning) {
                        pauseSong();
                    }
                    if (needForeground) {
                        createNotification();
                        showNotification();
                    }
                    break;
                // playSong toggles, so this one action both pauses and resumes.
                case "com.xturn.mp3equalizer.ACTION.PLAYPAUSE":
                    if (isServiceRunning) {
                        playSong();
                    }
                    if (needForeground) {
                        createNotification();
                        showNotification();
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.STOP":
                    stopServiceAndCloseNotification();
                    break;
                // Each slider action sets one band, from 0 to 4, to the STRENGTH_EQUALIZER extra
                // and stores the same value on the last preset in lstPreset.
                case "com.xturn.mp3equalizer.ACTION.SLIDER1":
                    if (enable_equalizer && equalizer != null) {
                        try {
                            equalizer.setBandLevel((short) 0, (short) equalizerStrength);
                            lstPreset.get(lstPreset.size() - 1).setSlider1(equalizerStrength);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.SLIDER2":
                    if (enable_equalizer && equalizer != null) {
                        try {
                            equalizer.setBandLevel((short) 1, (short) equalizerStrength);
                            lstPreset.get(lstPreset.size() - 1).setSlider2(equalizerStrength);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.SLIDER3":
                    if (enable_equalizer && equalizer != null) {
                        try {
                            equalizer.setBandLevel((short) 2, (short) equalizerStrength);
                            lstPreset.get(lstPreset.size() - 1).setSlider3(equalizerStrength);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.SLIDER4":
                    if (enable_equalizer && equalizer != null) {
                        try {
                            equalizer.setBandLevel((short) 3, (short) equalizerStrength);
                            lstPreset.get(lstPreset.size() - 1).setSlider4(equalizerStrength);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case "com.xturn.mp3equalizer.ACTION.SLIDER5":
                    if (enable_equalizer && equalizer != null) {
                        try {
                            equalizer.setBandLevel((short) 4, (short) equalizerStrength);
                            lstPreset.get(lstPreset.size() - 1).setSlider5(equalizerStrength);
                        } catch (Exception e) {
                        }
                    }
                    break;
                // These cases pass the platform's PresetReverb preset numbers, from PRESET_NONE as
                // 0 to PRESET_PLATE as 6.
                case "REVERB_NONE":
                    reverbPreset((short) 0);
                    break;
                case "REVERB_SMALL_ROOM":
                    reverbPreset((short) 1);
                    break;
                case "REVERB_MEDIUM_ROOM":
                    reverbPreset((short) 2);
                    break;
                case "REVERB_LARGE_ROOM":
                    reverbPreset((short) 3);
                    break;
                case "REVERB_MEDIUM_HALL":
                    reverbPreset((short) 4);
                    break;
                case "REVERB_LARGE_HALL":
                    reverbPreset((short) 5);
                    break;
                case "REVERB_PLATE":
                    reverbPreset((short) 6);
                    break;
                // Only releases the reverb. The stored reverb preference is left as it is.
                case "STOP_REVERB":
                    if (mReverb != null) {
                        mReverb.release();
                        mReverb = null;
                    }
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {

    }

    /**
     * Returning a null root rejects every media browser client that tries to connect. Control goes
     * through the session token, the binder, intents and EventBus instead.
     */
    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        return null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Cancels a running sleep timer and unregisters each receiver registered in onCreate,
     * setBroadcast and registerSDCardStateChangeListener, as well as the shake listener and
     * EventBus. Each receiver must have been registered, or unregisterReceiver throws.
     */
    @Override
    public void onDestroy() {
        if (preferenceUtils.isTimerOn()) {
            stopTimer();
        }
        isServiceRunning = false;
        unregisterReceiver(broadcastControl);
        unregisterReceiver(headsetListener);
        unregisterReceiver(mScreenReceiver);
        unregisterReceiver(mReceiver);
        unregisterReceiver(becomingNoisyReceiver);
        abandonAudioFocus();
        unregisterReceiver(mSDCardStateChangeListener);
        mSensorManager.unregisterListener(mShakeDetector);
        EventBus.getDefault().unregister(MusicPlayerService.this);
        super.onDestroy();
    }

    /**
     * Stores the player fragment's views without refreshing them. setUIFragmentPlayer stores the
     * same views and then redraws the fragment and sets up the rotation.
     */
    public void onResumUIFragmentPlayer(TextView mtv_name, TextView mtv_artist, ImageView mbtn_play_pause, TextView tv_duration, TextView tv_timePlaying, SeekBar seekbarSmall, ImageView btn_favorite, CircleImageView up_img_thumb_song, ImageView imgBtn_BG_FrPlAct, ImageView ivTimer) {
        this.tvSongNameFrgPlayer = mtv_name;
        this.tv_artist = mtv_artist;
        this.btn_play_pause_PlayerAct = mbtn_play_pause;
        this.img_thumbPlayerCircle = up_img_thumb_song;
        this.imvThumbPlayerSquare = imgBtn_BG_FrPlAct;

        this.tv_duration = tv_duration;
        this.tv_time_playing = tv_timePlaying;
        this.seekBarFrgPlayer = seekbarSmall;
        this.btnFavoriteFrgPlayer = btn_favorite;
        this.ivTimer = ivTimer;
    }

    public void setUIFragmentPlayer(TextView mtv_name, TextView mtv_artist, ImageView mbtn_play_pause, TextView tv_duration, TextView tv_timePlaying, SeekBar seekbarSmall, ImageView btn_favorite, CircleImageView up_img_thumb_song, ImageView imgBtn_BG_FrPlAct, ImageView ivTimer) {
        this.tvSongNameFrgPlayer = mtv_name;
        this.tv_artist = mtv_artist;
        this.btn_play_pause_PlayerAct = mbtn_play_pause;
        this.img_thumbPlayerCircle = up_img_thumb_song;
        this.imvThumbPlayerSquare = imgBtn_BG_FrPlAct;

        this.tv_duration = tv_duration;
        this.tv_time_playing = tv_timePlaying;
        this.seekBarFrgPlayer = seekbarSmall;
        this.btnFavoriteFrgPlayer = btn_favorite;
        this.ivTimer = ivTimer;

        initDataFragmentPlayer();
        setupRotaAnimation(img_thumbPlayerCircle);
    }

    /**
     * Redraws the player fragment: title, artist, duration, elapsed time, thumbnail and seek bar
     * range, plus the favourite state read in the background. It then restarts the progress chain.
     * The views must have been stored first, because they are used without null checks.
     */
    public void initDataFragmentPlayer() {
        if (player != null && tvSongNameFrgPlayer != null) {
            if (!lstAudio.isEmpty()) {
                tvSongNameFrgPlayer.setText(lstAudio.get(getSongPos()).getTitle());
                tv_artist.setText(lstAudio.get(getSongPos()).getArtist());
                tv_duration.setText(Utils.convertDuration(player.getDuration()));
                tv_time_playing.setText(Utils.convertDuration(player.getCurrentPosition()));

                updateThumbPlayer();

                seekBarFrgPlayer.setMax(player.getDuration());
                seekBarFrgPlayer.setProgress(player.getCurrentPosition());

                mProgressSmall.run();
                seekBarFrgPlayer.postDelayed(mProgressSmall, mInterval);

                if (isServiceRunning) {
                    checkLoveSongInBackground();
                }
            }

            if (isPlay()) {
                this.btn_play_pause_PlayerAct.setImageResource(R.drawable.ic_pause);
            } else
                this.btn_play_pause_PlayerAct.setImageResource(R.drawable.ic_play);

        }
    }

    /**
     * tv_time_playing is the same field the player fragment registers, so whichever screen
     * registers last owns the elapsed-time label.
     */
    public void setUIFragmentNowPlaying(TextView tv_count_song, RecyclerView rv_nowPlaying, NowPlayingAdapter nadapter, TextView tv_time_playing, ImageView ivTimerPlaying) {
        this.tvCountSong = tv_count_song;
        this.rv_nowPlaying = rv_nowPlaying;
        this.adapterNowPlaying = nadapter;
        this.tv_time_playing = tv_time_playing;
        this.ivTimerPlaying = ivTimerPlaying;
    }

    /**
     * Shows "current/total" with the current number highlighted. It highlights and scrolls to the
     * playing row while the service runs, and passes an empty Song at index 0 otherwise.
     */
    public void initDataFragmentNowPlaying() {
        if (player != null && tvCountSong != null) {
            if (!lstAudio.isEmpty()) {
                String text = getSongPos() + 1 + "/" + lstAudio.size();
                String spantext = String.valueOf(getSongPos() + 1);
                tvCountSong.setText(getSpannable(text, spantext));
                if (isServiceRunning) {
                    adapterNowPlaying.setItemIndex(getItemIndex(), getSongPos());
                    rv_nowPlaying.scrollToPosition(getSongPos());
                } else
                    adapterNowPlaying.setItemIndex(new Song(), 0);
            }
        }
    }

    /**
     * Restarts the lyrics fragment's progress chain and reloads its artwork with both Glide caches
     * skipped, so a replaced image at the same path appears.
     */
    public void initDataFrgLyricsNew() {
        if (player != null && tv_time_playing_lyrics_frg != null && !lstAudio.isEmpty()) {

            seekBarLyricsFrg.setMax(player.getDuration());
            seekBarLyricsFrg.setProgress(player.getCurrentPosition());

            mProgressFrgLyrics.run();
            seekBarLyricsFrg.postDelayed(mProgressFrgLyrics, mInterval);

            tv_time_playing_lyrics_frg.setText(Utils.convertDuration(player.getCurrentPosition()));
            tv_duration_lyrics_frg.setText(Utils.convertDuration(player.getDuration()));

            Glide
                    .with(this)
                    .load(getCurentSong().getPathAvatarReal())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .error(R.drawable.ic_thumb_song)
                    .into(ivThumbLyric);

        }
    }

    public void initFragmentLyrics(FragmentLyricsNew frgLyricsNew,
                                   ImageView btn,
                                   TextView tv_name,
                                   TextView tv_artist,
                                   ImageView up_img_thumb_song,
                                   SeekBar seekbar,
                                   TextView tv_time_playing,
                                   TextView tv_duration) {
        this.frgLyricsNew = frgLyricsNew;

        // The fragment is asked to set up its lyrics before its views are stored and refreshed.
        frgLyricsNew.initLyricFragment();

        this.btnPlayPauseLyric = btn;
        this.tvNameFrgLyrics = tv_name;
        this.ivThumbLyric = up_img_thumb_song;
        this.tvArtistfrgLyrics = tv_artist;

        this.seekBarLyricsFrg = seekbar;
        this.tv_time_playing_lyrics_frg = tv_time_playing;
        this.tv_duration_lyrics_frg = tv_duration;

        if (this.btnPlayPauseLyric != null) {
            if (isPlay()) {
                this.btnPlayPauseLyric.setImageResource(R.drawable.ic_pause);
            } else
                this.btnPlayPauseLyric.setImageResource(R.drawable.ic_play);
        }

        initDataFrgLyricsNew();
    }

    public void setUIConTrolLockScreenPlayerActivity(TextView tvNameSong, TextView tvCurrentPlaying, CircularSeekBar circularSeekBar, CircleImageView img_thumLockscreenActivity, ImageView imv_favorite_lockscreen, ImageView mbtn_play_pause_lockscreen, ImageView ivBackground) {
        this.tvNameSongLockScreen = tvNameSong;
        this.tvDurationLockscreen = tvCurrentPlaying;
        this.circularSeekBar = circularSeekBar;
        this.img_thumLockscreenActivity = img_thumLockscreenActivity;
        this.btn_play_pause_lockscreen = mbtn_play_pause_lockscreen;
        this.imv_favorite_lockscreen = imv_favorite_lockscreen;
        this.ivBackground = ivBackground;
    }

    public void setUIConTrolViewLyrics(RelativeLayout viewPlayerViewLyrics, TextView tv_name_viewLyric, TextView tv_artist_viewLyric, ImageButton btn_play_pause_viewLyric, ImageView imv_favorite_viewLyric, RoundCornerProgressBar progress_viewLyric) {
        this.viewPlayerViewLyrics = viewPlayerViewLyrics;
        this.tv_artist_viewLyric = tv_artist_viewLyric;
        this.tv_name_viewLyric = tv_name_viewLyric;
        this.btn_play_pause_viewLyric = btn_play_pause_viewLyric;
        this.imv_favorite_viewLyric = imv_favorite_viewLyric;
        this.progress_viewLyric = progress_viewLyric;
    }

    /**
     * activityLyrics must already be set through initActivityLyrics, because it is used without a
     * check. The circular bar's chain runs every mInterval2, and the mProgressSmall call also
     * moves the player fragment's bar when that fragment is registered.
     */
    public void initDataPlayerLockscreenActivity() {

        activityLyrics.initLyricLockScreen();

        if (player != null && tvNameSongLockScreen != null) {

            if (!lstAudio.isEmpty()) {

                checkLoveSongInBackground();

                tvNameSongLockScreen.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvNameSongLockScreen.setSelected(true);
                tvDurationLockscreen.setText(Utils.convertDuration(player.getCurrentPosition()) + "|" + Utils.convertDuration(player.getDuration()));
                String text = lstAudio.get(getSongPos()).getTitle() + " * " + lstAudio.get(getSongPos()).getArtist();
                String spantext = lstAudio.get(getSongPos()).getArtist();
                tvNameSongLockScreen.setText(getSpannable(text, spantext));

                Glide
                        .with(getApplicationContext())
                        .load(getThumbSong())
                        .error(R.drawable.ic_thumb_song)
                        .into(img_thumLockscreenActivity);

                if (PreferenceUtils.getInstance(this).
                        getString("lockscreen_background", "lock_artwork").
                        equals("lock_artwork")) {
                    Glide
                            .with(getApplicationContext())
                            .load(getThumbSong())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                            .into(ivBackground);
                } else {
                    if (ContextKt.getBaseConfig(this).getBackgroundInApp() == ContextKt.getBaseConfig(this).not_use_theme_in_app) {
                        ViewUtils.changeBackground(this, ivBackground);
                    } else {
                        Glide.with(getApplicationContext()).load(ContextKt.getBaseConfig(this).getBackgroundInApp()).apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                                .into(ivBackground);
                    }
                }

                circularSeekBar.setMax(player.getDuration());
                circularSeekBar.setProgress(player.getCurrentPosition());

                mProgressSmall.run();
                circularSeekBar.postDelayed(mProgressRunnerLockscreen, mInterval2);
            }

            if (isPlay()) {
                ViewUtils.ImageViewAnimatedChange(this,
                        btn_play_pause_lockscreen,
                        ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_pause_lockscreen));
            } else {
                ViewUtils.ImageViewAnimatedChange(this,
                        btn_play_pause_lockscreen,
                        ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play_lockscreen));
            }
        }
    }

    /**
     * Seeks, then resumes playback if it was paused. When the timer is set to stop after the
     * current song, the timer is rescheduled to the new remaining time: for a "240000" ms song,
     * seeking to 60000 gives 180000 ms, stored as now + 180000. A seek message then refreshes the
     * session position on the background Handler.
     */
    public void seekMusic(int time) {
        if (player != null) {
            player.seekTo(time);
            if (songPos == lstAudio.size() - 1) {
                player.isPlaying();
            }
            if (!player.isPlaying()) {
                playSong();
            }

            if (preferenceUtils.isTimerOffCurrentSongs()) {
                long timeEnd = Long.parseLong(getCurrent().getDuration()) - time;
                preferenceUtils.setTimerOn(true);
                preferenceUtils.setTimmer(System.currentTimeMillis() + timeEnd);
                startTimer(timeEnd);
            }
        }

        mHandler.sendEmptyMessage(MSG_BROADCAST_SEEK);
    }

    /**
     * Returns lstAudio[0] when songPos is 0 or out of range, and null for an empty queue.
     */
    public Song getCurrent() {
        if (lstAudio.isEmpty()) return null;
        else {
            if (songPos < lstAudio.size() && songPos > 0) {
                return lstAudio.get(songPos);
            } else {
                return lstAudio.get(0);
            }
        }
    }

    public ArrayList<Song> getListAudio() {
        return lstAudio;
    }

    /**
     * getMax and getCurrentProgress call the player without a check, so a player must exist.
     */
    public int getMax() {
        return player.getDuration();
    }

    public int getCurrentProgress() {
        return player.getCurrentPosition();
    }

    public boolean isPlay() {
        return player != null && player.isPlaying();
    }

    /**
     * A remaining time of 0 or less hides the dialog text and turns the timer preference off.
     * Otherwise, while the timer is on, it writes the remaining time and the stored end time in
     * the default locale's "hh:mm a" form, a 12-hour clock with an AM/PM marker.
     */
    private void updateTvTimer(long time) {
        if (time <= 0) {
            if (tv_timmer_dialog != null) tv_timmer_dialog.setVisibility(View.GONE);
            if (preferenceUtils != null) preferenceUtils.setTimerOn(false);
        }
        if (preferenceUtils != null && preferenceUtils.isTimerOn()) {
            String timeLeft = Utils.convertDuration(time);

            String pattern = "hh:mm a";
            String timeString = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(preferenceUtils.getTimmer()));
            String stopAt = timeLeft + " " + getString(R.string.tv_minutes_left) +
                    ", " + getString(R.string.tv_the_music_will_stop_at) + " " + timeString;

            if (tv_timmer_dialog != null) tv_timmer_dialog.setText(stopAt);
        }
    }

    /**
     * The dialog is drawn once from the last tick's timeEnd. Later ticks keep it current through
     * updateTvTimer.
     */
    public void setUITimerDialog(TextView tv_timer_dialog, TextView tv_cancel_timer) {
        this.tv_timmer_dialog = tv_timer_dialog;
        this.tv_cancel_timer = tv_cancel_timer;
        updateTvTimer(timeEnd);
    }

    public Long getTimeEnd() {
        return timeEnd;
    }

    /**
     * Cancels any earlier countdown, resets timeEnd, turns the timer icons on and starts a
     * one-second countdown lasting time milliseconds. The stored end time in preferences, not the
     * countdown's own remaining time, decides when the timer fires.
     */
    public void startTimer(long time) {
        if (countDownTimer != null) countDownTimer.cancel();
        this.timeEnd = 0L;
        if (ivTimer != null) ivTimer.setImageResource(R.drawable.ic_timer_on);
        if (ivTimerPlaying != null) ivTimerPlaying.setImageResource(R.drawable.ic_timer_on);

        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Utils.convertDuration(millisUntilFinished);
                long now = System.currentTimeMillis();
                // The remaining time comes from the stored end time, so a change made by seekMusic
                // takes effect on the next tick. Example: an end 90000 ms away gives timeEnd
                // 90000.
                final long end = preferenceUtils.getTimmer();
                if (now >= end) {
                    // When the stored end has passed, onFinish is called directly. The countdown
                    // is then cancelled, so it does not call onFinish again.
                    onFinish();
                    countDownTimer.cancel();
                } else {
                    MusicPlayerService.this.timeEnd = end - now;
                    if (MusicPlayerService.this.timeEnd < 0L) {
                        MusicPlayerService.this.timeEnd = 0L;
                    }
                    updateTvTimer(MusicPlayerService.this.timeEnd);
                }
            }

            @Override
            public void onFinish() {
                // When the timer ends, it pauses playback, hides the timer texts, clears all three
                // timer preferences and resets both timer icons.
                pauseSong();
                updateTvTimer(0L);

                MusicPlayerService.this.timeEnd = 0L;
                if (preferenceUtils != null) {
                    preferenceUtils.setTimerOn(false);
                    preferenceUtils.setTimmer(0);
                    preferenceUtils.setTurnOffCurrentSong(false);
                }

                if (tv_cancel_timer != null) tv_cancel_timer.setVisibility(View.GONE);
                if (ivTimer != null) ivTimer.setImageResource(R.drawable.ic_timerr);
                if (ivTimerPlaying != null) ivTimerPlaying.setImageResource(R.drawable.ic_timerr);
            }
        }.start();

    }

    /**
     * Thumbnail type 1 shows the circle without rotation, type 0 shows the circle and rotates it
     * while playing, and any other value shows the square image. It does nothing until the player
     * fragment has registered its views.
     */
    public void updateThumbPlayer() {
        if (imvThumbPlayerSquare == null) return;

        final int playerThumbType = preferenceUtils.getInt("type_shape_thumb_player");

        if (playerThumbType == 1) {
            Glide.with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song_player)
                    .into(img_thumbPlayerCircle);

            imvThumbPlayerSquare.setVisibility(View.GONE);
            img_thumbPlayerCircle.setVisibility(View.VISIBLE);
            playPauseAnimation(false);
        } else if (playerThumbType == 0) {
            Glide.with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song_player)
                    .into(img_thumbPlayerCircle);

            imvThumbPlayerSquare.setVisibility(View.GONE);
            img_thumbPlayerCircle.setVisibility(View.VISIBLE);
            playPauseAnimation(isPlay());
        } else {
            Glide.with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song_square)
                    .into(imvThumbPlayerSquare);

            imvThumbPlayerSquare.setVisibility(View.VISIBLE);
            img_thumbPlayerCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Favourites are kept in a song list helper named "DEFAULT_FAVORITE". checkLoveSong and
     * reloadFavoriteSongs need the DAO created here.
     */
    public void initDBLoveSong() {
        songListSqliteHelper = new SongListSqliteHelper(getApplicationContext(), "DEFAULT_FAVORITE");
        songListDao = new SongListDao(songListSqliteHelper);
    }

    /**
     * Marks an existing remote control client stopped, clears its metadata and unregisters it from
     * the AudioManager.
     */
    public void unregisterRemoteControl() {

        if (remoteControlClient != null) {
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
            RemoteControlClient.MetadataEditor metadataEditor = remoteControlClient.editMetadata(true);
            metadataEditor.clear();
            metadataEditor.apply();
            audioManager.unregisterRemoteControlClient(remoteControlClient);
            remoteControlClient = null;
        }
    }

    public void registerRemoteControl() {
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void updateRemoteControl(int currentPlaybackState) {
        if (remoteControlClient == null || lstAudio.isEmpty())
            return;
        remoteControlClient.setPlaybackState(currentPlaybackState);
        remoteControlClient.setTransportControlFlags(
                RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
                        RemoteControlClient.FLAG_KEY_MEDIA_NEXT |
                        RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS
        );
        RemoteControlClient.MetadataEditor editor = remoteControlClient.editMetadata(true);
        editor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, getCurentSong().getArtist());
        editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, getCurentSong().getAlbum());
        editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, getCurentSong().getTitle());
        editor.apply();
    }

    public void rotateThumb(ImageView imgThumb) {
    }

    /**
     * Swallows the exception from a null or detached view, so callers can pass a thumbnail that
     * was never registered.
     */
    public void clearAnimationThumb(ImageView imgThumb) {
        try {
            imgThumb.clearAnimation();
        } catch (Exception e) {
        }
    }

    public void clearData() {
        this.frgLyricsNew = null;
    }

    /**
     * Returns "NONE" for an empty queue. Otherwise songPos is used directly, so it must be in
     * range.
     */
    public String getNameSong() {
        if (this.lstAudio != null && lstAudio.size() > 0) {
            return this.lstAudio.get(songPos).getTitle();
        }
        return "NONE";
    }

    public String getArtist() {
        return this.lstAudio.get(songPos).getArtist();
    }

    public Song getCurentSong() {
        return !lstAudio.isEmpty() ? this.lstAudio.get(getSongPos()) : null;
    }

    /**
     * Returns an empty string when songPos is out of range. A song without an artwork path falls
     * back to the album artwork URI that ArtworkUtils builds from its album ID.
     */
    public String getThumbSong() {
        if (songPos < 0 || songPos >= lstAudio.size()) {
            return "";
        } else {
            if (lstAudio.get(songPos).getPathAvatarReal() == null) {
                return ArtworkUtils.uri(lstAudio.get(songPos).getAlbumId()).toString();
            } else
                return lstAudio.get(songPos).getPathAvatarReal();
        }
    }

    /**
     * Maps an empty queue, or any songPos outside 0 to size − 1, to 0, so callers always get a
     * usable index for a non-empty queue.
     */
    public int getSongPos() {
        if (lstAudio.isEmpty()) {
            return 0;
        } else {
            if (songPos < 0 || songPos > lstAudio.size() - 1) {
                return 0;
            }
            return songPos;
        }

    }

    /**
     * Loads the song at songPos into a new, prepared player. pos is used only for the range check
     * and the failure mark, while the song itself comes from getSongPos, so callers set songPos
     * before calling.
     */
    public void setDataSource2(int pos) {
        long lStart = System.currentTimeMillis();
        if (pos >= lstAudio.size()) return;
        if (lstAudio.isEmpty()) {
            showToast(getString(R.string.play_song_error));
            return;
        }

        if (player != null) {
            // The old player is stopped, reset and released first. Effects bound to its session
            // stop working until onPrepared re-creates them on the new one.
            stopSong();
        }

        if (getSongPos() < 0) {
            this.songPos = 0;
        }

        Song getSong = lstAudio.get(getSongPos());
        String pathSong = getSong.getmSongPath();

        // A missing file marks its index as failed and moves on, wrapping from the last song to
        // the first, until every index is marked and the service stops. Example: in a 3-song queue
        // with songPos 2 missing, index 2 is marked and songPos becomes 0.
        if (pathSong == null || pathSong.isEmpty() || !(new File(pathSong).exists())) {

            showToast(getString(R.string.play_song_error) + " " + getSong.getTitle());

            if (checkList == null) createCheckList(lstAudio.size());
            if (pos < lstAudio.size() && pos < checkList.size()) {
                checkList.set(pos, true);
            }
            if (allListChecked()) {
                stopServiceAndCloseNotification();
            } else {
                if (this.songPos >= lstAudio.size() - 1 && !allListChecked()) {
                    this.songPos = 0;
                } else {
                    this.songPos++;
                }
                setDataSource2(this.songPos);
            }
        } else {
            // For an existing file, it creates a player and prepares it synchronously, tells the
            // lyric screens to reload, updates the session and stores whether A2DP output is on.
            // An exception only shows a toast.
            try {
                crateNewPlayer();
                setDataSourcePath(pathSong);
                if (frgLyricsNew != null) {
                    frgLyricsNew.initLyricFragment();
                }

                if (activityLyrics != null) {
                    activityLyrics.initLyricLockScreen();
                }

                mMediaSessionTracker.updateSession(getCurentSong(), true, player.getCurrentPosition());
                preferenceUtils.putBoolean("IS_CONNECT_BLUETOOTH", audioManager.isBluetoothA2dpOn());
            } catch (Exception e) {
                showToast(getString(R.string.play_song_error) + " " + getSong.getTitle());
            }
        }
    }

    public int getPosEqualizer() {
        return preferenceUtils.getSpinerPosition();
    }

    /**
     * prepare() blocks until the file is ready, and isPrepared is set only after it succeeds. On
     * failure, the current index is marked, and then either the service stops because every song
     * failed or next() tries the following song.
     */
    private void setDataSourcePath(String uri) {
        try {
            player.setDataSource(uri);
            player.prepare();
            isPrepared = true;
        } catch (Exception ex) {
            Log.e("hnv12356", "setDataSourcePath: " + ex);
            Song getSong = lstAudio.get(getSongPos());
            showToast(getString(R.string.play_song_error) + " " + getSong.getTitle());
            if (checkList == null) createCheckList(lstAudio.size());
            if (getSongPos() < lstAudio.size() && getSongPos() < checkList.size()) {
                checkList.set(getSongPos(), true);
            }
            if (allListChecked()) {
                stopServiceAndCloseNotification();
            } else {
                next();
            }
        }
    }

    /**
     * Callers release the previous player through stopSong first. Registering the listeners here
     * routes prepared, error and completion events for each new player back to this service.
     */
    private void crateNewPlayer() {
        player = null;
        player = new MediaPlayer();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
    }

    /**
     * Takes the prepared player as the current one and reapplies the effects. It then queues the
     * screen refresh on the main thread and the play statistics on the background Handler, so the
     * database write does not delay the screens.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        player = mp;
        updateRemoteControl(PlaybackStateCompat.STATE_PLAYING);
        enableAllEffect();

        mHandlerMainThread.post(this::updateUiAfterPrepared);
        mHandler.post(this::updatePlayStatistics);
    }

    /**
     * Runs on the background Handler. If the song is already in the played table, its play count
     * goes up by 1 and its last-play time is updated; otherwise it is inserted with count 1. An
     * UpdatePlaylist event is then posted from the main thread.
     */
    private void updatePlayStatistics() {
        if (lstAudio.isEmpty() || getSongPos() >= lstAudio.size())
            return;

        Song nowSong = lstAudio.get(getSongPos());

        try {
            ArrayList<Long> listId = new ArrayList<>();
            ArrayList<Song> lstSongsPlayed =
                    songListPlayedStatusDao.getAllPlaylistPlayed();

            for (int i = 0; i < lstSongsPlayed.size(); i++) {
                listId.add(lstSongsPlayed.get(i).getId());
            }

            // Matching is by song ID, and listId keeps the same order as lstSongsPlayed, so
            // indexOf gives the matching row.
            if (listId.contains(nowSong.getId())) {
                Song song = lstSongsPlayed.get(listId.indexOf(nowSong.getId()));
                song.setCountPlayed(song.getCountPlayed() + 1);
                song.setTimeLastPlay(System.currentTimeMillis());

                songListPlayedStatusDao.updateStatusSong(song);
            } else {
                nowSong.setTimeLastPlay(System.currentTimeMillis());
                nowSong.setCountPlayed(1);
                songListPlayedStatusDao.insertFavoriteSong(nowSong);
            }

            mHandlerMainThread.post(() -> {
                EventBus.getDefault().post(new UpdatePlaylist("UPDATE"));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the current index as failed, then stops when every song has failed or skips to the
     * next one.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        if (checkList == null) createCheckList(lstAudio.size());
        if (getSongPos() < lstAudio.size() && getSongPos() < checkList.size()) {
            checkList.set(getSongPos(), true);
        }

        Log.e("hnv123456", "onError: " + checkList + "__" + getSongPos() + "___" + lstAudio);
        if (allListChecked()) {
            Log.e("hnv123456", "allListChecked: true");
            stopServiceAndCloseNotification();
        } else next();

        // Returning false tells MediaPlayer the error was not handled, and MediaPlayer then also
        // calls the completion listener.
        return false;
    }

    /**
     * Resets the icons, then acts on the sleep timer or the loop_music mode. If the timer was set
     * to stop after the current song, it cancels the timer and pauses instead of advancing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        EventBus.getDefault().postSticky(new CloseDialog(true));

        updateRemoteControl(PlaybackStateCompat.STATE_PAUSED);

        boolean timerOffCurrentSong = preferenceUtils.isTimerOffCurrentSongs();
        if (timerOffCurrentSong) {
            stopTimer();
        }
        mHandlerMainThread.post(() -> {
            resetPlayPauseIcons();

        });

        EventBus.getDefault().postSticky(new CloseDialog(true));
        if (timerOffCurrentSong) {
            pauseSong();
            return;
        }
        // Mode 1 advances and returns to the first song after the last one. Mode 0 advances and
        // pauses with a warning after the last one. Mode 3 replays the same song, and mode 2
        // rewinds the song and pauses.
        if (preferenceUtils.getInt("loop_music") == 1) {
            if (!lstAudio.isEmpty()) {
                if (songPos < lstAudio.size() - 1) {
                    // The assignment sets songPos before setDataSource2 runs, since setDataSource2
                    // loads whatever getSongPos returns.
                    setDataSource2(this.songPos = getSongPos() + 1);
                } else {
                    if (player != null) {
                        restartPlayer();
                    }
                }
            } else {
                showToast(getString(R.string.play_song_error));
                stopServiceAndCloseNotification();
            }
        } else if (preferenceUtils.getInt("loop_music") == 0) {
            if (!lstAudio.isEmpty()) {
                if (songPos < lstAudio.size() - 1) {
                    setDataSource2(this.songPos = getSongPos() + 1);
                } else {
                    if (player != null) {
                        ToastUtils.warning(getApplicationContext(), R.string.last_song);
                        pauseSong();
                    }
                }
            } else {
                showToast(getString(R.string.play_song_error));
                stopServiceAndCloseNotification();
            }
        } else if (preferenceUtils.getInt("loop_music") == 3) {
            if (!lstAudio.isEmpty()) {
                if (songPos < lstAudio.size()) {
                    setDataSource2(this.songPos);
                } else {
                    stopServiceAndCloseNotification();
                }
            } else {
                showToast(getString(R.string.play_song_error));
                stopServiceAndCloseNotification();
            }
        } else if (preferenceUtils.getInt("loop_music") == 2) {
            seekMusic(0);
            pauseSong();
        }

        if (preferenceUtils.isTimerOffCurrentSongs()) {
            pauseSong();
            stopTimer();
        }

    }

    /**
     * Cancels a sleep timer that was set to end after the current song, then advances one song,
     * wrapping to 0 after the last. For example, songPos 2 in a 3-song queue goes to 0. An empty
     * queue stops the service.
     */
    public void next() {

        if (preferenceUtils.isTimerOffCurrentSongs()) {
            stopTimer();
        }

        if (!lstAudio.isEmpty()) {
            EventBus.getDefault().postSticky(new CloseDialog(true));
            if (songPos < lstAudio.size() - 1) {
                setDataSource2(++this.songPos);
            } else {
                this.songPos = 0;
                setDataSource2(this.songPos);
            }
        } else {
            showToast(getString(R.string.play_song_error));
            stopServiceAndCloseNotification();
        }
    }

    /**
     * Moves back one song. There is no wrap: at index 0 it only shows a first-song warning, and
     * nothing happens without a player.
     */
    public void priveSong() {
        EventBus.getDefault().postSticky(new CloseDialog(true));

        if (preferenceUtils.isTimerOffCurrentSongs()) {
            stopTimer();
        }

        if (player != null) {
            if (this.songPos > 0) {
                setDataSource2(--this.songPos);
            } else if (this.lstAudio.size() > 0) {
                ToastUtils.warning(getApplicationContext(), R.string.first_song);
            }
        }
    }

    /**
     * Loads the first song of the queue. onCompletion uses it for mode 1 after the last song.
     */
    public void restartPlayer() {
        this.songPos = 0;
        setDataSource2(this.songPos);
    }

    /**
     * Binder returned from onBind so that bound clients can call the service's public methods
     * directly.
     */
    public class MusicServiceBinder extends Binder {
        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }
    }

    /**
     * Posts a low-priority placeholder notification and goes into the foreground before real data
     * exists. It uses the same ID as the real notification, so showNotification later replaces it.
     * It does nothing while the service is already running.
     */
    private void createNotificationFake() {
        if (!isServiceRunning) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_NOTIFICATION_ID,
                        "Fake Music Notification",
                        NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("Fake notification to prevent startForegroundService error");
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder notification =
                    new NotificationCompat.Builder(this, CHANNEL_NOTIFICATION_ID)
                            .setSmallIcon(R.drawable.ic_thumb_noti)
                            .setContentTitle("Starting Music Service")
                            .setContentText("Please wait...")
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setOngoing(true);

            int foreground = Build.VERSION.SDK_INT <= 33 ? 0 : ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;

            if (Build.VERSION.SDK_INT <= 29) {
                startForeground(NOTIFICATION_ID, notification.build());
            } else {
                startForeground(NOTIFICATION_ID, notification.build(), foreground);
            }
        }
    }

    /**
     * Highlights the first case-insensitive match of highlightString inside fullstring. For
     * example, "Song * Band" with "band" gets the span from index 7 to 11. A null or empty full
     * string becomes "", and a missing match leaves the text plain.
     */
    private Spannable getSpannable(String fullstring, String highlightString) {
        if (TextUtils.isEmpty(fullstring)) {
            fullstring = "";
        }

        SpannableString output = new SpannableString(fullstring);
        if (!TextUtils.isEmpty(highlightString)) {
            int index = fullstring.toUpperCase().indexOf(highlightString.toUpperCase());
            if (index != -1) {
                try {
                    output.setSpan(getHighlight(), index, (index + highlightString.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {

                }
            }
        }

        return output;
    }

    private TextAppearanceSpan highlight;

    /**
     * Builds one bold, colored TextAppearanceSpan on first use and returns the same object on
     * every later call.
     */
    private TextAppearanceSpan getHighlight() {
        if (highlight == null) {
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{ContextCompat.getColor(this, R.color.color_title_setting_fun)});
            highlight = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
        }
        return highlight;
    }

    public void initActivityLyrics(LockScreenPlayerActivity activityLyric) {
        this.activityLyrics = activityLyric;
    }

    public void updateLyricData(String text, String html) {
        this.lyrics = text;
        this.lyricsHtml = html;
    }

    /**
     * On a loss or a transient loss, it pauses through pauseNotUpdateAudioFocus and sets
     * isAudioFocus, so that the next gain resumes playback when the "incoming" preference is on.
     * The flag is cleared on the gain even when that preference keeps playback paused.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (isAudioFocus) {
                    if (player != null) {
                        if (!player.isPlaying()) {
                            isAudioFocus = false;
                            if (PreferenceUtils.getInstance(this).getBooleanDefaultTrue("incoming")) {
                                playSong();
                            }
                        }
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isServiceRunning) {
                    if (player != null) {
                        try {
                            if (player.isPlaying()) {
                                isAudioFocus = true;
                                pauseNotUpdateAudioFocus();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Every other focus code, such as a loss that allows ducking, goes through pauseSong.
            // That path clears isAudioFocus, so a later gain does not resume playback.
            default:
                pauseSong();
                break;
        }
    }

    /**
     * Both methods only post to the main thread and return at once, so the player state changes
     * after they return. playSong toggles between pausing and playing.
     */
    public void pauseSong() {
        mHandlerMainThread.post(this::updatePausedUi);
    }

    public void playSong() {
        mHandlerMainThread.post(this::togglePlayback);
    }

    /**
     * Runs on the caller's thread and repeats the pause steps of updatePausedUi, but leaves
     * isAudioFocus alone so that onAudioFocusChange can resume after a focus gain.
     */
    private void pauseNotUpdateAudioFocus() {
        if (player != null && !STOP_MUSIC && player.isPlaying()) {
            if (btn_play_pause_PlayerAct != null) {
                ViewUtils.ImageViewAnimatedChange(this,
                        btn_play_pause_PlayerAct,
                        ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
            }

            if (btnPlayPauseLyric != null) {
                ViewUtils.ImageViewAnimatedChange(this,
                        btnPlayPauseLyric,
                        ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
            }

            if (btn_play_pause_lockscreen != null) {
                ViewUtils.ImageViewAnimatedChange(this,
                        btn_play_pause_lockscreen,
                        ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play_lockscreen));
            }

            if (btnPlayPauseBottomView != null) {
                ViewUtils.ImageViewAnimatedChange(this,
                        btnPlayPauseBottomView,
                        ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
                clearAnimationThumb(ivThumbBottomView);
            }

            if (btn_play_pause_viewLyric != null) {
                btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
            }

            if (btn_play_pause_playlist != null) {
                btn_play_pause_playlist.setImageResource(R.drawable.ic_play);
            }
            updateRemoteControl(PlaybackStateCompat.STATE_PAUSED);

            player.pause();
            preferenceUtils.setShowAds(true);

            if (mReverb != null) {
                mReverb.release();
                mReverb = null;
            }

            mMediaSessionTracker.updateSession(getCurentSong(), false, player.getCurrentPosition());
            setUpNotificationData();
            playPauseAnimation(false);
        }

    }

    /**
     * Media mount broadcasts carry a file data URI, so the filter needs the "file" scheme to match
     * them. Only scanner-finished posts an SDCardChange event; removal and unmount arrive but are
     * ignored.
     */
    public void registerSDCardStateChangeListener() {
        mSDCardStateChangeListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
                    if (isServiceRunning) {
                    }
                    EventBus.getDefault().postSticky(new SDCardChange(true));
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        intentFilter.addDataScheme("file");

        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(mSDCardStateChangeListener, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mSDCardStateChangeListener, intentFilter);
        }
    }

    /**
     * Uses the same AudioFocusRequest that reqAudioFocus used on API 26 and later, and the
     * listener-based call before that.
     */
    private void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(mFocusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Restarts the bottom mini player's progress chain and shows the pause icon while playing.
     * Otherwise it shows the play icon and clears the thumbnail animation. The bottom views must
     * be registered.
     */
    public void initRunableMain() {
        if (isPlay()) {
            ViewUtils.ImageViewAnimatedChange(this,
                    btnPlayPauseBottomView,
                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_pause));
            mProgressRunnerMain.run();
            progressBarBottomView.setMax(player.getDuration());
            progressBarBottomView.postDelayed(mProgressRunnerMain, mInterval);
        } else {
            clearAnimationThumb(ivThumbBottomView);
            ViewUtils.ImageViewAnimatedChange(this,
                    btnPlayPauseBottomView,
                    ViewUtils.getBitmapFromVectorDrawable(this, R.drawable.ic_play));
        }
    }

    /**
     * Same as initRunableMain for the lyric view's progress bar and button, which must already be
     * registered.
     */
    public void initRunableLViewLyric() {
        if (isPlay()) {
            btn_play_pause_viewLyric.setImageResource(R.drawable.ic_pause);
            mProgressRunnerViewLyric.run();
            progress_viewLyric.setMax(player.getDuration());
            progress_viewLyric.postDelayed(mProgressRunnerViewLyric, mInterval);
        } else {
            btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Same as initRunableMain for the playlist mini player's progress bar and button, which must
     * already be registered.
     */
    public void initRunablePlaylist() {
        if (isPlay()) {
            btn_play_pause_playlist.setImageResource(R.drawable.ic_pause);
            mProgressRunnerPlaylist.run();
            seekBarPlaylist.setMax(player.getDuration());
            seekBarPlaylist.postDelayed(mProgressRunnerPlaylist, mInterval);
        } else {
            btn_play_pause_playlist.setImageResource(R.drawable.ic_play);
        }
    }

    public void setCallbacks(CallBackServiceLockScreen callbacks) {
        callBackServiceLockScreen = callbacks;
    }

    /**
     * A sticky main-thread subscriber for edited song files. It finds the queue entry with the old
     * path, copies the artwork path, switches to the new path when one is given, then refreshes
     * the tags and thumbnails. newPath must not be null, because isEmpty is called on it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(UpdateSong updatePlaylist) {
        if (updatePlaylist.song != null) {
            for (Song nowSong : lstAudio) {
                if (updatePlaylist.song.getmSongPath().equals(nowSong.getmSongPath())) {
                    nowSong.setPathAvatarSQL(updatePlaylist.song.getPathAvatarSQL());
                    if (!updatePlaylist.newPath.isEmpty()) {
                        File newFile = new File(updatePlaylist.newPath);
                        String newNameSong = newFile.getName().substring(0, newFile.getName().lastIndexOf("."));
                        nowSong.setmSongPath(updatePlaylist.newPath);
                    }
                    updateSongTag(updatePlaylist.song);
                    updateThumbSong(nowSong);
                    break;
                }
            }
        }
    }

    private ImageView ivTimer;
    private ImageView ivTimerPlaying;

    /**
     * Drops the animator, so the next setupRotaAnimation builds a new one bound to the view it is
     * given.
     */
    public void resetAnimation() {
        this.anim = null;
    }

    /**
     * Built only once, until resetAnimation clears it: one full turn every 10 s, repeating forever
     * at a steady speed. It is started only for thumbnail type 0, and when nothing is playing it
     * is started and then paused at once, so resumeAnimation can later continue it.
     */
    private void setupRotaAnimation(View view) {
        if (this.anim == null) {
            this.anim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            this.anim.setDuration(10000L);
            this.anim.setRepeatCount(-1);
            this.anim.setInterpolator(new LinearInterpolator());
            if (preferenceUtils.getInt("type_shape_thumb_player") == 0) {
                if (isPlay()) {
                    this.anim.start();
                } else {
                    this.anim.start();
                    pauseAnimation();
                }
            }
        }
    }

    public void resumeAnimation() {
        if (this.anim != null && this.anim.isPaused()) {
            this.anim.resume();
        }
    }

    public void pauseAnimation() {
        if (this.anim != null && this.anim.isRunning()) {
            this.anim.pause();
        }
    }

    /**
     * For type 0 while playing, it resumes a started animator or starts a new one. In every other
     * case it resets the rotation range and pauses, which does nothing if the animator was never
     * started.
     */
    private void playPauseAnimation(boolean flag) {
        if (this.anim == null) {
            return;
        }
        int playerThumbType = preferenceUtils.getInt("type_shape_thumb_player");
        try {
            if (flag) {
                if (playerThumbType == 0) {
                    if (this.anim.isStarted()) {
                        resumeAnimation();
                    } else {
                        this.anim.start();
                    }
                } else {
                    this.anim.setFloatValues(0.0f, 360.0f);
                    pauseAnimation();
                }

            } else {
                this.anim.setFloatValues(0.0f, 360.0f);
                pauseAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A sticky main-thread subscriber. A disconnect event pauses playback when the headphone
     * preference is on, and sets pauseBecomingNoisy so the headset receiver can resume later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBluetooth(DisconnectBluetooth event) {
        if (!PreferenceUtils.getInstance(getApplicationContext()).getBooleanDefaultTrue("headphone"))
            return;
        if (event.getDisconnect()) {
            if (isPlay()) {
                pauseSong();
                pauseBecomingNoisy = true;
            }
        }
    }

    /**
     * The same next, play-pause, previous and stop handling as the notification actions, received
     * as a sticky Control event on the main thread. The first three do nothing while the service
     * is not running.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ConTrolBroadcast(@NonNull Control intent) {
        switch (intent.event) {
            case "com.xturn.mp3equalizer.ACTION.NEXT":
                if (isServiceRunning) {
                    next();
                }
                break;
            case "com.xturn.mp3equalizer.ACTION.PLAYPAUSE":
                if (isServiceRunning) {
                    playSong();
                }
                break;
            case "com.xturn.mp3equalizer.ACTION.PRIVE":
                if (isServiceRunning) {
                    priveSong();
                }
                break;
            case "com.xturn.mp3equalizer.ACTION.STOP":
                stopServiceAndCloseNotification();
                break;
        }
    }

    /**
     * Redraws the main screen's mini player. viewPlayerMain and the bottom views are used without
     * null checks, so setUIConTrolMainActivity must have run first, and an empty queue hides the
     * player last.
     */
    public void initDataMainActivity() {
        updateViewPlaying();
        setViewSongNext();
        if (!lstAudio.isEmpty() && player != null) {
            tvPositionPlayBottomView.setText(getSongPos() + 1 + "/" + lstAudio.size());
            tvSongNameBottomView.setText(lstAudio.get(getSongPos()).getTitle());
            String span = Utils.convertDuration(player.getDuration()) + " " + lstAudio.get(getSongPos()).getArtist();
            tvArtistBottomView.setText(span);
            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.ic_thumb_song)
                    .into(ivThumbBottomView);

            Glide
                    .with(getApplicationContext())
                    .load(getThumbSong())
                    .error(R.drawable.bg_header)
                    .into(imgAvtMain);
        }

        if (player != null) {
            if (isServiceRunning) {
                viewPlayerMain.setVisibility(View.VISIBLE);
                initRunableMain();
            } else
                viewPlayerMain.setVisibility(View.GONE);
        } else viewPlayerMain.setVisibility(View.GONE);

        if (lstAudio.isEmpty())
            viewPlayerMain.setVisibility(View.GONE);
    }

    /**
     * Shows the shuffle icon when the shuffle_music preference is on and the default-order icon
     * otherwise.
     */
    public void updateViewPlaying() {

        if (ivNowPlaying != null) {
            if (preferenceUtils.getBoolean("shuffle_music")) {
                ivNowPlaying.setImageResource(R.drawable.ic_play_with_shuffle);
            } else {
                ivNowPlaying.setImageResource(R.drawable.ic_play_with_default);
            }
        }
    }

    /**
     * Replaces the queue and stores its order as the default. An out-of-range pos becomes 0. With
     * shuffle on, the chosen song goes to the front of a shuffled queue: [A,B,C,D] with pos 2
     * gives C followed by A, B and D in random order, with songPos 0. It does not load a song.
     */
    public void setListMusic(ArrayList<Song> lstAudio, int pos) {
        if (pos < 0 || pos >= lstAudio.size()) {
            pos = 0;
        }
        this.lstAudio.clear();
        this.lstAudio.addAll(lstAudio);

        lstAudioDefault.clear();
        lstAudioDefault.addAll(cloneListAudio(lstAudio));
        final Song song = lstAudio.get(pos);
        if (preferenceUtils.getBoolean("shuffle_music")) {
            if (pos < lstAudio.size() && pos >= 0) {
                this.lstAudio.remove(pos);
            }
            Collections.shuffle(this.lstAudio);
            this.lstAudio.add(0, song);
            this.songPos = 0;
        } else {
            setSongPos(pos);
        }
        Log.e("hnv123456", "setListMusic: " + this.lstAudio);
    }

    /**
     * Replaces the queue in the given order and loads pos at once. lstAudioDefault is left
     * unchanged.
     */
    public void setListMusicPlay(ArrayList<Song> lstAudio, int pos) {
        this.lstAudio.clear();
        this.lstAudio.addAll(lstAudio);
        setSongPos(pos);
        setDataSource2(songPos);
    }

    /**
     * No range check happens here. getSongPos maps an out-of-range value to 0 when it is read.
     */
    public void setSongPos(int songPos) {
        this.songPos = songPos;
    }

    /**
     * Replaces the queue and position without loading anything, and only refreshes the next-song
     * text.
     */
    public void updateList(int pos, ArrayList<Song> list) {
        lstAudio.clear();
        lstAudio.addAll(list);
        songPos = pos;
        setViewSongNext();
    }

    /**
     * Cancels timer, and when the service is running, hides the mini players, unregisters the
     * remote control, releases the player, cancels the sleep timer and stops the service. It then
     * posts StopService, releases the session tracker and removes the notification. The running
     * flag is cleared last.
     */
    public void stopServiceAndCloseNotification() {
        Log.e("hnv123456", "stopServiceAndCloseNotification: ");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (isServiceRunning) {

            if (viewPlayerMain != null) {
                viewPlayerMain.setVisibility(View.GONE);
            }

            if (viewPlayerPlaylist != null)
                viewPlayerPlaylist.setVisibility(View.GONE);
            unregisterRemoteControl();
            stopPlayer();
            stopTimer();
            stopSelf();
            preferenceUtils.setShowAds(true);
            EventBus.getDefault().post(new StopService(true));
            if (mMediaSessionTracker != null) {
                mMediaSessionTracker.release();
                mMediaSessionTracker = null;
            }
            // On API 29 and later the channel is deleted and the foreground state is dropped with
            // its notification. On API 26 to 28 only the channel is deleted. Before 26 only the
            // foreground state is dropped. The notification is then cancelled by ID in every case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {

                    notificationManager.deleteNotificationChannel(CHANNEL_NOTIFICATION_ID);
                } catch (Exception ignored) {
                }
                stopForeground(true);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    notificationManager.deleteNotificationChannel(CHANNEL_NOTIFICATION_ID);
                } catch (Exception ignored) {
                }
            } else {
                stopForeground(true);
            }
            if (notificationManager != null) notificationManager.cancel(NOTIFICATION_ID);

            isServiceRunning = false;
        }

    }

    /**
     * Stops and releases the player, resets every registered play button, progress bar and time
     * label, removes the pending progress callbacks and sets STOP_MUSIC, so the next toggle
     * reloads the song.
     */
    public void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (viewPlayerMain != null) {
            viewPlayerMain.setVisibility(View.GONE);
        }

        if (btnPlayPauseBottomView != null) {
            btnPlayPauseBottomView.setImageResource(R.drawable.ic_play);
        }

        if (ivThumbBottomView != null) {
            clearAnimationThumb(ivThumbBottomView);
        }

        if (viewPlayerViewLyrics != null) {
            btn_play_pause_viewLyric.setImageResource(R.drawable.ic_play);
            viewPlayerViewLyrics.setVisibility(View.GONE);
        }

        if (viewPlayerPlaylist != null) {
            viewPlayerPlaylist.setVisibility(View.GONE);
        }

        if (btn_play_pause_PlayerAct != null) {
            btn_play_pause_PlayerAct.setImageResource(R.drawable.ic_play);
            clearAnimationThumb(img_thumbPlayerCircle);
        }
        if (btnPlayPauseLyric != null) {
            btnPlayPauseLyric.setImageResource(R.drawable.ic_play);
            clearAnimationThumb(img_thumbPlayerCircle);
        }

        if (btn_play_pause_lockscreen != null) {
            btn_play_pause_lockscreen.setImageResource(R.drawable.ic_play_lockscreen);
        }

        if (seekBarFrgPlayer != null) {
            seekBarFrgPlayer.setProgress(0);
            seekBarFrgPlayer.removeCallbacks(mProgressSmall);
        }

        if (seekBarLyricsFrg != null) {
            seekBarLyricsFrg.setProgress(0);
            seekBarLyricsFrg.removeCallbacks(mProgressFrgLyrics);
        }

        if (circularSeekBar != null) {
            circularSeekBar.setProgress(0);
            circularSeekBar.removeCallbacks(mProgressRunnerLockscreen);
        }

        if (progressBarBottomView != null) {
            progressBarBottomView.setProgress(0);
            progressBarBottomView.removeCallbacks(mProgressRunnerMain);
        }

        if (tv_time_playing != null) {
            tv_time_playing.setText("00:00");
            tv_time_playing.removeCallbacks(mProgressSmall);
        }

        if (tv_time_playing_lyrics_frg != null) {
            tv_time_playing_lyrics_frg.setText("00:00");
            tv_time_playing_lyrics_frg.removeCallbacks(mProgressFrgLyrics);
        }

        if (tvDurationLockscreen != null) {
            tvDurationLockscreen.setText("00:00");
            tvDurationLockscreen.removeCallbacks(mProgressRunnerLockscreen);
        }

        // The queue is cleared only when one of the song list adapters has registered. Without
        // them, lstAudio and songPos keep their values after a stop.
        if (adapterSong != null) {
            adapterSong.setItemIndex(new Song());
            lstAudio.clear();
            songPos = 0;
        }

        if (adapterSongSearch != null) {
            adapterSongSearch.setItemIndex(new Song());
            lstAudio.clear();
            songPos = 0;
        }

        if (adapterNowPlaying != null) {
            adapterNowPlaying.setItemIndex(new Song(), 0);
        }

        if (adapterSongLight != null) {
            adapterSongLight.setItemIndex(new Song());
        }

        STOP_MUSIC = true;
    }

    public void setShowMiniPlayerView(boolean b) {
        this.showMiniPlayerView = b;
    }

    /**
     * Cancels the countdown, resets both timer icons and clears the three timer preferences. It
     * does not reset timeEnd.
     */
    public void stopTimer() {

        if (countDownTimer != null)
            countDownTimer.cancel();

        if (ivTimer != null) ivTimer.setImageResource(R.drawable.ic_timerr);
        if (ivTimerPlaying != null) ivTimerPlaying.setImageResource(R.drawable.ic_timerr);
        preferenceUtils.setTimmer(0);
        preferenceUtils.setTimerOn(false);
        preferenceUtils.setTurnOffCurrentSong(false);
    }

    /**
     * Stops, resets and releases the player, then clears isPrepared. The try/catch covers the
     * IllegalStateException that stop() throws when the player is in a state where stopping is not
     * allowed.
     */
    public void stopSong() {
        try {
            if (player != null) {
                player.stop();
                player.reset();
                player.release();
                player = null;
                isPrepared = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always releases the old reverb first, and −1 only releases it. Otherwise it creates a
     * PresetReverb on the output mix (session 0), attaches it to the player as an auxiliary effect
     * at full send level 1.0 and enables the preset. Failures are swallowed.
     */
    public void reverbPreset(short presset) {

        if (mReverb != null) {
            mReverb.release();
            mReverb = null;
        }

        if (presset != -1) {
            try {
                mReverb = new PresetReverb(0, 0);
                player.attachAuxEffect(mReverb.getId());
                player.setAuxEffectSendLevel(1.0f);
                mReverb.setPreset(presset);
                mReverb.setEnabled(true);
            } catch (Exception ie) {
            }
        }
    }

    /**
     * Runs on the background HandlerThread. A seek message pushes the current song and position to
     * the session, and any other message returns false and is left to default handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_BROADCAST_SEEK) {
            return false;
        }
        if (player != null) {
            mMediaSessionTracker.updateSession(getCurentSong(), true, player.getCurrentPosition());
        }
        return true;
    }

    /**
     * Registers BroadcastControl for the next, previous, play-pause, start-service and stop
     * actions, not exported on API 26 and later. The notification's replacement play-pause action
     * depends on this receiver. onDestroy unregisters it.
     */
    private void setBroadcast() {
        broadcastControl = new BroadcastControl();
        IntentFilter broadcastControlFilter = new IntentFilter();

        broadcastControlFilter.addAction("com.xturn.mp3equalizer.ACTION.NEXT");
        broadcastControlFilter.addAction("com.xturn.mp3equalizer.ACTION.PRIVE");
        broadcastControlFilter.addAction("com.xturn.mp3equalizer.ACTION.PLAYPAUSE");
        broadcastControlFilter.addAction("com.xturn.mp3equalizer.ACTION.STARTSERVICE");
        broadcastControlFilter.addAction("com.xturn.mp3equalizer.ACTION.STOP");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(broadcastControl, broadcastControlFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastControl, broadcastControlFilter);
        }

    }
}
