/*
 * Backs a RecyclerView in which tapping a row toggles that song's selected flag; callers then read
 * or remove the selected songs. The flag lives on each Song, so the checkbox state set at bind
 * time and the results of getListSongSelected, checkSelectedAll and removeSongs all read the same
 * data. Each tap rebinds all rows. The adapter also gives the fast scroller the first character of
 * each title for its bubble.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class SongMultipleChooseAdapter extends RecyclerView.Adapter<SongMultipleChooseAdapter.RecyclerViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * Displayed songs; setListItem replaces the whole list.
     */
    private ArrayList<Song> lstAudio = new ArrayList<>();
    private Context context;
    private OnItemSongClickListener listener;

    public SongMultipleChooseAdapter(Context context, OnItemSongClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * An empty list counts as all selected.
     */
    public boolean checkSelectedAll() {
        for (Song song : lstAudio) {
            if (!song.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public ArrayList<Song> getListSongSelected() {
        ArrayList<Song> lstSong = new ArrayList<>();
        for (Song song : lstAudio) {
            if (song.isSelected()) {
                lstSong.add(song);
            }
        }
        return lstSong;
    }

    /**
     * Rebinding from this position onward refreshes the rows whose index shifted.
     */
    public void removeAt(int position) {
        lstAudio.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, lstAudio.size());
    }

    /**
     * Removes the first entry equal to song, then rebinds every row.
     */
    public void removeSong(Song song) {
        lstAudio.remove(song);
        notifyDataSetChanged();
    }

    /**
     * Collects the selected songs first and then removes each one, so lstAudio is not changed
     * while it is being iterated.
     */
    public void removeSongs() {
        ArrayList<Song> lstSong = getListSongSelected();
        for (Song song : lstSong) {
            lstAudio.remove(song);
        }
        notifyDataSetChanged();
    }

    public void setListItem(ArrayList<Song> list) {
        lstAudio.clear();
        lstAudio.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets every song's flag and rebinds so all checkboxes follow.
     */
    public void updateSelectAllSong(boolean boo) {
        for (Song song : lstAudio) {
            song.setSelected(boo);
        }

        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        final Song item = lstAudio.get(position);
        holder.tvName.setText(item.getTitle());
        String durationTime = "";
        String artist = "";
        if (lstAudio.get(position).getDuration() != null) {
            durationTime = Utils.convertDuration(Long.valueOf(lstAudio.get(position).getDuration()));
        }else {
            durationTime = context.getString(R.string.unknow);
        }
        if (lstAudio.get(position).getArtist() != null) {
            artist = lstAudio.get(position).getArtist();
        }else {
            artist = context.getString(R.string.unknow);
        }
        holder.tv_duration.setText(durationTime + " - " + artist);

        // Album art is loaded by album id with full disk caching, and the default thumbnail shows
        // while it loads.
        Glide.with(context)
                .load(ArtworkUtils.uri(item.getAlbumId()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .placeholder(R.drawable.ic_thumb_song)
                .into(holder.imgThumb);
        holder.tvName.setText(item.getTitle());
        // A tap anywhere on the row flips the selection, notifies the listener, then rebinds all
        // rows so the checkbox reflects the new flag.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (item.isSelected()) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                }

                if (listener != null) {
                    listener.onItemSongClick();
                }

                notifyDataSetChanged();
            }
        });

        // The checkbox is set from the song's flag on every bind.
        holder.checkBox.setChecked(item.isSelected());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_song_multiple, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lstAudio.size();
    }

    public ArrayList<Song> getListSong() {
        return lstAudio;
    }

    public int getPositionFromSong(Song song) {
        return lstAudio.indexOf(song);
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        return Character.toString(lstAudio.get(pos).getTitle().charAt(0));
    }

    /**
     * Rebinds every row without changing the list.
     */
    public void update() {
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tv_duration;
        public ImageView imgThumb, iv_arrangement, img_more;
        public CheckBox checkBox;

        public RecyclerViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            imgThumb = (ImageView) view.findViewById(R.id.img_thumb);
            iv_arrangement = (ImageView) view.findViewById(R.id.iv_arrangement);
            img_more = (ImageView) view.findViewById(R.id.img_more);
            checkBox = (CheckBox) view.findViewById(R.id.cbSong);

            // Selection layout: only the checkbox is shown
            iv_arrangement.setVisibility(View.GONE);
            img_more.setVisibility(View.INVISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fired after each row tap with no arguments; callers read the state back through
     * getListSongSelected or checkSelectedAll.
     */
    public interface OnItemSongClickListener {
        void onItemSongClick();
    }
}
