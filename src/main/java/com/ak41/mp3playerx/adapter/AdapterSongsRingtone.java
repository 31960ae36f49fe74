/*
 * Backs a RecyclerView list of songs, each row showing the title, a "duration - artist" line and
 * album art, with text matching the current search highlighted. setListItem fills two lists:
 * lstAudioClone holds every song and lstAudio holds the rows on screen. filter, refresh and
 * setFullList rebuild lstAudio from lstAudioClone. mConstraint is shared between filter and
 * getSpannable, so rows bound after a filter highlight the searched text. It also supplies the
 * fast-scroll bubble letter for a row.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.listener.OnItemSongClickListener;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;

public class AdapterSongsRingtone extends RecyclerView.Adapter<AdapterSongsRingtone.RecyclerViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    private ArrayList<Song> lstAudio = new ArrayList<>();
    private ArrayList<Song> lstAudioClone = new ArrayList<>();
    private OnItemSongClickListener mOnItemClickListener;
    private Context context;
    private String mConstraint;
    private TextAppearanceSpan highlight;
    /**
     * Builds the span once and reuses it. The single empty state set matches every view state, so
     * the accent color always applies; -1 leaves the text size unchanged.
     */
    private TextAppearanceSpan getHighlight() {
        if (highlight == null) {
            ColorStateList foreground =
                new ColorStateList(
                    new int[][] {
                        new int[0]
                    },
                    new int[] {
                        ContextCompat.getColor(context, R.color.colorAccent)
                    }
                );
            highlight = new TextAppearanceSpan(null, Typeface.BOLD, -1, foreground, null);
        }
        return highlight;
    }
    private Song itemIndex;
    /**
     * Highlights only the last case-insensitive match. For example, "Hello World" with constraint
     * "o" gives index 7 in "HELLO WORLD", so characters 7 to 8 are styled. The length check keeps
     * the span inside the text.
     */
    private Spannable getSpannable(String string) {
        String s = !TextUtils.isEmpty(string) ? string : "";
        SpannableString spannable = new SpannableString(s);
        if (!TextUtils.isEmpty(mConstraint)) {
            int start = string.toUpperCase().lastIndexOf(mConstraint.toUpperCase());
            if (start != -1 && start + mConstraint.length() <= spannable.length()) {
                spannable.setSpan(getHighlight(), start, start + mConstraint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
    public AdapterSongsRingtone (Context context, OnItemSongClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.context = context;
    }
    /**
     * Matches on the title, or on the artist when one is present, ignoring case. An empty or null
     * constraint adds nothing, so no rows are shown until setFullList or refresh runs.
     */
    public void filter(String constraint) {
        mConstraint = constraint;
        lstAudio.clear();
        if (!TextUtils.isEmpty(constraint)) {
            for(Song song : lstAudioClone){
                if (song.getTitle().toUpperCase().contains(constraint.toUpperCase()) || (song.getArtist() != null && song.getArtist().toUpperCase().contains(constraint.toUpperCase()))) {
                    lstAudio.add(song);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Restores every song and clears the highlight, but sends no change notification. Callers must
     * follow it with update or another notifying call for the list to redraw.
     */
    public void refresh() {
        mConstraint = null;
        lstAudio.clear();
        lstAudio.addAll(lstAudioClone);
    }
    /**
     * Removes the row only from the visible list. lstAudioClone keeps the song, so the next
     * filter, refresh or setFullList shows it again. The range notification makes later rows
     * rebind with their shifted positions.
     */
    public void removeAt(int position) {
        lstAudio.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, lstAudio.size());
    }
    public void setFullList(){
        mConstraint = "";
        lstAudio.clear();
        lstAudio.addAll(lstAudioClone);
        notifyDataSetChanged();
    }
    public void setItemIndex(Song item) {
        itemIndex = item;
        notifyDataSetChanged();
    }
    /**
     * Both lists receive the same songs, so a later filter searches everything passed here.
     */
    public void setListItem(ArrayList<Song> listSong) {
        this.lstAudio.clear();
        this.lstAudioClone.clear();

        this.lstAudioClone.addAll(listSong);
        this.lstAudio.addAll(listSong);
        notifyDataSetChanged();
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final Song item = lstAudio.get(position);
        holder.tvName.setText(item.getTitle());
        // Unknown duration or artist falls back to the same string resource. The combined text is
        // reused below for highlighting.
        String durationSong = lstAudio.get(position).getDuration() != null ? Utils.convertDuration(Long.valueOf(lstAudio.get(position).getDuration())) : context.getString(R.string.unknow);
        String artist = lstAudio.get(position).getArtist() != null ? lstAudio.get(position).getArtist() : context.getString(R.string.unknow);
        holder.tv_duration.setText(durationSong + " - " + artist);
        Glide.with(context).load(ArtworkUtils.uri(item.getAlbumId())).diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform().placeholder(R.drawable.ic_thumb_song).into(holder.imgThumb);
        // The listener gets the live visible list and the position captured at bind time. Any
        // exception it throws is swallowed.
        holder.itemView.setOnClickListener(v -> {
            try {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSongClick(lstAudio, position);
                }
            } catch (Exception ex) {
            }
        });
        // The plain texts set above are replaced here by highlighted versions. The more button is
        // always hidden in this list.
        ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList(holder.btnMore));
        holder.btnMore.setVisibility(View.INVISIBLE);
        holder.tvName.setText(getSpannable(item.getTitle()));
        holder.tv_duration.setText(getSpannable(durationSong + " - " + artist));
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        return new RecyclerViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return lstAudio.size();
    }
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tv_duration;
        public ImageView imgThumb;
        public ImageView btnMore;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            btnMore = (ImageView) itemView.findViewById(R.id.img_more);
        }
    }
    @Override
    public String getTextToShowInBubble(int pos) {
        // Shows the first character of the title at pos as the fast-scroll bubble.
        return Character.toString(lstAudio.get(pos).getTitle().charAt(0));
    }
    public boolean isEmpty() {
        return (getItemCount() == 0);
    }
    public ArrayList<Song> getListSong() {
        // Returns the live visible list, not a copy, so changes to it alter what the adapter
        // shows.
        return lstAudio;
    }
    public int getPositionFromSong ( Song song) {
        // Looks the song up with equals in the visible list and returns -1 when it is filtered out
        // or absent.
        return lstAudio.indexOf(song);
    }

    public void update() {
        notifyDataSetChanged();
    }
}
