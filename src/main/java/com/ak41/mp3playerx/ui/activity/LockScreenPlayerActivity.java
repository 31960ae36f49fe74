/*
 * Shows a music player over the lock screen and drives it through a bound MusicPlayerService. The
 * service receives this activity's views and callback on connection, writes song title, progress,
 * artwork and play state into those views, and reports song changes back through updateData.
 * Buttons send action intents to the service after checkService has handed it the playlist if it
 * is not already running. Dragging the background right slides the whole layout, and releasing
 * past half the screen width closes the activity. Lyrics are looked up in the local database
 * first, then through MusicUtils, then online. Clock format, loop mode and background choice are
 * kept in PreferenceUtils.
 */
package com.ak41.mp3playerx.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.bus.ResetActivity;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.LyricsDao;
import com.ak41.mp3playerx.database.LyricsHelper;
import com.ak41.mp3playerx.database.LyricsOnline;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.extension.Extensions;
import com.ak41.mp3playerx.listener.CallBackServiceLockScreen;
import com.ak41.mp3playerx.listener.OnFindLyricListener;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.GGFindLyrics;
import com.ak41.mp3playerx.utils.MusicUtils;
import com.ak41.mp3playerx.utils.PreferenceUtils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.widget.CircularSeekBar;
import com.ak41.mp3playerx.widget.TypeWriter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.simplemobiletools.commons.extensions.ContextKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CallBackServiceLockScreen so the service can push the current song, its index and its
 * favorite state into updateData.
 */
