/*
 * Lists an artist's albums in a RecyclerView with name, song count, pin marker and artwork. Unlike
 * AlbumAdapter it owns its list: setListItem copies the given items into it, so later changes to
 * the caller's list reach the rows only at the next setListItem. Each bind picks an artwork source
 * from the album's path and SDK level. It passes taps and more-button taps to the listener with
 * the item captured at bind time.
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
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

public class AlbumInArtistAdapter extends RecyclerView.Adapter<AlbumInArtistAdapter.RecyclerViewHolder> {

    private Context context;
    private OnItemAlbumClickListener mOnItemALbumClickListener;
    /**
     * Row last marked by setRowIndex, starting at 0; it sets where the next refresh range begins.
     */
    private int rowIndex = 0;


    public AlbumInArtistAdapter(Context context, OnItemAlbumClickListener mOnItemALbumClickListener) {
        this.mOnItemALbumClickListener = mOnItemALbumClickListener;
        this.context = context;

    }

    /**
     * Loads a 480 by 480 MediaStore thumbnail for the album id through
     * ContentResolver.loadThumbnail, which needs API 29. An IOException, such as missing artwork,
     * gives null.
     */
    private Bitmap getAlbumArtwork(ContentResolver contentResolver, long albumId) {
        Uri albumUri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
        try {
            return contentResolver.loadThumbnail(albumUri, new Size(480, 480), null);
        } catch (IOException e) {
            // Handle case where no artwork is available
        }

        return null;
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is copied rather than kept,
     * then rebinds everything.
     */
    public void setListItem(ArrayList<Album> listItem) {
        lstAudio.clear();
        lstAudio.addAll(listItem);
        notifyDataSetChanged();

    }

    /**
     * Rebinds from the old row onward (start rowIndex, count list size), stores the new row and
     * rebinds it. With old index 0 and 4 albums the first call is (0, 4).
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
            // Only the track count is shown here, without the artist name that AlbumAdapter adds.
            holder.tv_count_song.setText(item.getTrackCount() + " " + context.getString(R.string.songs));
            holder.ivPin.setVisibility(item.isPin() ? View.VISIBLE : View.GONE);
        }
        // A MediaStore album URI prefix means system art: from Android Q it loads through
        // AudioCover by album id, and earlier it loads the album thumb. Otherwise the custom path
        // is loaded. Each branch falls back to ic_thumb_album.
        if (item.getPathAvatarReal().startsWith("content://media/external/audio/albums")) {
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
        } else {
            Glide.with(context)
                    .load(item.getPathAvatarSQL())
                    .error(R.drawable.ic_thumb_album)
                    .centerCrop()
                    .into(holder.imgThumb);
        }

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemALbumClickListener != null) {
                // Reports the bind-time position and album; unlike AlbumAdapter, this listener
                // gets no views.
                mOnItemALbumClickListener.onItemClick(position, item);
            }
        });

        holder.imv_more_artist.setOnClickListener(view -> {
            // A repeat tap flagged by ViewUtils.isDoubleClick is dropped before onMoreClick.
            if (ViewUtils.isDoubleClick()) {
                return;
            }
            if (mOnItemALbumClickListener != null) {
                mOnItemALbumClickListener.onMoreClick(item);
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_in_artist,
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
            tvName = itemView.findViewById(R.id.tv_name_album);
            tv_count_song = itemView.findViewById(R.id.tv_count_song);
            imgThumb = itemView.findViewById(R.id.img_thumb_album);
            imv_more_artist = itemView.findViewById(R.id.ivMore);
            ivPin = itemView.findViewById(R.id.ivPin);
        }
    }

    public int getRowIndex() {
        return rowIndex;
    }


    /**
     * Starts empty, so getItemCount is 0 and nothing binds before the first setListItem.
     */
    private ArrayList<Album> lstAudio = new ArrayList<>();


    public interface OnItemAlbumClickListener {
        void onItemClick(int pos, Album artist);

        void onMoreClick(Album item);
    }


}
