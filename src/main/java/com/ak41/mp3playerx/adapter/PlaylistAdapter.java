/*
 * Lists playlists as rows. Four built-in names (the default favorite, recently added, last played
 * and most played) map to localized titles and fixed icons, and any other name is shown as is,
 * with its first song's thumbnail and a visible more button. The backing list belongs to the
 * adapter and changes only through its add, set, update and delete methods, each of which notifies
 * the RecyclerView. Row taps and more-button taps go to the OnFavoriteClickListener with the
 * bind-time position and item, after a double-click check.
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
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.listener.OnFavoriteClickListener;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.RecyclerViewHolder> {
    private Context context;
    /**
     * Starts empty; setData replaces the contents rather than the list itself, so this instance
     * stays the same.
     */
    private ArrayList<Favorite> lstFavorite = new ArrayList<>();
    private OnFavoriteClickListener mOnItemClickListener;


    public PlaylistAdapter(Context context, OnFavoriteClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        this.context = context;
    }

    /**
     * Unlike setListItem, this redraws every row instead of only the inserted one.
     */
    public void addData(Favorite item) {
        lstFavorite.add(item);
        notifyDataSetChanged();
    }

    /**
     * The range notify makes the following rows rebind, so the positions captured by their click
     * lambdas shift down by one.
     */
    public void deleteItem(int pos) {
        lstFavorite.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, lstFavorite.size());
    }

    public void setData(ArrayList<Favorite> lst) {
        lstFavorite.clear();
        lstFavorite.addAll(lst);

        notifyDataSetChanged();
    }

    public void setListItem(Favorite item) {
        lstFavorite.add(item);
        notifyItemInserted(lstFavorite.size() - 1);
    }

    /**
     * id is a list index, not a playlist id; an index outside the list throws.
     */
    public void updateItem(int id, Favorite item) {
        lstFavorite.set(id, item);
        notifyItemChanged(id, lstFavorite.size() - 1);
    }


    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        Favorite item = lstFavorite.get(position);
        // Built-in playlists are recognised only by their stored name; this literal and the
        // Constants values decide which title and icon appear.
        if (item.name.equals("DEFAULT_FAVORITE")) {
            holder.tvName.setText(context.getString(R.string.favorite_song));
            holder.imgThumb.setImageResource(R.drawable.ic_my_favorite);
        } else if (item.name.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {
            holder.tvName.setText(context.getString(R.string.recently_added));
            holder.imgThumb.setImageResource(R.drawable.ic_recently_added);
        } else if (item.name.equals(Constants.PLAYLIST_LAST_PLAYED)) {
            holder.tvName.setText(context.getString(R.string.last_played));
            holder.imgThumb.setImageResource(R.drawable.ic_last_played);
        } else if (item.name.equals(Constants.PLAYLIST_MOST_PLAYED)) {
            holder.tvName.setText(context.getString(R.string.most_played));
            holder.imgThumb.setImageResource(R.drawable.ic_most_played);
        } else {
            holder.btnMore.setVisibility(View.VISIBLE);
            holder.tvName.setText(item.name);
            // Falls back to the generic song icon when the first-song thumbnail can't be loaded.
            Glide.with(context).load(item.getThumbFirstSong()).error(R.drawable.ic_thumb_song).centerCrop().into(holder.imgThumb);
        }

        // For example, a count of 12 shows as 12 followed by the localized word for songs.
        holder.tvCount.setText(item.getCountSong() + " " + context.getString(R.string.songs));

        holder.itemView.setOnClickListener(v -> {
            // Ignores taps that ViewUtils treats as a too-quick repeat; when the listener is null,
            // taps do nothing.
            if (ViewUtils.isDoubleClick()) return;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemFavoriteClick(position, item, holder.imgThumb, holder.tvName);
            }
        });

        holder.btnMore.setOnClickListener(v -> {
            if (ViewUtils.isDoubleClick()) return;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onMoreClick(position, item);
            }
        });

        ViewUtils.updateTextColor(context, Arrays.asList(holder.tvName), Arrays.asList(holder.btnMore));
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_playlist, parent, false);
        RecyclerViewHolder rcv = new RecyclerViewHolder(view);
        return rcv;
    }


    @Override
    public int getItemCount() {
        return lstFavorite.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvCount;
        public ImageView btnMore, imgThumb;

        public RecyclerViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCount = view.findViewById(R.id.tv_count);
            btnMore = view.findViewById(R.id.btn_more);
            imgThumb = view.findViewById(R.id.img_thumb);
        }
    }
}
