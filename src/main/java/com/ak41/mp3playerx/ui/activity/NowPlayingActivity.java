/*
 * Shows the music service's current queue in a list and starts playback at the song the user taps.
 * onCreate sets the layout and init binds the views and then MusicPlayerService. Only when
 * onServiceConnected receives the binder are the song list and current position read and the
 * adapter built, so the list stays empty until the service connects. Item clicks call back into
 * that same service instance. The service is unbound on back press and again on destroy, guarded
 * by mBound.
 */
package com.ak41.mp3playerx.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.NowPlayingAdapter;
import com.ak41.mp3playerx.base.BaseActivity;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.listener.OnItemSongClickListener;
import com.ak41.mp3playerx.service.MusicPlayerService;

import java.util.ArrayList;

public class NowPlayingActivity extends BaseActivity implements OnItemSongClickListener {
    @BindView(R.id.rv_nowPlaying)
    public RecyclerView rv_nowPlaying;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private NowPlayingAdapter adapter;
    private LinearLayoutManager llManager;
    private ArrayList<Song> lstAudioPlay;
    private int position;

    private boolean mBound = false;
    private MusicPlayerService musicPlayerService;
    /**
     * Android calls this on the main thread once binding succeeds; the queue and position must be
     * read before setDataBind, which uses both.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService();
            mBound = true;
            lstAudioPlay = musicPlayerService.getListAudio();
            position = musicPlayerService.getSongPos();
            setDataBind();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; musicPlayerService keeps its old reference.
            mBound = false;
        }
    };

    private void bindService() {
        Intent intent = new Intent(this, MusicPlayerService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void unbindServicePlayMusic() {
        // mBound is never reset after unbinding, so back press followed by onDestroy calls
        // unbindService twice; the empty catch absorbs the exception from the second call.
        if (mBound) {
            try {
                unbindService(connection);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Views are bound before the service, so rv_nowPlaying is already set when the connection
        // callback runs setDataBind.
        bindService();

    }

    @Override
    public void onBackPressed() {
        unbindServicePlayMusic();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_now_playing);
        init();

        // The navigation icon goes through onBackPressed, so it unbinds the service as well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The adapter only exists once the service has connected
        if (adapter != null) {
            adapter.dispose();
        }
        unbindServicePlayMusic();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rows only exist after onServiceConnected has built the adapter, so musicPlayerService is set
     * whenever this runs. The position is stored, the current song is stopped, and setDataSource2
     * loads the song at that index. lstSong is ignored.
     */
    @Override
    public void onItemSongClick(ArrayList<Song> lstSong, int position) {
        musicPlayerService.setSongPos(position);
        musicPlayerService.stopSong();
        musicPlayerService.setDataSource2(position);
    }

    @Override
    public void onMoreClick(Song song, int position, View view) {

    }

    public void setDataBind() {
        // The adapter shows the list as returned by getListAudio. scrollToPosition brings the
        // current song into view: for position 12 in a 40-song queue, the 13th row is scrolled on
        // screen.
        adapter = new NowPlayingAdapter(this, lstAudioPlay, this);
        llManager = new LinearLayoutManager(this);
        rv_nowPlaying.setLayoutManager(llManager);
        rv_nowPlaying.setHasFixedSize(true);
        rv_nowPlaying.setAdapter(adapter);
        rv_nowPlaying.scrollToPosition(position);
    }
}
