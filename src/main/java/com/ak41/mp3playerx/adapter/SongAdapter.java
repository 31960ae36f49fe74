/*
 * Backs a song list in a RecyclerView with two lists: a master copy filled by setListItem, and a
 * visible list that filter narrows by title or artist and setFullList restores. Binding fills each
 * row with title, duration and artist text, a Glide thumbnail, a checkbox or a more button
 * depending on multi-select mode, a bold accent highlight of the search text, and a blue colour
 * for the row whose path matches the playing song. setItemIndex records that playing song and
 * refreshes its old and new rows. Selection state lives on the Song objects themselves, so the
 * select-all, selected-list and checkbox methods read and write the songs directly.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.listener.OnItemSongClickListener;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.utils.volxfastscroll.IVolxAdapter;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.RecyclerViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter, IVolxAdapter<String> {
    /**
     * Visible rows; getListItem and getListSong hand out this same instance, so callers that
     * mutate it change the adapter's data without a notify.
     */
    private ArrayList<Song> lstAudio = new ArrayList<>();
    /**
     * Master copy that filter and setFullList rebuild the visible list from; it holds the same
     * Song objects, so selection flags are shared with it.
     */
    private ArrayList<Song> lstAudioClone = new ArrayList<>();
    private OnItemSongClickListener mOnItemClickListener;
    /**
     * Playing song, matched against rows by mSongPath rather than by object identity.
     */
    private Song itemIndex;
    private boolean isShowCheckBox = false;
    private OnItemCheckBoxListener checkBoxListener;

    private Context context;
    private TextAppearanceSpan highlight;
    /**
     * Search text last passed to filter; null or empty turns highlighting off.
     */
    private String mConstraint;

    public SongAdapter(Context context, OnItemSongClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.context = context;
    }

    /**
     * Built once and reused; the empty state set in the ColorStateList matches every view state,
     * and -1 keeps the view's own text size.
     */
    private TextAppearanceSpan getHighlight() {
        if (highlight == null) {
            ColorStateList whiteGreen = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{ContextCompat.getColor(context, R.color.colorAccent)});

            highlight = new TextAppearanceSpan(null, Typeface.BOLD, -1, whiteGreen, null);
        }

        return highlight;
    }

    /**
     * Highlights the last case-insensitive match, e.g. source "Love Me Love" with constraint
     * "love" gives index 8 in "LOVE ME LOVE", so characters 8 to 12 are styled. The bounds check
     * matters because uppercasing can change string length (as with "ß" becoming "SS"), which
     * could push the index past the original text.
     */
    private Spannable getSpannable(String source) {
        Spannable spanString = new SpannableString(TextUtils.isEmpty(source) ? "" : source);

        if (!TextUtils.isEmpty(mConstraint)) {
            int highlightIndex = source.toUpperCase().lastIndexOf(mConstraint.toUpperCase());

            if (highlightIndex != -1 && highlightIndex + mConstraint.length() <= spanString.length()) {
                spanString.setSpan(getHighlight(), highlightIndex, highlightIndex + mConstraint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spanString;
    }

    /**
     * Caches the views of the item_song layout so binding does no lookups.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumb, btnMore;
        public TextView tvName;
        public TextView tv_duration;
        public TextView tv320kbps;
        public CheckBox cbSong;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tv320kbps = itemView.findViewById(R.id.tv320kbps);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            btnMore = itemView.findViewById(R.id.img_more);
            cbSong = itemView.findViewById(R.id.cbSong);
        }
    }

    /**
     * True only when every visible song is selected, so an empty list also returns true.
     */
    public boolean checkSelectedAll() {
        boolean notCheck = true;
        for (Song audio : lstAudio) {
            if (!audio.isSelected()) {
                notCheck = false;
                break;
            }
        }

        return notCheck;
    }

    /**
     * Matches a case-insensitive substring in title or artist, e.g. "ab" keeps a song titled
     * "Cab". Empty text leaves the visible list empty rather than full; setFullList is the way
     * back to all songs.
     */
    public void filter(String text) {

        mConstraint = text;

        lstAudio.clear();
        if (!TextUtils.isEmpty(text)) {
            for (Song d : lstAudioClone) {
                if ((d.getTitle() != null && d.getTitle().toUpperCase().contains(text.toUpperCase()))
                        || (d.getArtist() != null && d.getArtist().toUpperCase().contains(text.toUpperCase()))) {
                    lstAudio.add(d);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Supplies titles for the fast-scroll index; songs without a title are skipped, so an index
     * here can differ from the adapter position.
     */
    @Override
    public List<String> getList() {
        ArrayList<String> names = new ArrayList<>();
        for (Song audio : lstAudio) {
            if (audio != null && audio.getTitle() != null)
                names.add(audio.getTitle());
        }
        return names;
    }

    /**
     * Only visible songs are considered, so songs hidden by a filter are left out even if
     * selected.
     */
    public ArrayList<Song> getLstAudioSelected() {
        ArrayList<Song> lst = new ArrayList<>();
        for (Song audio : lstAudio) {
            if (audio.isSelected())
                lst.add(audio);
        }
        return lst;
    }

    /**
     * Removes from the visible list only, so a later filter or setFullList brings the song back.
     * The range change rebinds the following rows, whose click listeners captured their old
     * positions.
     */
    public void removeAt(int position) {
        lstAudio.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, lstAudio.size());
    }

    /**
     * Clearing the constraint also removes highlighting on the next bind.
     */
    public void setFullList() {
        mConstraint = "";
        lstAudio.clear();
        lstAudio.addAll(lstAudioClone);
        notifyDataSetChanged();
    }

    /**
     * A null item or one without a path clears the playing marker and refreshes the old playing
     * row (row 0 if it is not visible). Otherwise the old and new rows are found by path and both
     * refreshed, e.g. old at 3 and new at 7 gives notifyItemChanged(3) and notifyItemChanged(7); a
     * new song not in the visible list falls back to 0.
     */
    public void setItemIndex(Song item) {
        try {
            if (item == null) {
                int itemPos = 0;
                if (itemIndex != null && itemIndex.getmSongPath() != null){
                    for (int i = 0; i < lstAudio.size(); i++) {
                        if (lstAudio.get(i).getmSongPath().equals(itemIndex.getmSongPath())) {
                            itemPos = i;
                            break;
                        }
                    }
                }
                itemIndex = null;
                notifyItemChanged(itemPos);
                return;
            }
            if (item.getmSongPath() == null){
                int itemPos = 0;
                if (itemIndex != null && itemIndex.getmSongPath() != null){
                    for (int i = 0; i < lstAudio.size(); i++) {
                        if (lstAudio.get(i).getmSongPath().equals(itemIndex.getmSongPath())) {
                            itemPos = i;
                            break;
                        }
                    }
                }
                itemIndex = null;
                notifyItemChanged(itemPos);
                return;
            }
            
            int oldIndexPos=0;
            if (itemIndex != null && itemIndex.getmSongPath() != null){
                for (int i = 0; i < lstAudio.size(); i++) {
                    if (lstAudio.get(i).getmSongPath().equals(itemIndex.getmSongPath())) {
                        oldIndexPos = i;
                        break;
                    }
                }
            }
            
            itemIndex = item;

            int pos = 0;
            for (int i = 0; i < lstAudio.size(); i++) {
                if (lstAudio.get(i).getmSongPath().equals(itemIndex.getmSongPath())) {
                    pos = i;
                    break;
                }
            }

            notifyItemChanged(oldIndexPos);
            notifyItemChanged(pos);

        } catch (Exception e) {
            // Any failure during the lookups drops the marker and rebinds everything, so no stale
            // colour stays.
            itemIndex = null;
            notifyDataSetChanged();
            e.printStackTrace();
        }

    }

    public ArrayList<Song> getListItem() {
        return lstAudio;
    }

    /**
     * Both lists copy the references, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setListItem(ArrayList<Song> lstAudio) {
        this.lstAudio.clear();
        this.lstAudioClone.clear();
        this.lstAudioClone.addAll(lstAudio);
        this.lstAudio.addAll(lstAudio);
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on visible songs only; hidden ones keep their state.
     */
    public void setSelectAllList(boolean isSelectAll) {
        for (Song m3u : lstAudio) {
            m3u.setSelected(isSelectAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Entering or leaving multi-select mode always clears the visible selections.
     */
    public void setupMultipleSelect(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        for (Song m3u : lstAudio) {
            m3u.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final Song item = lstAudio.get(position);
        if (item != null) {
            holder.tvName.setText(item.getTitle());

            String duration = item.getDuration();
            // Only a numeric duration string is trimmed, parsed and formatted; anything else shows
            // the unknown label.
            String sduration = item.getDuration() != null && Utils.isNumeric(duration) ? Utils.convertDuration(Long.parseLong(duration.trim())) : context.getString(R.string.unknow);
            String artist = item.getArtist() != null ? item.getArtist() : context.getString(R.string.unknow);
            holder.tv_duration.setText(sduration + " - " + artist);

            if (isShowCheckBox) {
                holder.btnMore.setVisibility(View.INVISIBLE);
                holder.cbSong.setVisibility(View.VISIBLE);
            } else {
                holder.btnMore.setVisibility(View.VISIBLE);
                holder.cbSong.setVisibility(View.INVISIBLE);
            }

            // Glide refuses to start a load for a destroyed Activity, so loading is skipped then.
            if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
                // A stored avatar path takes priority over the album cover from AudioCover; both
                // bypass the memory and disk caches, so changed artwork is fetched again.
                if (item.getPathAvatarSQL() != null && !item.getPathAvatarSQL().isEmpty()) {
                    Glide.with(context)
                            .load(item.getPathAvatarSQL())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .dontTransform()
                            .error(R.drawable.ic_thumb_song)
                            .into(holder.imgThumb);
                } else {
                    Glide.with(context)
                            .load(new AudioCover(item.getAlbumId()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .dontTransform()
                            .error(R.drawable.ic_thumb_song)
                            .into(holder.imgThumb);
                }
            }

            holder.cbSong.setChecked(item.isSelected());
            // Flips the selection on the Song and rebinds this row using the position captured at
            // bind time, then tells the checkbox listener.
            holder.cbSong.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                    if (checkBoxListener != null)
                        checkBoxListener.onItemCheckBox();
                }
            });

            // Hands over the whole visible list plus the row position; any exception from the
            // listener is swallowed.
            holder.itemView.setOnClickListener(view -> {
                try {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemSongClick(lstAudio, position);
                    }
                } catch (Exception e) {
                }
            });

            holder.btnMore.setOnClickListener(view -> {
                // Fast repeated taps on the more button are ignored.
                if (ViewUtils.isDoubleClick()) return;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(item, position, view);
                }
            });


            // Holders are recycled, so rows that are not playing must have their colours reset
            // through ViewUtils or they would keep the blue.
            if (itemIndex != null && itemIndex.getmSongPath() != null) {
                if (itemIndex.getmSongPath().equals(item.getmSongPath())) {
                    holder.tvName.setTextColor(Color.parseColor("#37bbff"));
                    holder.tv_duration.setTextColor(Color.parseColor("#37bbff"));
                } else {
                    ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList(holder.btnMore));
                }
            } else {
                ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList(holder.btnMore));
            }
            // Overwrites the plain texts set above with highlighted spannables built from the same
            // strings; the title is trimmed here.
            holder.tvName.setText(getSpannable(item.getTitle() != null ? item.getTitle().trim() : ""));
            holder.tv_duration.setText(getSpannable(sduration + " - " + artist));

            // GONE rather than INVISIBLE, so the badge takes no space when absent.
            if (item.isBitrate320k())
                holder.tv320kbps.setVisibility(View.VISIBLE);
            else
                holder.tv320kbps.setVisibility(View.GONE);

        }
    }

    /**
     * Called after each checkbox toggle, e.g. to refresh a selection count or a select-all state.
     */
    public interface OnItemCheckBoxListener {
        void onItemCheckBox();
    }

    public void setCheckBoxListener(OnItemCheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;
    }

    /**
     * A playing song counts only if it has a path, matching how setItemIndex and binding compare
     * songs.
     */
    public boolean checkHasSongPlay() {

        return itemIndex != null && itemIndex.getmSongPath() != null;
    }

    @Override
    public int getItemCount() {
        return lstAudio.size();
    }

    public ArrayList<Song> getListSong() {
        return lstAudio;
    }

    /**
     * Relies on Song.equals and returns -1 when the song is not visible.
     */
    public int getPositionFromSong(Song audioModel) {
        return lstAudio.indexOf(audioModel);
    }

    public Song getSongPlayed() {
        return itemIndex;
    }

    public String getTextSearch() {
        return mConstraint;
    }

    /**
     * Bubble label is the first character of the title at that visible position.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        return Character.toString(lstAudio.get(pos).getTitle().charAt(0));
    }


    /**
     * Full rebind, used when the data changed outside the adapter's own methods.
     */
    public void update() {
        notifyDataSetChanged();
    }
}
