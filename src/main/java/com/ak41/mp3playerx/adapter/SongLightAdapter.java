/*
 * Backs a RecyclerView of songs in which each row shows a title, a duration-and-artist line, a
 * thumbnail, an optional checkbox, an overflow button and a drag handle. Two lists are kept:
 * lstAudioClone holds the full set given to updateList, and lstAudio holds what is shown, which
 * filterSearch or setFullList refill from it. A third list, lstAudioOld, holds songs matched by
 * path; those rows are dimmed and left out of getListSongsAddToPlaylist. itemIndex marks the
 * playing song, whose row gets the play color, and setItemIndex rebinds only the old and new rows.
 * Drag reordering starts from the handle through a registered ItemTouchHelper and is applied by
 * onMove.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.listener.OnItemSongClickListener;
import com.ak41.mp3playerx.utils.Logger;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.simplemobiletools.commons.extensions.ContextKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SongLightAdapter extends RecyclerView.Adapter<SongLightAdapter.RecyclerViewHolder> {
    /**
     * Rows actually displayed; every position passed to notify calls and to listeners indexes this
     * list.
     */
    private ArrayList<Song> lstAudio = new ArrayList<>();
    /**
     * Unfiltered copy set only by updateList; filterSearch and setFullList rebuild lstAudio from
     * it.
     */
    private ArrayList<Song> lstAudioClone = new ArrayList<>();
    private Context context;
    private OnItemSongClickListener mOnItemClickListener;
    private Boolean isShowCheckBox;
    private Boolean isArrangement;
    /**
     * Currently playing song, matched to rows by path in binding and setItemIndex.
     */
    private Song itemIndex;
    /**
     * Last row index given to setRowIndex; starts at 0.
     */
    private int rowIndex = 0;
    /**
     * Songs compared by path in checkSong and getListSongsAddToPlaylist; replaced through
     * updateListOld.
     */
    private ArrayList<Song> lstAudioOld = new ArrayList<>();
    private TextAppearanceSpan highlight;
    /**
     * Current search query; getSpannable highlights it, and an empty value turns highlighting off.
     */
    private String mTextSearch;
    private RotateAnimation rotate;

    /**
     * The two flags decide at each bind whether rows show the checkbox instead of the overflow
     * button, and whether the drag handle is visible.
     */
    public SongLightAdapter(Context context, OnItemSongClickListener onItemClickListener, Boolean isShowCheckBox, boolean isArrangement) {
        mOnItemClickListener = onItemClickListener;
        this.context = context;
        this.isShowCheckBox = isShowCheckBox;
        this.isArrangement = isArrangement;
    }

    // Whether a song with the same path is already in the old list
    private boolean checkSong(Song song) {
        for (Song songAdded : lstAudioOld) {
            if (songAdded.getmSongPath().equals(song.getmSongPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Created once on first use and then reused for every highlighted row.
     */
    private TextAppearanceSpan getHighlight() {
        if (highlight == null) {
            // A single-state ColorStateList with an empty state set matches every state, so the
            // accent color applies whatever state the view is in.
            ColorStateList csl = new ColorStateList(new int[][]{new int[]{}}, new int[]{ContextCompat.getColor(context, R.color.colorAccent)});
            highlight = new TextAppearanceSpan(null,
                    android.graphics.Typeface.BOLD, -1, csl, null);
        }
        return highlight;
    }

    private Spannable getSpannable(String text) {
        // Null or empty text becomes an empty spannable.
        SpannableString ss = new SpannableString(TextUtils.isEmpty(text) ? "" : text);
        if (!TextUtils.isEmpty(mTextSearch)) {
            // Matching ignores case and picks the last occurrence: for "Love Me Love" and the
            // query "love", last is 8, so characters 8 to 12 are highlighted.
            int last = text.toUpperCase().lastIndexOf(mTextSearch.toUpperCase());
            if (last != -1) {
                ss.setSpan(getHighlight(), last, last + mTextSearch.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * True only when a playing song has been set and that song has a path.
     */
    public boolean checkHasSongPlay() {
        if (itemIndex == null) {
            return false;
        }
        return itemIndex.getmSongPath() != null;
    }

    /**
     * Checks the displayed rows only; an empty list returns true.
     */
    public boolean checkSelectedAll() {
        for (Song song : lstAudio) {
            if (!song.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps songs whose title, or artist when present, contains the query regardless of case; a
     * null or empty query leaves no rows shown, and setFullList brings back all songs.
     */
    public void filterSearch(String text) {
        mTextSearch = text;
        lstAudio.clear();
        if (!TextUtils.isEmpty(text)){
            for (Song song : lstAudioClone) {
                if (song.getTitle().toUpperCase().contains(text.toUpperCase())
                        || (song.getArtist() != null && song.getArtist().toUpperCase().contains(text.toUpperCase()))) {
                    lstAudio.add(song);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns selected rows whose path matches no song in lstAudioOld: if A and B are selected and
     * the old list holds B's path, only A is returned.
     */
    public ArrayList<Song> getListSongsAddToPlaylist() {
        ArrayList<Song> lstSong = new ArrayList<>();
        ArrayList<Song> lstSongSelected = getListSongsSelected();
        for (Song song : lstSongSelected) {
            boolean isHas = false;
            for (Song songAded : lstAudioOld) {
                if (songAded.getmSongPath().equals(song.getmSongPath())) {
                    isHas = true;
                }
            }
            if (!isHas) {
                lstSong.add(song);
            }
        }
        return lstSong;
    }

    /**
     * Collects selected songs from the shown list only, in display order.
     */
    public ArrayList<Song> getListSongsSelected() {
        ArrayList<Song> lstSongSelected = new ArrayList<>();
        for (Song song : lstAudio) {
            if (song.isSelected()) {
                lstSongSelected.add(song);
            }
        }
        return lstSongSelected;
    }

    /**
     * Finds the row with the same path; when nothing matches it returns 0, the same result as a
     * match on the first row.
     */
    public int getPositionFromName(Song song) {
        int positionCurSong = 0;
        for (int i = 0; i < lstAudio.size(); i++) {
            if (lstAudio.get(i).getmSongPath().equals(song.getmSongPath())) {
                positionCurSong = i;
                break;
            }
        }
        return positionCurSong;
    }

    /**
     * Moves one item through a chain of adjacent swaps so the rows in between shift by one: moving
     * from 1 to 3 on [A,B,C,D] gives [A,C,D,B], which matches what notifyItemMoved animates.
     */
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(lstAudio, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(lstAudio, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Later rows shift up after removal; rebinding from this position onward refreshes the
     * positions their click listeners captured.
     */
    public void removeAt(int position) {
        lstAudio.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, lstAudio.size());
    }

    /**
     * Starts a 15-second full turn around the thumbnail's centre that repeats forever; rotate is
     * replaced on each call, and clearAnimationThumb stops the turn.
     */
    public void rotateThumb(ImageView imgThumb) {
        rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(15000);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        imgThumb.startAnimation(rotate);
    }

    /**
     * Clearing the query also turns off highlighting before every song from the full copy is shown
     * again.
     */
    public void setFullList() {
        mTextSearch = "";
        lstAudio.clear();
        lstAudio.addAll(lstAudioClone);
        notifyDataSetChanged();
    }

    public void setItemIndex(Song itemIndex) {
        // Null songs and songs without a path are ignored, and the current playing song stays as
        // it is.
        if (itemIndex == null) return;
        try {
            if (itemIndex.getmSongPath() == null) {
                return;
            }
            // Both positions default to 0, so row 0 is refreshed when the old or the new song is
            // not among the shown rows.
            int lastPos = 0, newPos = 0;
            if (this.itemIndex != null && this.itemIndex.getmSongPath() != null) {
                for (int i = 0; i < lstAudio.size(); i++) {
                    if (lstAudio.get(i).getmSongPath().equals(this.itemIndex.getmSongPath())) {
                        lastPos = i;
                        break;
                    }
                }
            }
            this.itemIndex = itemIndex;
            for (int i = 0; i < lstAudio.size(); i++) {
                if (lstAudio.get(i).getmSongPath().equals(this.itemIndex.getmSongPath())) {
                    newPos = i;
                    break;
                }
            }
            // Only the old and new rows are rebound: the previous row loses the play color and the
            // new one gains it.
            notifyItemChanged(lastPos);
            notifyItemChanged(newPos);
        } catch (Exception e) {
            e.printStackTrace();
            this.itemIndex = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the same flag on every shown song, then rebinds all rows so the checkboxes follow.
     */
    public void setListSelectedAll(boolean boo) {
        for (Song song : lstAudio) {
            song.setSelected(boo);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds from the old row index to the end before switching, then rebinds the new row, so the
     * previously marked row and every row after it are refreshed.
     */
    public void setRowIndex(int index) {
        notifyItemRangeChanged(getRowIndex(), lstAudio.size());
        rowIndex = index;
        notifyItemChanged(index);
    }

    /**
     * Rebinds all rows so each one switches between checkbox and overflow button.
     */
    public void showCheckBox(boolean boo) {
        isShowCheckBox = boo;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list and the full copy with the given songs; mTextSearch is left as it
     * is, so any highlight still applies.
     */
    public void updateList(ArrayList<Song> filter) {
        lstAudio.clear();
        lstAudio.addAll(filter);
        lstAudioClone.clear();
        lstAudioClone.addAll(filter);
        notifyDataSetChanged();
    }

    /**
     * Rebinds after replacing the set so row dimming follows the new list.
     */
    public void updateListOld(ArrayList<Song> list) {
        lstAudioOld.clear();
        lstAudioOld.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Checkbox mode hides the overflow button with INVISIBLE, which keeps its space, while
        // normal mode removes the checkbox with GONE.
        if (isShowCheckBox) {
            holder.cbSong.setVisibility(View.VISIBLE);
            holder.btnMore.setVisibility(View.INVISIBLE);
        } else {
            holder.btnMore.setVisibility(View.VISIBLE);
            holder.cbSong.setVisibility(View.GONE);
        }
        if (isArrangement) {
            holder.imvArrangement.setVisibility(View.VISIBLE);
        } else {
            holder.imvArrangement.setVisibility(View.GONE);
        }
        final Song item = lstAudio.get(position);

        holder.tvName.setText(getSpannable(item.getTitle().trim()));

        String durationTime = "";
        String artist = "";
        // A missing duration or artist falls back to the unknown string, so the second line always
        // has two parts joined by " - ".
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
        // This combined line also goes through getSpannable, so a match in the artist name is
        // highlighted too.
        holder.tv_duration.setText(getSpannable(durationTime + " - " + artist));

        // A stored avatar path takes precedence over album art; both loads bypass the memory and
        // disk caches and show the default thumbnail on error.
        if (item.getPathAvatarSQL() != null && !item.getPathAvatarSQL().isEmpty()) {
            Glide.with(context)
                    .load(item.getPathAvatarSQL())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .error(R.drawable.ic_thumb_song)
                    .into(holder.imgThumb);
        } else {
            AudioCover audioCover = new AudioCover(item.getAlbumId());
            Glide.with(context)
                    .load(audioCover)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .error(R.drawable.ic_thumb_song)
                    .into(holder.imgThumb);
        }

        // Looks the item up in the list at click time instead of using the bound position, so the
        // index reflects any moves or removals since binding.
        holder.itemView.setOnClickListener((View.OnClickListener) view -> {
            if (mOnItemClickListener != null) {
                int i = lstAudio.indexOf(item);
                mOnItemClickListener.onItemSongClick(lstAudio, i);
            }
        });

        holder.cbSong.setChecked(item.isSelected());
        holder.cbSong.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Flips the song's own flag, which getListSongsSelected and checkSelectedAll read,
                // then rebinds this row and notifies the checkbox listener.
                item.setSelected(!item.isSelected());
                notifyItemChanged(position);
                if (checkBoxListener != null) {
                    checkBoxListener.onItemCheckBox();
                }
            }
        });

        // Songs already in the old list are shown dimmed
        if (checkSong(item)) {
            holder.itemView.setAlpha(0.4f);
        } else {
            holder.itemView.setAlpha(1.0f);
        }

        // Passes the position captured at bind time; ViewUtils.isDoubleClick() filters out rapid
        // repeat taps.
        holder.btnMore.setOnClickListener((View.OnClickListener) view -> {
            if (ViewUtils.isDoubleClick()) return;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onMoreClick(item, position, view);
            }
        });

        // The playing song, matched by path, gets the play color; other rows get theme colors and
        // lose any thumbnail rotation.
        if (itemIndex != null && itemIndex.getmSongPath() != null) {
            if (itemIndex.getmSongPath().equals(item.getmSongPath())) {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_play_song));
                holder.tv_duration.setTextColor(ContextCompat.getColor(context, R.color.color_play_song));
            } else {
                // When the base config holds a background value other than -1, the checkbox is
                // tinted white in both states; otherwise it uses the configured text color.
                if (ContextKt.getBaseConfig(context).getBackgroundInApp() != -1) {
                    holder.cbSong.setButtonTintList(new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_checked},
                                    new int[]{android.R.attr.state_checked}
                            },
                            new int[]{
                                    Color.WHITE,
                                    Color.WHITE
                            }
                    ));
                } else {
                    holder.cbSong.setButtonTintList(new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_checked},
                                    new int[]{android.R.attr.state_checked}
                            },
                            new int[]{
                                    ContextKt.getBaseConfig(context).getTextColor(),
                                    ContextKt.getBaseConfig(context).getTextColor()
                            }
                    ));
                }
                ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList(holder.btnMore, holder.imvArrangement));
                clearAnimationThumb(holder.imgThumb);
            }
        } else {
            if (ContextKt.getBaseConfig(context).getBackgroundInApp() != -1) {
                holder.cbSong.setButtonTintList(new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked}
                        },
                        new int[]{
                                Color.WHITE,
                                Color.WHITE
                        }
                ));
            } else {
                holder.cbSong.setButtonTintList(new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked}
                        },
                        new int[]{
                                ContextKt.getBaseConfig(context).getTextColor(),
                                ContextKt.getBaseConfig(context).getTextColor()
                        }
                ));
            }
            ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName, holder.tv_duration), Arrays.asList( holder.imvArrangement, holder.btnMore));
        }

        // Touching the drag handle starts a drag on the registered ItemTouchHelper; returning
        // false leaves the touch event unconsumed.
        holder.imvArrangement.setOnTouchListener((view, motionEvent) -> {
            Logger.INSTANCE.e("aaaaaa: " + motionEvent.getAction());
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_light, parent, false);
        return new RecyclerViewHolder(view);
    }

    public void clearAnimationThumb(ImageView imgThumb) {
        imgThumb.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return lstAudio.size();
    }

    public ArrayList<Song> getLstAudio() {
        return lstAudio;
    }

    public int getPositionFromSong(Song song) {
        return lstAudio.indexOf(song);
    }

    /**
     * Uses Song equality rather than path, and returns -1 when no shown song equals the playing
     * one.
     */
    public int getPositionPlay() {
        return lstAudio.indexOf(itemIndex);
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public Song getSongPlayed() {
        return itemIndex;
    }

    /**
     * Required for dragging from the handle; while it is null, touching the handle only logs.
     */
    private ItemTouchHelper itemTouchHelper;
    public void registerItemTouch(ItemTouchHelper itemHelper){
        itemTouchHelper = itemHelper;
    }

    /**
     * Only stores the flag; rows take it up the next time they are bound.
     */
    public void showArrangement(boolean isArrangement) {
        this.isArrangement = isArrangement;
    }

    public interface ItemTouchListener {
        void onItemMove(int fromPosition, int toPosition);

        void onDragFinish(int position);
    }

    private OnItemCheckBoxListener checkBoxListener;

    /**
     * Called after each checkbox tap, once the song's flag has flipped.
     */
    public void setCheckBoxListener(OnItemCheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    public interface OnItemCheckBoxListener {
        void onItemCheckBox();
    }

    /**
     * Holds the views of one item_song_light row, looked up once when the row is created.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tv_duration;
        public ImageView imgThumb, btnMore;
        public ImageView imvArrangement;
        public CheckBox cbSong;

        public RecyclerViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            imgThumb = (ImageView) view.findViewById(R.id.img_thumb);
            imvArrangement = (ImageView) view.findViewById(R.id.iv_arrangement);
            btnMore = (ImageView) view.findViewById(R.id.img_more);
            cbSong = (CheckBox) view.findViewById(R.id.cbSong);
        }
    }
}
