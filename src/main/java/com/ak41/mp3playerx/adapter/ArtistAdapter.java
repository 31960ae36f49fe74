/*
 * Shows artists in a RecyclerView and supplies names and first letters to the fast scroller. The
 * caller's list is kept by reference, so removeItem edits it and setListItem swaps it. Binding
 * sets the name, track count and pin marker. Artwork comes from a custom path or, when none is
 * stored, from the artist's album id. Row taps and more-button taps go to the listener with the
 * position from that bind.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Artist;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.utils.volxfastscroll.IVolxAdapter;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.RecyclerViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter, IVolxAdapter<String> {

    private ArrayList<Artist> lstAudio;
    private Context context;
    private ArtistAdapter.OnItemArtistClickListener mOnItemArtistClickListener;
    private HideArtistDatabaseHelper db;
    /**
     * Row last marked by setRowIndex, starting at 0; it is the start of the next refresh range.
     */
    private int rowIndex = 0;

    public ArtistAdapter(Context context, ArrayList<Artist> lst, ArtistAdapter.OnItemArtistClickListener mOnItemArtistClickListener) {
        this.mOnItemArtistClickListener = mOnItemArtistClickListener;
        this.context = context;
        lstAudio = lst;
        db = new HideArtistDatabaseHelper(context);

    }

    /**
     * Names for the fast scroller in list order. Null artists and null names are skipped, so the
     * result can be shorter than getItemCount and its indices may not match adapter positions.
     */
    @Override
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        for (Artist artist : lstAudio) {
            if (artist != null && artist.getName() != null) {
                list.add(artist.getName());
            }
        }
        return list;
    }

    /**
     * Removes the row and rebinds everything after it. The click lambdas captured their position
     * at bind time, so rows after a removal would otherwise report a position one too high.
     */
    public void removeItem(int position) {
        lstAudio.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, lstAudio.size());
    }


    /**
     * Swaps in the given list without copying and rebinds all rows.
     */
    public void setListItem(ArrayList<Artist> listItem) {
        lstAudio = listItem;
        notifyDataSetChanged();

    }

    /**
     * Rebinds from the old row onward, then the new one. With old index 2 and 8 artists the first
     * call is notifyItemRangeChanged(2, 8), a start and a count.
     */
    public void setRowIndex(int newIndex) {
        notifyItemRangeChanged(getRowIndex(), lstAudio.size());
        rowIndex = newIndex;
        notifyItemChanged(newIndex);

    }

    @Override
    public ArtistAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
        return new ArtistAdapter.RecyclerViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(ArtistAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Artist item = lstAudio.get(position);

        if (item != null) {
            holder.tvName.setText(item.getName().trim());
            holder.tv_count_song.setText(item.getTrackCount() + " " + context.getString(R.string.songs));
            holder.ivPin.setVisibility(item.isPin() ? View.VISIBLE : View.GONE);
        }
        // An empty custom path means no picture is stored, so art comes from the artist's album id
        // through AudioCover. Otherwise the stored path is loaded. Both fall back to
        // ic_thumb_artist, and getPathAvatarSQL must not be null here.
        if (item != null && item.getPathAvatarSQL().isEmpty()) {
            Glide.with(context)
                    .load(new AudioCover(item.getAlbumId())) // album id
                    .error(R.drawable.ic_thumb_artist)
                    .centerCrop()
                    .into(holder.imgThumb);
        } else if (item != null) {
            Glide.with(context)
                    .load(item.getPathAvatarSQL())
                    .error(R.drawable.ic_thumb_artist)
                    .centerCrop()
                    .into(holder.imgThumb);
        }

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemArtistClickListener != null) {
                // Passes the bind-time position and artist together with the row's thumb and text
                // views.
                mOnItemArtistClickListener.onArtistClick(position, item, holder.imgThumb, holder.tvName,
                        holder.tv_count_song);
            }
        });

        holder.imv_more_artist.setOnClickListener(view -> {
            // A repeat tap flagged by ViewUtils.isDoubleClick never reaches onMoreArtistClick.
            if (ViewUtils.isDoubleClick()) {
                return;
            }
            if (mOnItemArtistClickListener != null) {
                mOnItemArtistClickListener.onMoreArtistClick(item, position);
            }
        });

        // Called on every bind, so each recycled row gets the text-color update for its labels and
        // more icon again.
        ViewUtils.updateTextColor(context,
                Arrays.asList(holder.tvName, holder.tv_count_song),
                Arrays.asList(holder.imv_more_artist));
    }

    @Override
    public int getItemCount() {
        return lstAudio.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tv_count_song;
        public ImageView imgThumb;
        public ImageView ivPin;
        public ImageView imv_more_artist;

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
     * First character of the untrimmed artist name; an empty name throws from charAt(0).
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        return Character.toString(lstAudio.get(pos).getName().charAt(0));
    }

    /**
     * Callbacks for a row tap, which carries the row's views, and for the more button, which
     * carries the artist and its bind-time position.
     */
    public interface OnItemArtistClickListener {
        void onArtistClick(int pos, Artist artist, ImageView imgView, TextView tvName, TextView tvCount);

        void onMoreArtistClick(Artist item, int position);
    }
}
