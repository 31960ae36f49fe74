/*
 * Shows a searchable list of ringtone tracks whose text matches are highlighted, with a per-row
 * indicator for the track being played or paused and a mark on the current ringtone. Two lists
 * back it: lstAudioClone is the master copy set by setListItem, and lstAudio is what the
 * RecyclerView shows. filter, setFullList and refresh rebuild lstAudio from the master copy, and
 * removeAt updates both lists. setPlaying and updateRingtone store state that onBindViewHolder
 * reads to pick each row's icons.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.RingToneKt;
import com.ak41.mp3playerx.ringtone.OnItemRingtoneClickListener;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.Arrays;

public class AdapterRingtoneCutter extends RecyclerView.Adapter<AdapterRingtoneCutter.RecyclerViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * Together with songPathPlayed, decides whether a row shows the animated indicator, the paused
     * indicator or its thumbnail.
     */
    private boolean isPlaying;
    private String songPathPlayed = "";
    /**
     * lstAudio is the visible subset and lstAudioClone the full list that filtering draws from;
     * getItemCount and all positions refer to lstAudio.
     */
    private ArrayList<RingToneKt> lstAudio = new ArrayList<>();
    private ArrayList<RingToneKt> lstAudioClone = new ArrayList<>();
    private OnItemRingtoneClickListener mOnItemClickListener;
    private Context context;
    /**
     * Last search text, used by getSpannable to highlight matches; null or empty turns
     * highlighting off.
     */
    private String mConstraint;
    private TextAppearanceSpan highlight;
    /**
     * Builds the span once and reuses it, so context must be set before the first bind.
     */
    private TextAppearanceSpan getHighlight() {
        if (highlight == null) {
            // A single empty state array matches every view state, so the accent colour is used
            // whatever the state.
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
    /**
     * Wraps the name in a SpannableString and bolds and colours the matched part of it.
     */
    private Spannable getSpannable(String string) {
        String s = !TextUtils.isEmpty(string) ? string : "";
        SpannableString spannable = new SpannableString(s);
        if (!TextUtils.isEmpty(mConstraint)) {
            // The match is case-insensitive and takes the last occurrence: for "Love Song Love"
            // and "love", start is 10 and the span covers 10 to 14.
            int start = string.toUpperCase().lastIndexOf(mConstraint.toUpperCase());
            if (start != -1) {
                spannable.setSpan(getHighlight(), start, start + mConstraint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
    public AdapterRingtoneCutter(Context context, OnItemRingtoneClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.context = context;
    }
    /**
     * Keeps only master-list items whose name contains the constraint, ignoring case, then redraws
     * everything.
     */
    public void filter(String constraint) {
        mConstraint = constraint;
        lstAudio.clear();
        // For a null or empty constraint the loop is skipped, so the visible list is left empty
        // instead of full.
        if (!TextUtils.isEmpty(constraint)) {

            for(RingToneKt song : lstAudioClone){
                if (song.getName().toUpperCase().contains(constraint.toUpperCase())) {
                    lstAudio.add(song);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Restores the full list and clears highlighting but posts no change notification; update()
     * can be called to redraw.
     */
    public void refresh() {
        mConstraint = null;
        lstAudio.clear();
        lstAudio.addAll(lstAudioClone);
    }
    /**
     * Removes the visible row and the master-list entry with the same path, so a later filter or
     * setFullList does not bring it back.
     */
    public void removeAt(int position) {
        RingToneKt song = lstAudio.get(position);
        lstAudio.remove(position);
        for (RingToneKt item : lstAudioClone) {
            if (song.getPath().equals(item.getPath())) {
                lstAudioClone.remove(lstAudioClone.remove(item));
                break;
            }
        }
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position on, since their click listeners hold the
        // positions captured at bind time.
        notifyItemRangeChanged(position, lstAudio.size());
    }
    /**
     * Shows the full master list; an empty constraint also turns off highlighting.
     */
    public void setFullList(){
        mConstraint = "";
        lstAudio.clear();
        lstAudio.addAll(lstAudioClone);
        notifyDataSetChanged();
    }
    /**
     * Both lists get the same items, so the adapter starts unfiltered.
     */
    public void setListItem(ArrayList<RingToneKt> listSong) {
        this.lstAudio.clear();
        this.lstAudioClone.clear();

        this.lstAudioClone.addAll(listSong);
        this.lstAudio.addAll(listSong);
        notifyDataSetChanged();
    }

    /**
     * A null path hides the indicator on every row during binding.
     */
    public void setPlaying(boolean hasPlaying, String songPath) {
        this.isPlaying = hasPlaying;
        this.songPathPlayed = songPath;
        notifyDataSetChanged();
    }

    /**
     * Path of the current ringtone; the row whose path equals it shows imageView.
     */
    private String pathRingtoneReal;

    public void updateRingtone(String url) {
        pathRingtoneReal = url;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final RingToneKt item = lstAudio.get(position);
        holder.tvName.setText(item.getName());
        String durationSong = lstAudio.get(position).getDuration() + "";
        // getDuration is turned into display text by Utils.convertDuration.
        durationSong = Utils.convertDuration(Long.valueOf(lstAudio.get(position).getDuration()));
        holder.tv_duration.setText(durationSong);
        if (songPathPlayed == null) {
            holder.equalizer.setVisibility(View.GONE);
        }
        else if (isPlaying) {
            if (item.getPath().equals(songPathPlayed)) {
                holder.equalizer.setVisibility(View.VISIBLE);
                holder.imgThumb.setVisibility(View.INVISIBLE);
                holder.equalizer.setImageResource(R.drawable.ic_timerr);
                // The cast relies on ic_timerr being an animation-list drawable; start() runs it
                // while the row is bound.
                AnimationDrawable animationDrawable = (AnimationDrawable)holder.equalizer.getDrawable();
                animationDrawable.start();
            } else {
                holder.imgThumb.setVisibility(View.VISIBLE);
                holder.equalizer.setVisibility(View.GONE);
            }
        } else {
            if (item.getPath().equals(songPathPlayed)) {
                holder.equalizer.setImageResource(R.drawable.ic_equalizer_paused);
                holder.equalizer.setVisibility(View.VISIBLE);
                holder.imgThumb.setVisibility(View.INVISIBLE);
            } else {
                holder.imgThumb.setVisibility(View.VISIBLE);
                holder.equalizer.setVisibility(View.GONE);
            }
        }
        // Listeners capture the item and position at bind time, and exceptions thrown by the
        // listener are swallowed.
        holder.itemView.setOnClickListener(v -> {
            try {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSongClick(item, position);
                }
            } catch ( Exception ex) {
            }
        });

        holder.btnMore.setOnClickListener(v -> {
           try {
               if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(item, position, v);
                 }
           } catch (Exception ex) {
           }
        });
        ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList(holder.btnMore));
        // Marks only the row whose path equals the stored ringtone path; a null path marks no row.
        if (item.getPath().equals(pathRingtoneReal))
            holder.imageView.setVisibility(View.VISIBLE);
        else holder.imageView.setVisibility(View.INVISIBLE);
        holder.btnMore.setVisibility(View.VISIBLE);
        // Replaces the plain name set earlier with the highlighted version.
        holder.tvName.setText(getSpannable(item.getName()));
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_song_ringtone, parent, false);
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
        public AppCompatImageView imageView;
        public ImageView equalizer;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            btnMore = (ImageView) itemView.findViewById(R.id.img_more);
            imageView = itemView.findViewById(R.id.imageView);
            equalizer = itemView.findViewById(R.id.iv_equalizer);
        }
    }
    @Override
    public String getTextToShowInBubble(int pos) {
        // The fast scroller bubble shows the first character of the visible item's name.
        return Character.toString(lstAudio.get(pos).getName().charAt(0));
    }
    public boolean isEmpty() {
        return (getItemCount() == 0);
    }
    public ArrayList<RingToneKt> getListSong() {
        return lstAudio;
    }
    /**
     * indexOf compares with equals, so the result is -1 unless the song is in the visible list.
     */
    public int getPositionFromSong ( RingToneKt song) {
        return lstAudio.indexOf(song);
    }

    public void update() {
        notifyDataSetChanged();
    }
}
