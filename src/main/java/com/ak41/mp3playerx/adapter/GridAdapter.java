/*
 * Shows albums in a RecyclerView grid, binding each album's thumbnail, name, track count and pin
 * marker, and passing taps on a row or its more button to a listener. The album list also holds
 * paging state: a null entry marks a loading row, which getItemViewType reports as
 * VIEW_TYPE_LOADING. addLoadingView appends that entry through a posted Handler task, and
 * removeLoadingView drops the last element. Every row inflates the same album layout, and binding
 * skips the null entry.
 */
package com.ak41.mp3playerx.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.viewholder.GridHolder;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.ThumbnailUtils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public GridAdapter(Context context, ArrayList<Album> dataViews, OnItemAlbumClickListener onItemClickListener) {
        this.lst = dataViews;
        this.mOnItemClickListener = onItemClickListener;
        this.context = context;
    }

    /**
     * Shared with callers; may hold one trailing null as the loading marker.
     */
    public ArrayList<Album> lst;
    private OnItemAlbumClickListener mOnItemClickListener;
    private Context context;

    private int oldPosition;

    public void addData(List<Album> dataViews) {
        // Index of the previous last item, e.g. 10 albums gives 9; the change notice below starts
        // there and uses the new total as its count.
        this.oldPosition = this.lst.size() - 1;
        this.lst.addAll(dataViews);
        this.notifyItemRangeChanged(this.oldPosition, this.lst.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridHolder) {
            final Album item = this.lst.get(position);
            // The loading marker leaves the inflated row unfilled.
            if (item == null) return;
            // When the thumbnail cannot load, Glide shows an album drawable from ThumbnailUtils
            // instead.
            Glide.with(context).load(item.getAlbumThumb()).error(ThumbnailUtils.getIDThumbAlbumRandom()).centerCrop().into(((GridHolder) holder).img_thumb);
            ((GridHolder) holder).tv_name_album.setText(item.getAlbumName());
            ((GridHolder) holder).tv_name_album.setSelected(true);
            ((GridHolder) holder).ivPin.setVisibility(item.isPin() ? View.VISIBLE : View.GONE);
            ((GridHolder) holder).tv_count_song.setText(item.getTrackCount() + " " + context.getString(R.string.songs));


            ((GridHolder) holder).itemView.setOnClickListener(view -> {
                // The handler uses the position captured at bind time, not the holder's current
                // adapter position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, ((GridHolder) holder).img_thumb,
                            ((GridHolder) holder).tv_name_album, ((GridHolder) holder).tv_count_song);
                }
            });

            ((GridHolder) holder).ivMore.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // This is a second guard on top of OnSingleClickListener: a tap that ViewUtils
                    // reports as a double click is ignored.
                    if (ViewUtils.isDoubleClick())
                        return;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMoreClick(item);
                    }
                }
            });

            // Colours are applied again on each bind, so recycled rows match the current theme.
            ViewUtils.updateTextColor(context,
                    Arrays.asList(((GridHolder) holder).tv_name_album, ((GridHolder) holder).tv_count_song),
                    Arrays.asList(((GridHolder) holder).ivMore));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        // viewType is ignored, so loading rows also get a GridHolder with the album layout.
        return new GridHolder(itemView);
    }

    public void removeLoadingView() {
        // Removes the last element whether or not it is the null marker; with 11 entries, index 10
        // goes, and the new size 10 is the removed index.
        this.lst.remove(this.lst.size() - 1);
        this.notifyItemRemoved(this.lst.size());
    }

    public void setListItem(ArrayList<Album> listItem) {
        // Keeps the caller's list itself, so later edits to it change what the adapter shows.
        lst = listItem;
        notifyDataSetChanged();
    }

    public void updateItem(int position, Album recoder) {
        // Replaces the entry in place, sending a remove notice and an insert notice for the same
        // index.
        lst.remove(position);
        notifyItemRemoved(position);
        lst.add(position, recoder);
        notifyItemInserted(position);
    }

    public void addLoadingView() {
        //Add sentinel values in to add loading view
        new Handler().post(new Runnable() {
            // Runs later on the Looper of the thread that called addLoadingView, not during this
            // call.
            @Override
            public void run() {
                lst.add(null);
                notifyItemInserted(lst.size() - 1);
            }
        });
    }

    public Album getItemAtPosition(int position) {
        return lst.get(position);
    }

    @Override
    public int getItemCount() {
        ArrayList<Album> lst = this.lst;
        // A null list shows as empty instead of throwing.
        return (lst == null) ? 0 : lst.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (this.lst.get(position) == null) ? VIEW_TYPE_LOADING :
                VIEW_TYPE_ITEM;
    }

    /**
     * Receives row taps together with the row's thumbnail and text views, and separately receives
     * taps on the more button.
     */
    public interface OnItemAlbumClickListener {
        void onItemClick(int pos, Album artist, ImageView imgView, TextView tvName, TextView tvCount);

        void onMoreClick(Album item);
    }
}
