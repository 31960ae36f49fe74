/*
 * Adapter for a reorderable now-playing queue. It shows a private copy of the song list, binds
 * each row's title, duration, artist and cover, and tints the row at positionPlay. Drag moves,
 * removals and setItemIndex keep positionPlay on the playing song. Row and menu clicks go to
 * OnItemSongClickListener. registerItemTouch must be called before any drag handle is touched,
 * because the handle's touch listener calls startDrag on the stored helper.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.listener.OnItemSongClickListener;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class NowPlayingAdapter extends RecyclerView.Adapter<NowPlayingAdapter.RecyclerViewHolder> {
    private Context context;
    private int rowIndex = 0;
    /**
     * Song last passed to setItemIndex; clearAll keeps only this song.
     */
    private Song itemIndex;
    /**
     * Constructor and setters copy songs into this list, so later changes to the caller's list
     * don't show here.
     */
    private ArrayList<Song> lstAudio = new ArrayList<>();
    private OnItemSongClickListener mOnItemClickListener;
    private RotateAnimation rotate;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Adapter index of the highlighted playing row. It is not tied to Song.isSelected and is
     * shifted by onMove and removeAt.
     */
    private int positionPlay = 0;

    public NowPlayingAdapter(Context context, ArrayList<Song> lstAudio, OnItemSongClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        this.context = context;
        this.lstAudio.clear();
        this.lstAudio.addAll(lstAudio);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        // Reads by current adapter position so a row bound before a move still shows the song now
        // at its slot.
        final Song song = lstAudio.get(holder.getAdapterPosition());
        holder.tvName.setText(song.getTitle().trim());

        String strDuration = "";
        // Duration is parsed with Long.valueOf, so a non-numeric string throws
        // NumberFormatException during binding.
        if (lstAudio.get(holder.getAdapterPosition()).getDuration() != null) {
            strDuration = Utils.convertDuration(Long.valueOf(lstAudio.get(holder.getAdapterPosition()).getDuration()));
        } else {
            strDuration = context.getString(R.string.unknow);
        }
        String strArtist = "";
        if (lstAudio.get(holder.getAdapterPosition()).getArtist() != null) {
            strArtist = lstAudio.get(position).getArtist();
        } else {
            strArtist = context.getString(R.string.unknow);
        }

        holder.tv_duration.setText(strDuration + " - " + strArtist);

        // A stored custom cover path wins; otherwise the cover is loaded through AudioCover from
        // the album id. Both Glide caches are skipped, so every bind reloads the image.
        if (song.getPathAvatarSQL() != null && !song.getPathAvatarSQL().isEmpty()) {
            Glide.with(context).load(song.getPathAvatarSQL())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .placeholder(R.drawable.ic_thumb_song)
                    .into(holder.imgThumb);
        } else {
            Glide.with(context).load(new AudioCover(song.getAlbumId()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .placeholder(R.drawable.ic_thumb_song)
                    .into(holder.imgThumb);
        }

        holder.itemView.setOnClickListener(v -> {
            int clickedPosition = holder.getAdapterPosition();
            // Tapping the row already at positionPlay does nothing. positionPlay is set before the
            // callback, but no notify is sent here, so the highlight changes only when the list is
            // next rebound.
            if (mOnItemClickListener != null && clickedPosition != RecyclerView.NO_POSITION && positionPlay != clickedPosition) {
                positionPlay = clickedPosition;
                mOnItemClickListener.onItemSongClick(lstAudio, clickedPosition);
            }
        });

        holder.imvMore.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onMoreClick(song, holder.getAdapterPosition(), view);
            }
        });

        // Both branches set visibility and colour because recycled views keep the styling of the
        // row they showed last.
        if (positionPlay == holder.getAdapterPosition()) {
            holder.tvName.setTextColor(Color.parseColor("#6fa7dd"));
            holder.tv_duration.setTextColor(Color.parseColor("#6fa7dd"));
            holder.imvMore.setVisibility(View.GONE);
        } else {
            holder.imvMore.setVisibility(View.VISIBLE);
            ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList(holder.imvMore));
        }

        // Returning false lets the touch event carry on after the drag starts.
        holder.ivSort.setOnTouchListener((v, event) -> {
            itemTouchHelper.startDrag(holder);
            return false;
        });

    }


    /**
     * Leaves a one-row queue holding the song last passed to setItemIndex at position 0.
     */
    public void clearAll() {
        lstAudio.clear();
        lstAudio.add(itemIndex);
        positionPlay = 0;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_now_playing, parent, false);
        RecyclerViewHolder rcv = new RecyclerViewHolder(view);
        return rcv;
    }


    @Override
    public int getItemCount() {
        return lstAudio != null ? lstAudio.size() : 0;
    }

    /**
     * Chained adjacent swaps move one item and shift the items between by one. Moving 1 to 3 swaps
     * (1,2) then (2,3), so the old items 2 and 3 end up at 1 and 2. The positionPlay update is
     * exact for a one-step move: swapping 2 and 3 while row 3 plays sets it to 2.
     */
    public void onMove(int fromPosition, int toPosition) {

        try {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(lstAudio, i, i + 1);
                }
            } else {
                for (int i = toPosition; i < fromPosition; i++) {
                    Collections.swap(lstAudio, i, i + 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            if (positionPlay == fromPosition) {
                positionPlay = toPosition;
            } else if (toPosition == positionPlay) {
                positionPlay = fromPosition;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Out-of-range positions are ignored. Removing a row above the playing one shifts positionPlay
     * down, so removing 2 while 4 plays gives 3. Removing the playing row leaves the index
     * unchanged, and the next song then takes the highlight. The range change rebinds later rows
     * so their click handlers use the new positions.
     */
    public void removeAt(int itemPosition) {
        if (itemPosition >= 0 && itemPosition < lstAudio.size()) {

            lstAudio.remove(itemPosition);
            if (itemPosition < positionPlay) positionPlay--;

            notifyItemRemoved(itemPosition);
            notifyItemRangeChanged(itemPosition, lstAudio.size());
        }

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName, tv_duration;
        public ImageView imgThumb, imvMore, ivSort;

        public RecyclerViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tv_duration = view.findViewById(R.id.tv_duration);
            imgThumb = view.findViewById(R.id.img_thumb);
            imvMore = view.findViewById(R.id.ivMore);
            ivSort = view.findViewById(R.id.ivSort);


        }
    }

    /**
     * Marks only the song whose indexOf equals pos as selected. indexOf returns the first equal
     * match, so equal duplicates all follow the first one's index. On any exception, the highlight
     * falls back to row 0.
     */
    public void setItemIndex(Song item, int pos) {
        try {
            itemIndex = item;
            positionPlay = pos;
            for (final Song song : lstAudio) {
                int index = lstAudio.indexOf(song);
                if (index == pos) {
                    song.setSelected(true);
                } else {
                    song.setSelected(false);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            positionPlay = 0;
            e.printStackTrace();
            notifyDataSetChanged();
        }


    }


    /**
     * Replaces the contents but keeps positionPlay, so the caller must reset it if the playing
     * song moved.
     */
    public void setList(ArrayList<Song> lst) {
        lstAudio.clear();
        lstAudio.addAll(lst);
        notifyDataSetChanged();
    }

    /**
     * Same effect as setList.
     */
    public void updateList(ArrayList<Song> lstAudio) {
        this.lstAudio.clear();
        this.lstAudio.addAll(lstAudio);
        notifyDataSetChanged();
    }

    /**
     * Finds songs by their old path, then stores the new path and uses the file name without its
     * last extension as the title: "/m/a.b.mp3" becomes "a.b". A name with no dot throws
     * StringIndexOutOfBoundsException.
     */
    public void updateSong(Song item, String path) {
        for (Song song : lstAudio) {
            if (item.getmSongPath().equals(song.getmSongPath())) {
                File file = new File(path);
                String newName = file.getName().substring(0, file.getName().lastIndexOf("."));
                song.setmSongPath(path);
                song.setTitle(newName);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Click handlers check for null, so taps do nothing after this.
     */
    public void dispose() {
        mOnItemClickListener = null;
    }

    public int getPositionFromSong(Song item) {
        return lstAudio.indexOf(item);
    }

    public int getPositionPlay() {
        return positionPlay;
    }

    /**
     * Returns a new list holding the same Song objects, so reordering it does not affect the
     * adapter.
     */
    public ArrayList<Song> getSongList() {
        ArrayList<Song> songList = new ArrayList<>(lstAudio);
        return songList;
    }

    public void registerItemTouch(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

}