public class LockScreenPlayerActivity extends Activity implements CallBackServiceLockScreen {
    @BindView(R.id.tvSlideToUnlock)
    public TextView tvSlideToUnlock;
    @BindView(R.id.ivBackground)
    public ImageView ivBackground;
    @BindView(R.id.tvNameSong)
    public TypeWriter tvNameSong;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.seekBarPlayer)
    public CircularSeekBar seekBarPlayer;
    @BindView(R.id.imgThumbCircle)
    public CircleImageView imgThumbCircle;
    @BindView(R.id.ivFavorite)
    public ImageView ivFavorite;
    @BindView(R.id.btnPlay)
    public ImageView btnPlay;
    @BindView(R.id.ivLoop)
    public AppCompatImageView ivLoop;
    @BindView(R.id.btnPrevious)
    public Button btnPrevious;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.imvMore)
    public ImageView imvMore;
    @BindView(R.id.tvClock)
    public TextClock tvClock;
    @BindView(R.id.datetime)
    public TextView datetime;
    @BindView(R.id.space)
    public Space space;
    @BindView(R.id.tvLyrics)
    public TextView tvLyrics;
    @BindView(R.id.scrollViewLockScreen)
    public NestedScrollView scrollViewLockScreen;
    @BindView(R.id.groupSeekbar)
    public ConstraintLayout groupSeekbar;
    @BindView(R.id.constraint)
    public ConstraintLayout constraint;
    /**
     * Null until onServiceConnected runs, which is why the seek listener and queryDBLyric check it
     * before use.
     */
    private MusicPlayerService musicPlayerService;
    /**
     * Becomes true only at the end of onServiceConnected, and unbindServicePlayMusic uses it to
     * avoid unbinding a connection that was never made.
     */
    private boolean mBound = false;
    /**
     * Raw X of the last touch event seen in the current drag; it is replaced on every move so each
     * move adds only its own delta.
     */
    private float mSlideTouchX = 0;
    /**
     * Current horizontal offset of the layout, shared by the drag handler and animValue so a
     * release animation starts where the finger left off.
     */
    private float mTranX = 0;
    /**
     * Copy of the service's lstAudio taken on connection; checkService treats an empty list as
     * nothing to play.
     */
    private ArrayList<Song> mListSong = new ArrayList<>();
    private int position = 0;
    private Song mSongPlayed;
    /**
     * Holds whichever of the two dialogs was opened last, because both dialog builders assign it
     * and their listeners dismiss it through this field.
     */
    private Dialog mDialogFormatTime;
    private PreferenceUtils preferenceUtils;
    /**
     * Seeded from the service on connection and from updateData, then flipped locally by the
     * favorite button.
     */
    private boolean isFavoriteSong;
    private SongListSqliteHelper songListSqliteHelper;
    private SongListDao songListDao;
    private LyricsHelper mLyricsHelper;
    private LyricsDao mLyricsDao;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast works only for the binder returned by the local MusicPlayerService.
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService();
            isFavoriteSong = musicPlayerService.checkLoveSong();
            // Hands the views to the service so the service updates them directly instead of this
            // activity polling for state.
            musicPlayerService.setUIConTrolLockScreenPlayerActivity(tvNameSong, tvDuration, seekBarPlayer, imgThumbCircle, ivFavorite, btnPlay, ivBackground);
            musicPlayerService.initActivityLyrics(LockScreenPlayerActivity.this);
            // Data is initialised before setCallbacks registers this activity, so the views are
            // filled before the service starts calling updateData.
            musicPlayerService.initDataPlayerLockscreenActivity();
            musicPlayerService.setCallbacks(LockScreenPlayerActivity.this);
            // Clearing first means a reconnection replaces the playlist rather than appending a
            // second copy.
            mListSong.clear();
            mListSong.addAll(musicPlayerService.lstAudio);
            position = musicPlayerService.getSongPos();
            mSongPlayed = musicPlayerService.getCurentSong();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service connection is lost unexpectedly, not on
            // unbindService.
            mBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(Color.BLACK);
        setContentView(R.layout.activity_lockscreen_player);
        // ButterKnife must bind the fields before init and the other setup steps, because they all
        // touch the bound views.
        ButterKnife.bind(this);
        init();
        setupSlideToUnlock();
        setupShowActivityWhenLock();
        // Binding comes last so the connection callback finds every view already bound and
        // configured.
        bindService();
    }



    /**
     * Xử lý sự kiện click các nút điều khiển
     */
    @OnClick({R.id.play, R.id.llLyrics, R.id.groupSeekbar, R.id.btnPrevious, R.id.btnNext, R.id.ivLoop, R.id.ivFavorite, R.id.imvMore})
    public void onClickControl(View view) {
        // Each control except the more menu and the two panel toggles talks to the service or its
        // stored state.
        switch (view.getId()) {
            case R.id.play:
                playAudio();
                break;

            case R.id.btnPrevious:
                prive();
                break;
            case R.id.btnNext:
                next();
                break;
            case R.id.ivLoop:
                loopMusic();
                // The sticky event lets a player screen created later still see that loop mode
                // changed.
                EventBus.getDefault().postSticky(new ResetActivity(true, "PlayerActivityNew"));
                break;
            case R.id.ivFavorite:
                // Flips the favorite state, swaps the icon and writes the song to or removes it
                // from the DEFAULT_FAVORITE list; a missing song skips only the insert.
                if (!isFavoriteSong) {
                    ivFavorite.setImageResource(R.drawable.ic_favorite_on);
                    if (mSongPlayed != null)
                        songListDao.insertFavoriteSong(mSongPlayed);
                    isFavoriteSong = true;
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_favorite_off);
                    songListDao.deleteFavoriteSong(mSongPlayed);
                    isFavoriteSong = false;
                }
                EventBus.getDefault().postSticky(new ResetActivity(true, "PlayerActivityNew"));
                animateHeartButton();
                break;
            case R.id.llLyrics:
                // Tapping the lyrics shows the seek bar group and hides the lyrics scroll view
                // again.
                groupSeekbar.setVisibility(View.VISIBLE);
                scrollViewLockScreen.setVisibility(View.GONE);
                break;
            case R.id.groupSeekbar:
                scrollViewLockScreen.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the seek bar group's layout space, so views constrained to it do
                // not move while lyrics show.
                groupSeekbar.setVisibility(View.INVISIBLE);
                break;
            case R.id.imvMore:
                // Ignores a second tap that ViewUtils counts as a double click, so two popups do
                // not open.
                if (ViewUtils.isDoubleClick())
                    return;
                popupMore();
                break;
        }
    }


    /**
     * Hàm này set hiệu ứng animation icon btnFavorite
     */
    private void animateHeartButton() {

        // Spins the heart once in 300 ms, then scales it up from 0.2 to full size on both axes at
        // once in another 300 ms, about 600 ms in all.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivFavorite, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(ivFavorite, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(ivFavorite, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(new AccelerateInterpolator());

        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();

    }

    /**
     * Hàm này set hiệu ứng trượt ngang của layout Player
     *
     * @param start    toạ độ bắt đầu
     * @param end      toạ độ kết thúc
     * @param duration time để thực hiện hiệu ứng
     * @param isFinish đóng activity khi kết thúc hiệu ứng
     */

    private void animValue(float start, float end, long duration, boolean isFinish) {
        // The offset is rebuilt from the animated fraction; for start 200 and end 1080 the span is
        // 880, so a fraction of 0.5 gives 200 + 440 = 640.
        float size = end - start;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(animation -> {
            mTranX = start + size * animation.getAnimatedFraction();
            performTranX(mTranX);
        });
        animator.setDuration(duration);
        animator.start();
        // The listener is added after start, but onAnimationEnd fires only when the duration has
        // passed, so the finish request is still delivered.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the slide-out animation closes the activity; the snap-back passes false.
                if (isFinish) {
                    finish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Hàm này ràng buộc service PlayMusic với activity
     */
    private void bindService() {
        Intent intent = new Intent(this, MusicPlayerService.class);
        // BIND_AUTO_CREATE creates the service for the binding if needed, but does not by itself
        // count as a started service.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Khởi động service nếu chưa chạy
     */

    private void checkService() {
        // With no playlist there is nothing to hand over, so the activity backs out and the
        // caller's intent goes to the service without data.
        if (mListSong.isEmpty()) {
            onBackPressed();
            return;
        }
        // When the service's static running flag is false, the playlist and position are pushed
        // over the binding and SETDATAPLAYER asks it to load them.
        if (!MusicPlayerService.isServiceRunning) {
            musicPlayerService.setListMusic(mListSong, position);
            musicPlayerService.setSongPos(position);
            Intent startIntent = new Intent(LockScreenPlayerActivity.this, MusicPlayerService.class);
            startIntent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
            // startService can throw when the app is in the background on Android 8.0 and later,
            // so the catch retries with startForegroundService there.
            try {
                startService(startIntent);
            } catch (Exception ignored) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(startIntent);
                } else {
                    startService(startIntent);
                }
            }
        }
    }


    /**
     * Chuyển bài tiếp theo
     */
    private void next() {
        // Makes sure the service holds the playlist, then sends the NEXT action using the same
        // start and fallback pattern as checkService.
        checkService();
        Intent startIntent = new Intent(LockScreenPlayerActivity.this, MusicPlayerService.class);
        startIntent.setAction("com.xturn.mp3equalizer.ACTION.NEXT");
        try {
            startService(startIntent);
        } catch (Exception ignored) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(startIntent);
            } else {
                startService(startIntent);
            }
        }
    }

    /**
     * Tìm bài trước đó
     */
    private void prive() {
        // Same flow as next, with the PRIVE action string the service expects for the previous
        // track.
        checkService();
        Intent startIntent = new Intent(LockScreenPlayerActivity.this, MusicPlayerService.class);
        startIntent.setAction("com.xturn.mp3equalizer.ACTION.PRIVE");
        try {
            startService(startIntent);
        } catch (Exception ignored) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(startIntent);
            } else {
                startService(startIntent);
            }
        }
    }

    /**
     * Phát/tạm dừng bài hát
     */
    public void playAudio() {
        // Same flow as next, with the PLAYPAUSE action that toggles playback in the service.
        checkService();
        Intent startIntent = new Intent(LockScreenPlayerActivity.this, MusicPlayerService.class);
        startIntent.setAction("com.xturn.mp3equalizer.ACTION.PLAYPAUSE");
        try {
            startService(startIntent);
        } catch (Exception ignored) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(startIntent);
            } else {
                startService(startIntent);
            }
        }
    }

    /**
     * Unbind service
     */
    private void unbindServicePlayMusic() {
        // Exceptions from unbindService are swallowed, so a repeated unbind on a later pause does
        // not crash.
        if (mBound)
            try {
                unbindService(connection);
            } catch (Exception ignored) {

            }
    }

    /**
     * Vuốt để mở khoá activity
     */

    private void setupSlideToUnlock() {
        // Returning true keeps the move and up events coming to this listener after the down
        // event.
        ivBackground.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mSlideTouchX = event.getRawX();
                    // Each gesture starts from offset zero rather than from the previous gesture's
                    // offset.
                    mTranX = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    performSlide(event.getRawX());
                    break;
                case MotionEvent.ACTION_UP:
                    checkEndTouch();
                    break;
            }
            return true;
        });
    }

    /**
     * Hàm xử lý sự kiện chạm để vuốt mở khoá activitro
     */
    private void checkEndTouch() {
        // With a 1080 px wide screen the threshold is 540; releasing at 600 slides to 1080 and
        // finishes, releasing at 400 slides back to 0.
        if (mTranX > ViewUtils.getWidthScreen(this) / 2.0f) {
            translateTo(ViewUtils.getWidthScreen(this), true);
        } else {
            translateTo(0, false);
        }
    }

    /**
     * Hàm hase trợ cho sự kiện chạm để vuốt mở khoá activitr
     *
     * @param end vị chí x trên màn hình
     */
    private void translateTo(float end, boolean isFinish) {
        // Always animates over 300 ms from the current offset, however far the layout has to
        // travel.
        animValue(mTranX, end, 300, isFinish);
    }

    /**
     * Hàm xử lý sự kiện chạm để vuốt mở khoá activity
     *
     * @param rawX vị chí x trên màn hình
     */
    private void performSlide(float rawX) {
        // A move from raw X 100 to 160 adds 60 to mTranX, and the next move measures from 160.
        float mDeltaX = rawX - mSlideTouchX;
        mTranX += mDeltaX;
        performTranX(mTranX);
        mSlideTouchX = rawX;
    }

    /**
     * Hàm xử lý movee layout
     *
     * @param tranX vị chí x trên màn hình
     */
    private void performTranX(float tranX) {
        // Offsets below zero are shown as zero, so dragging left does not move the layout, but
        // mTranX still keeps the negative total.
        if (tranX < 0) {
            constraint.setTranslationX(0);
        } else {
            constraint.setTranslationX(tranX);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The service binding is released whenever the activity pauses.
        unbindServicePlayMusic();
    }

    /**
     * Hàm set chế độ loop này
     */
    private void loopMusic() {
        // Cycles the stored loop mode 3 to 2 to 1 to 0 and back to 3, updating the icon; any other
        // stored value also goes to 3.
        if (preferenceUtils.getInt("loop_music") == 3) {
            preferenceUtils.putInt("loop_music", 2);
            ivLoop.setImageResource(R.drawable.ic_repeat_one_finish);
        } else if (preferenceUtils.getInt("loop_music") == 2) {
            preferenceUtils.putInt("loop_music", 1);
            ivLoop.setImageResource(R.drawable.ic_repeat_all);
        } else if (preferenceUtils.getInt("loop_music") == 1) {
            preferenceUtils.putInt("loop_music", 0);
            ivLoop.setImageResource(R.drawable.ic_repeat_all_finish);
        } else {
            preferenceUtils.putInt("loop_music", 3);
            ivLoop.setImageResource(R.drawable.ic_repeat_one);
        }
    }

    /**
     * Hàm set hiện thị lên màn hình khoá
     */
    private void setupShowActivityWhenLock() {
        // setShowWhenLocked is the API 27+ way to show over the keyguard, and the window flags
        // cover older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_LAYOUT_NO_LIMITS lets the layout draw under the status and navigation bars, which
        // is why the menu button gets top padding and the spacer gets the navigation bar height.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        marginStatusbar(imvMore, getHeightStatusBar(getApplicationContext()));
        setHeightNavigationFake(getHeightnavigaBar(getApplicationContext()));
    }

    /**
     * PaddingTop cho view bằng chiều cao thanh statusbar
     *
     * @param mView view cần margin with statusbar trên màn hình
     * @param Top   kích thước về chiều cao của statusbar trên màn hình
     */
    public void marginStatusbar(View mView, int Top) {
        // Sets padding rather than a margin, and clears the other three padding sides to zero.
        int statusBarHeight = Top;
        mView.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Lấy kích thước về chiều cao của statusbar trên màn hình
     *
     * @param context Context cần lấy kích thước
     * @return Kích thước của Top statusbar
     */
    public int getHeightStatusBar(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimension, so the method then
        // reports a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Lấy kích thước về chiều cao của navigation bar trên màn hình
     *
     * @param context Context cần lấy kích thước
     * @return Kích thước của navigation bar
     */
    public int getHeightnavigaBar(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Hàm set kich thước spacer
     *
     * @param height kích thước cần set
     */
    public void setHeightNavigationFake(int height) {
        boolean hasMenuKey = ViewConfiguration.get(getApplicationContext()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // The spacer grows only when a software navigation bar takes screen space; otherwise it
        // keeps its layout height.
        if (hasSoftKeys()) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    space.getLayoutParams();
            params.height = height;
            space.setLayoutParams(params);
        }
    }

    /**
     * hàm kiểm tra màn hình có hỗ trợ navigation bar hay không
     */
    public boolean hasSoftKeys() {
        // Compares the full display size with the size given to the app; real height 2340 against
        // 2214 means 126 px are taken by a system bar, so the result is true.
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        return (realWidth > displayWidth) || (realHeight > displayHeight);
    }


    /**
     * Khoi tao cac values
     */
    public void init() {
        preferenceUtils = PreferenceUtils.getInstance(this);
        songListSqliteHelper = new SongListSqliteHelper(this, "DEFAULT_FAVORITE");
        songListDao = new SongListDao(songListSqliteHelper);

        // Defaults to 12-hour when unset; TextClock falls back to the other pattern when one is
        // null, so the chosen pattern is used whatever the system's 24-hour setting is.
        if (PreferenceUtils.getInstance(this).getInt("clock_time_format", 12) == 12) {
            tvClock.setFormat24Hour(null);
            tvClock.setFormat12Hour("hh:mm a");
        } else {
            tvClock.setFormat12Hour(null);
            tvClock.setFormat24Hour("HH:mm");
        }

        // Shows the icon for the stored loop mode; a value outside 0 to 3 leaves the layout's
        // icon.
        if (preferenceUtils.getInt("loop_music") == 2) {
            ivLoop.setImageResource(R.drawable.ic_repeat_one_finish);
        } else if (preferenceUtils.getInt("loop_music") == 3) {
            ivLoop.setImageResource(R.drawable.ic_repeat_one);
        } else if (preferenceUtils.getInt("loop_music") == 0) {
            ivLoop.setImageResource(R.drawable.ic_repeat_all_finish);
        } else if (preferenceUtils.getInt("loop_music") == 1) {
            ivLoop.setImageResource(R.drawable.ic_repeat_all);
        }

        seekBarPlayer.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                // Only user drags seek, so progress set by the service while playing does not feed
                // back into a seek.
                if (fromUser && musicPlayerService != null) {
                    musicPlayerService.seekMusic(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        Calendar c = Calendar.getInstance();
        // The date text is set once at creation, formatted with the default locale.
        SimpleDateFormat df = new SimpleDateFormat("EEE, yyyy MMM dd");
        String formattedDate = df.format(c.getTime());
        datetime.setText(formattedDate);

        tvNameSong.setSelected(true);
        mLyricsHelper = new LyricsHelper(this);
        mLyricsDao = new LyricsDao(mLyricsHelper);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * update infor ui
     */
    @Override
    public void updateData(Song currentSong, int position, boolean isLoveSong) {
        // Called by the service on a song change; the stored song and position are the ones later
        // used by checkService, the favorite button and the lyric search.
        this.position = position;
        mSongPlayed = currentSong;
        isFavoriteSong = isLoveSong;
        initLyricLockScreen();
    }

    public void initLyricLockScreen() {
        queryDBLyric();
    }

    /**
     * Shows the service's cached lyrics if it has any, otherwise runs the database lookup again
     * when the song has a title.
     */
    private void initLyric() {
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(musicPlayerService.lyrics)) {
                if (mSongPlayed.getTitle() != null)
                    queryDBLyric();
                else
                    tvLyrics.setText(getString(R.string.lyric_not_found));
            } else {
                tvLyrics.setText(musicPlayerService.lyrics);
            }
        });
    }

    /**
     * Lyric lookup chain: database match by song path on an IO thread; if none,
     * MusicUtils.updateLyrics on the main thread; if that reports no lyrics, an online search by
     * title.
     */
    private void queryDBLyric() {
        if (musicPlayerService == null)
            return;
        if (musicPlayerService.getCurentSong() == null)
            return;
        // The lambdas return null because they implement Kotlin function types that return Unit,
        // which Java sees as returning an object.
        Extensions.INSTANCE.runOnIO(dataBase -> {
            LyricsOnline mLyric = mLyricsDao.findLyric(musicPlayerService.getCurentSong().getmSongPath());
            if (mLyric != null) {
                runOnUiThread(() -> {
                    // The found text is also stored in the service so initLyric and other screens
                    // can read it.
                    musicPlayerService.updateLyricData(null,
                            mLyric.lyricData);
                    tvLyrics.setText(mLyric.lyricData);
                });
            } else {
                Extensions.INSTANCE.runOnMain(mainDataBase -> {
                    MusicUtils.INSTANCE.updateLyrics(musicPlayerService, isLyricFound -> {
                        runOnUiThread(() -> {
                            if (isLyricFound) {
                                initLyric();
                                return;
                            } else {
                                findLyricOnline();
                            }

                        });
                        return null;
                    });
                    return null;
                });
            }
            return null;
        });
    }

    private void setLyricGGFinderHTML(String lyric) {
        // A non-null result is stored in the service even when empty, and both null and empty show
        // the not-found message.
        if (lyric != null) {
            musicPlayerService.updateLyricData(null, lyric);
        }
        if (TextUtils.isEmpty(lyric)) {
            tvLyrics.setText(getString(R.string.lyric_not_found));
        } else {
            // FROM_HTML_MODE_COMPACT exists from Android N; older versions use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvLyrics.setText(Html.fromHtml(lyric, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvLyrics.setText(Html.fromHtml(lyric));
            }
        }
    }

    private void findLyricOnline() {
        // Searches by the song title only, so the current song must be set before this runs.
        new GGFindLyrics(this).findLyrics(mSongPlayed.getTitle(), new OnFindLyricListener() {
            @Override
            public void onFailed() {
                // On failure the service's lyric text is cleared so stale lyrics from a previous
                // song are not shown.
                musicPlayerService.updateLyricData(null, null);
                tvLyrics.setText(getString(R.string.lyric_not_found));
            }

            @Override
            public void onSuccess(String lyric) {
                setLyricGGFinderHTML(lyric);
            }
        });
    }
    private void dialogFormatTime() {
        mDialogFormatTime = new Dialog(this);
        mDialogFormatTime.requestWindowFeature(Window.FEATURE_NO_TITLE);//ẩn tiêu đề dialog
        mDialogFormatTime.setContentView(R.layout.dialog_choose_format_time);
        mDialogFormatTime.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        //set chiều ngang dialog bằng 95% màn hình
        Rect displayRectangle = new Rect();
        Window window = mDialogFormatTime.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // On a 1080 px wide visible frame the dialog becomes 1026 px wide, with height following
        // its content.
        mDialogFormatTime.getWindow().setLayout((int) (displayRectangle.width() * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);

        //Hiển thị dialog
        mDialogFormatTime.show();

        //khởi tạo và gán view cho các id RadioGroup, RadioButton
        RadioGroup rgFormatTime = (RadioGroup) mDialogFormatTime.findViewById(R.id.rgFormatTime);
        final RadioButton radioFormatTime12 = (RadioButton) mDialogFormatTime.findViewById(R.id.radioFormatTime12);
        final RadioButton radioFormatTime24 = (RadioButton) mDialogFormatTime.findViewById(R.id.radioFormatTime24);
        /**
         * Khoi tao
         */
        if (PreferenceUtils.getInstance(this).getInt("clock_time_format", 12) == 12) {
            radioFormatTime12.setChecked(true);
        } else {
            radioFormatTime24.setChecked(true);
        }
        //Sự kiện click check RadioGroup List các format time
        rgFormatTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Applies and saves the chosen format, then closes the dialog, so each pick is one
                // tap.
                if (group.getCheckedRadioButtonId() == R.id.radioFormatTime12) {
                    tvClock.setFormat24Hour(null);
                    tvClock.setFormat12Hour("hh:mm a");
                    preferenceUtils.putInt("clock_time_format", 12);
                } else {
                    tvClock.setFormat12Hour(null);
                    tvClock.setFormat24Hour("HH:mm");
                    preferenceUtils.putInt("clock_time_format", 24);
                }

                mDialogFormatTime.dismiss();
            }
        });

    }

    private void dialogChangeBackground() {
        // Reuses the time format dialog layout and relabels it: the first radio button means album
        // artwork, the second means the app theme.
        mDialogFormatTime = new Dialog(this);
        mDialogFormatTime.requestWindowFeature(Window.FEATURE_NO_TITLE);//ẩn tiêu đề dialog
        mDialogFormatTime.setContentView(R.layout.dialog_choose_format_time);
        mDialogFormatTime.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        //set chiều ngang dialog bằng 95% màn hình
        Rect displayRectangle = new Rect();
        Window window = mDialogFormatTime.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        mDialogFormatTime.getWindow().setLayout((int) (displayRectangle.width() * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);

        //Hiển thị dialog
        mDialogFormatTime.show();

        //khởi tạo và gán view cho các id RadioGroup, RadioButton
        RadioGroup rgFormatTime = (RadioGroup) mDialogFormatTime.findViewById(R.id.rgFormatTime);
        final RadioButton radioFormatTime12 = (RadioButton) mDialogFormatTime.findViewById(R.id.radioFormatTime12);
        final RadioButton radioFormatTime24 = (RadioButton) mDialogFormatTime.findViewById(R.id.radioFormatTime24);
        TextView tvFormatTime = (TextView) mDialogFormatTime.findViewById(R.id.tv_formattime);
        tvFormatTime.setText(getString(R.string.lock_screen_theme_format));
        radioFormatTime12.setText(R.string.lock_screen_theme_format_artwork);
        radioFormatTime24.setText(R.string.lock_screen_theme_format_them);
        /**
         * Khoi tao
         */
        if (PreferenceUtils.getInstance(this).getString("lockscreen_background", "lock_artwork").equals("lock_artwork")) {
            radioFormatTime12.setChecked(true);
        } else {
            radioFormatTime24.setChecked(true);
        }
        //Sự kiện click chọn kiểu hình nền màn hình khoá
        rgFormatTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.radioFormatTime12) {
                    ivBackground.setBackgroundResource(R.drawable.bg_lockscreen);
                    preferenceUtils.putString("lockscreen_background", "lock_artwork");
                    // Loads the current song's album art blurred into the background, falling back
                    // to the default lockscreen drawable on error.
                    Glide.with(getApplicationContext()).load(ArtworkUtils.uri(mSongPlayed.getAlbumId()))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                            .error(R.drawable.bg_lockscreen)
                            .into(ivBackground);
                } else {
                    // Clears both background and image first so the theme background is not drawn
                    // over the old artwork.
                    ivBackground.setBackground(null);
                    ivBackground.setImageBitmap(null);
                    ivBackground.setImageResource(android.R.color.transparent);
                    preferenceUtils.putString("lockscreen_background", "lock_them");
                    // When the theme config holds its not-use value, ViewUtils picks the
                    // background; otherwise the configured theme image is loaded blurred.
                    if (ContextKt.getBaseConfig(LockScreenPlayerActivity.this).getBackgroundInApp() == ContextKt.getBaseConfig(LockScreenPlayerActivity.this).not_use_theme_in_app) {
                        ViewUtils.changeBackground(LockScreenPlayerActivity.this, ivBackground);
                    } else {
                        Glide.with(getApplicationContext()).load(ContextKt.getBaseConfig(LockScreenPlayerActivity.this).getBackgroundInApp())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3))).into(ivBackground);
                    }
                }

                mDialogFormatTime.dismiss();
            }
        });

    }

    private void popupMore() {
        PopupMenu popupMenu = new PopupMenu(this, imvMore, Gravity.RIGHT);
        popupMenu.inflate(R.menu.menu_more_lockscreen);
        // The share item from the shared menu resource is removed for the lock screen.
        popupMenu.getMenu().removeItem(R.id.action_share);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_lockscreen_timeformat:
                    dialogFormatTime();
                    return true;
                case R.id.action_lockscreen_shuffle:
                    // checkService runs first so the service holds the playlist before it is
                    // shuffled.
                    checkService();
                    musicPlayerService.shuffleMusicFromLockScreen(mListSong);
                    EventBus.getDefault().postSticky(new ResetActivity(true, "PlayerActivityNew"));
                    return true;
                case R.id.action_lockscreen_background:
                    dialogChangeBackground();
                    return true;
                case R.id.action_turn_off:
                    // Turning the lock screen player off is saved in preferences before the
                    // activity closes.
                    PreferenceUtils.getInstance(this).putBoolean("lockscreen_player", false);
                    finish();
                    return true;

            }
            return false;
        });
        popupMenu.show();
    }
}
