/*
 * Shows Album rows in a RecyclerView and gives the fast scroller album names and first letters.
 * The adapter keeps the caller's list by reference, so removeItem and setListItem change what
 * every bind, count and bubble lookup reads. onBindViewHolder fills in the text and picks an
 * artwork source by path and SDK level. It also wires row taps and more-button taps to the
 * listener with the position captured at that bind. rowIndex changes only through setRowIndex.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.utils.volxfastscroll.IVolxAdapter;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.RecyclerViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter, IVolxAdapter<String> {

    private Context context;
    private OnItemAlbumClickListener mOnItemALbumClickListener;
    /**
     * Row last marked by setRowIndex; it starts at 0 and is read back through getRowIndex as the
     * start of the refresh range.
     */
    private int rowIndex = 0;
    private HideArtistDatabaseHelper db;

    public AlbumAdapter(Context context, ArrayList<Album> lst, OnItemAlbumClickListener mOnItemALbumClickListener) {
        this.mOnItemALbumClickListener = mOnItemALbumClickListener;
        this.context = context;
        lstAudio = lst;
        db = new HideArtistDatabaseHelper(context);

    }

    /**
     * Builds the album's MediaStore URI by appending albumId to the external albums URI and asks
     * for a 180 by 180 thumbnail. ContentResolver.loadThumbnail exists from API 29. Any exception,
     * such as missing artwork, gives null instead of propagating.
     */
    private Bitmap getAlbumArtwork(ContentResolver contentResolver, long albumId) {
        Uri albumUri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
        try {
            return contentResolver.loadThumbnail(albumUri, new Size(180, 180), null);
        } catch (Exception e) {
            // Handle case where no artwork is available
        }
        return null;
    }


    /**
     * Album names for the fast scroller, in list order. Albums with a null name are skipped, so
     * with one null name among 10 albums the result has 9 entries and its indices stop matching
     * adapter positions.
     */
    @Override
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        for (Album album : lstAudio) {
            if (album.getAlbumName() != null) {
                list.add(album.getAlbumName());
            }
        }
        return list;
    }

    /**
     * Removes the row, then rebinds every row from position to the end. Each row's click lambdas
     * hold the position captured at its bind, so without the range change the rows after it would
     * report positions one too high.
     */
    public void removeItem(int position) {
        lstAudio.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, lstAudio.size());
    }


    /**
     * Adopts the given list itself rather than a copy and rebinds everything; later removeItem
     * calls therefore also shrink the caller's list.
     */
    public void setListItem(ArrayList<Album> listItem) {
        this.lstAudio = listItem;
        notifyDataSetChanged();
    }

    /**
     * Rebinds from the old row onward, then the new row. notifyItemRangeChanged takes a start and
     * a count, so with old index 3 and 10 albums the first call is (3, 10).
     */
    public void setRowIndex(int newIndex) {
        notifyItemRangeChanged(getRowIndex(), lstAudio.size());
        rowIndex = newIndex;
        notifyItemChanged(newIndex);

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Album item = lstAudio.get(position);
        if (item != null) {
            holder.tvName.setText(item.getAlbumName().trim());
            holder.tv_count_song.setText(item.getArtistName() + ", " + item.getTrackCount() + " " + context.getString(R.string.songs));
            holder.ivPin.setVisibility(item.isPin() ? View.VISIBLE : View.GONE);
        }
        // Art stored by MediaStore is recognised by its content URI prefix. From Android Q the
        // album id goes through AudioCover; before that the album thumb is loaded directly. Any
        // other album loads its custom path, and each branch falls back to ic_thumb_album on
        // error.
        if (item != null && item.getPathAvatarReal().startsWith("content://media/external/audio/albums")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Glide.with(context)
                        .load(new AudioCover(item.getId())) // album id
                        .error(R.drawable.ic_thumb_album)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(context)
                        .load(item.getAlbumThumb())
                        .error(R.drawable.ic_thumb_album)
                        .centerCrop()
                        .into(holder.imgThumb);

            }
        } else if (item != null) {
            Glide.with(context)
                    .load(item.getPathAvatarSQL())
                    .error(R.drawable.ic_thumb_album)
                    .centerCrop()
                    .into(holder.imgThumb);
        }

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemALbumClickListener != null) {
                // position and item are the values from this bind, not a fresh lookup, which is
                // why removeItem rebinds the rows after a removal.
                mOnItemALbumClickListener.onItemClick(position, item, holder.imgThumb, holder.tvName,
                        holder.tv_count_song);
            }
        });

        holder.imv_more_artist.setOnClickListener(view -> {
            // A repeat tap flagged by ViewUtils.isDoubleClick never reaches onMoreClick.
            if (ViewUtils.isDoubleClick()) {
                return;
            }
            if (mOnItemALbumClickListener != null) {
                mOnItemALbumClickListener.onMoreClick(item, position);
            }
        });

        // Runs on every bind, so each recycled row gets the call again for its two text views and
        // more icon.
        ViewUtils.updateTextColor(context,
                Arrays.asList(holder.tvName, holder.tv_count_song),
                Arrays.asList(holder.imv_more_artist));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_new,
                parent, false);
        return new RecyclerViewHolder(itemView);


    }

    @Override
    public int getItemCount() {
        return lstAudio.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tv_count_song;
        public ImageView imgThumb, imv_more_artist;
        public ImageView ivPin;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_count_song = itemView.findViewById(R.id.tv_count_song);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            imv_more_artist = itemView.findViewById(R.id.imv_more_artist);
            ivPin = itemView.findViewById(R.id.ivPin);
        }
    }

    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * Backing list for binding, counting and bubble text; it is set by the constructor and
     * setListItem and is the same object the caller holds.
     */
    private ArrayList<Album> lstAudio;

    /**
     * Bubble text is the untrimmed first character of the album name, so a name with a leading
     * space shows a space. An empty name throws from charAt(0).
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        return Character.toString(lstAudio.get(pos).getAlbumName().charAt(0));
    }

    /**
     * Callbacks for a row tap, which also passes the row's thumb and text views, and for the more
     * button, which passes the album and its bind-time position.
     */
    public interface OnItemAlbumClickListener {
        void onItemClick(int pos, Album artist, ImageView imgView, TextView tvName, TextView tvCount);

        void onMoreClick(Album item, int position);
    }
}
