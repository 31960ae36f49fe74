/*
 * Publishes the player's state to a MediaSessionCompat and turns the session's transport callbacks
 * into key events handed to MediaButtonReceiver.processKey. updateSession pushes the playback
 * state and song metadata, and the callback reacts to commands from outside the app. A skip-next
 * is not sent at once: onSkipToNext arms a delayed runnable, and a play or pause that arrives
 * within TIME_DELAY of it turns the pending next into a previous. The callback methods and the
 * runnable share the click counter and the two timestamps.
 */
package com.ak41.mp3playerx.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.ak41.mp3playerx.data.model.Song;

public class MediaSessionTracker {
    private MediaSessionCompat mMediaSession;
    private Context mContext;


    /**
     * Window in milliseconds after a skip-next during which a play or pause counts as a further
     * press rather than a new action.
     */
    private long TIME_DELAY = 700;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this tracker, so
     * the delayed runnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Set to 2 by onSkipToNext and incremented by each play or pause inside the window; the
     * runnable reads it when it fires.
     */
    private int countClickBtn;
    /**
     * Only onSkipToNext stamps this, so the window is always measured from the last skip-next.
     */
    private long lastClickBtn;
    /**
     * Stamped by both skip callbacks so that a play or pause arriving less than 100 ms later is
     * dropped entirely.
     */
    private long lastTimeNextBack;


    /**
     * Any other count, such as 0 after a reset or 4 after two quick play or pause presses, sends
     * nothing. Example: next at 0 ms and play at 400 ms give count 3, so PREVIOUS is sent at 700
     * ms; with no play, NEXT is sent at 700 ms.
     */
    private Runnable runnableLogicPrevious = () -> {

        //countClickBtn=2 --> Next
        //countClickBtn=3 --> Previous
        if (countClickBtn == 2) {
            MediaButtonReceiver.processKey(mContext, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));

        } else if (countClickBtn == 3) {
            MediaButtonReceiver.processKey(mContext, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));

        }

    };


    public MediaSessionTracker(Context context) {
        mContext = context;
        mMediaSession = new MediaSessionCompat(context, "AK41 Music Media Session");
        // The callback is registered before setActive so that commands reaching the active session
        // are already handled.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onPlay() {
                // The play key is sent even when this press also counts toward the multi-press
                // sequence.
                long timeClickNow = System.currentTimeMillis();

                //Tránh gọi lần 2 khi next lần 1
                if (timeClickNow - lastTimeNextBack < 100) return;

                MediaButtonReceiver.processKey(mContext, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));

                // Cancelling first keeps only one runnable pending, and it always reads the latest
                // count.
                handler.removeCallbacks(runnableLogicPrevious);
                // The count rises only inside the window, and the runnable is then reposted 300 ms
                // later. Example: next at 0 and play at 200 give count 3, and a second play at 400
                // gives count 4, so when the runnable fires at 700 nothing is sent.
                if (timeClickNow - lastClickBtn > TIME_DELAY) {
                    countClickBtn = 0;
                } else {
                    countClickBtn++;
                    handler.postDelayed(runnableLogicPrevious, 300);
                }
            }

            @Override
            public void onPause() {
                // Same logic as onPlay but sends the pause key, so play and pause presses count
                // alike toward the sequence.
                long timeClickNow = System.currentTimeMillis();

                if (timeClickNow - lastTimeNextBack < 100) return;

                MediaButtonReceiver.processKey(mContext, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));


                handler.removeCallbacks(runnableLogicPrevious);
                if (timeClickNow - lastClickBtn > TIME_DELAY) {
                    countClickBtn = 0;
                } else {
                    countClickBtn++;
                    handler.postDelayed(runnableLogicPrevious, 300);
                }
            }

            @Override
            public void onStop() {

                // A stop is handled as a pause key, so playback is not torn down here.
                MediaButtonReceiver.processKey(mContext, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));

            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onSeekTo(long pos) {
                // The position is cast to int before it is passed to the service instance.
                MusicPlayerService.get(context).seekMusic((int) pos);
            }

            @Override
            public void onSkipToNext() {

                lastClickBtn = System.currentTimeMillis();
                // Starting at 2 means the runnable sends NEXT if nothing else arrives; one play or
                // pause inside the window raises it to 3, which the runnable turns into PREVIOUS.
                countClickBtn = 2;
                //Delay để quyết định bấm 1 lần hay bấm 3 lần
                handler.postDelayed(runnableLogicPrevious, TIME_DELAY);
                lastTimeNextBack = System.currentTimeMillis();
            }

            @Override
            public void onSkipToPrevious() {

                // Unlike next, previous is sent at once and is not routed through the runnable.
                MediaButtonReceiver.processKey(mContext, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));

                lastTimeNextBack = System.currentTimeMillis();
            }

        });
        mMediaSession.setActive(true);
    }


    /**
     * Deactivates before releasing; the session is not recreated afterwards.
     */
    public void release() {
        mMediaSession.setActive(false);
        mMediaSession.release();
    }

    public void updateSession(Song song, boolean isPlay, int currentTime) {
        // The actions listed here match the callbacks above, so controllers know they may send
        // them. Position is currentTime, and the speed is fixed at 1.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setState(isPlay ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        currentTime,
                        1f)
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_STOP |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                PlaybackStateCompat.ACTION_SEEK_TO |
                                PlaybackStateCompat.ACTION_PLAY_PAUSE).build();

        // A null song leaves the previously set metadata in place and still updates the playback
        // state.
        if (song != null) {
            // Long.parseLong throws NumberFormatException if the duration string is not a plain
            // decimal number, so setMetadata and setPlaybackState are then skipped.
            MediaMetadataCompat.Builder session = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtist())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbum())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, Long.parseLong(song.getDuration()));
            mMediaSession.setMetadata(session.build());
        }
        mMediaSession.setPlaybackState(state);
        // Re-activated on every update, so an earlier deactivation does not persist past the next
        // call.
        mMediaSession.setActive(true);
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mMediaSession.getSessionToken();
    }
}
