/*
 * Lists playlists in one of two modes chosen by typeSelectPlaylist. In mode 0 each row uses
 * item_playlist_add and a tap reports the position to the listener. Any other value uses
 * item_playlist with a checkbox, and a tap toggles the playlist's isSelected flag, which
 * getPlaylistSelected turns into a list of favorite_id values. Built-in playlists are recognised
 * by their stored name and shown with localised titles.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.listener.OnAddFavoriteClickListener;
import com.ak41.mp3playerx.utils.Constants;

import java.util.ArrayList;

public class AddPlaylistSongAdapter extends RecyclerView.Adapter<AddPlaylistSongAdapter.RecyclerViewHolder> {
    private ArrayList<Favorite> lstFavorite = new ArrayList<>();
    private OnAddFavoriteClickListener mOnItemClickListener;
    private Context context;
    /**
     * Read when view holders are created and bound, so it has to be set through
     * setTypeSelectPlaylist before the first holders are made.
     */
    private int typeSelectPlaylist = 0;
    public AddPlaylistSongAdapter(Context context, ArrayList<Favorite> lstFavorite, OnAddFavoriteClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.lstFavorite.clear();
        this.lstFavorite.addAll(lstFavorite);
        this.context = context;
    }
    /**
     * Collects ids in list order from every playlist whose isSelected flag is true; with none
     * selected it returns an empty list.
     */
    public ArrayList<String> getPlaylistSelected() {
        ArrayList<String> lstSelected = new ArrayList<>();
        for (Favorite favorite : this.lstFavorite) {
            if (favorite.isSelected) {
                lstSelected.add(favorite.favorite_id);
            }
        }
        return lstSelected;
    }
    public ArrayList<Favorite> getLstPlaylist() {
        return lstFavorite;
    }

    public int getTypeSelectPlaylist() {
        return typeSelectPlaylist;
    }

    public void setLstPlaylist(ArrayList<Favorite> lstPlaylist) {
        this.lstFavorite.clear();
        this.lstFavorite.addAll(lstPlaylist);
        notifyDataSetChanged();
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final Favorite item = lstFavorite.get(position);
        holder.btnMore.setVisibility(View.GONE);
        holder.tvName.setText(item.name);
        // Mode 0 only forwards the tap position; the listener decides what to do with that
        // playlist.
        if (typeSelectPlaylist == 0) {
            holder.imgThumb.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(Color.BLACK);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemFavoriteClick(position);
                }
            });
        } else {
            holder.cbPlaylist.setChecked(item.isSelected);
            holder.cbPlaylist.setVisibility(View.VISIBLE);
            // Flips the flag on the Favorite object itself, so the selection survives rebinding
            // and is seen by getPlaylistSelected.
            holder.itemView.setOnClickListener(v -> {
                item.isSelected = !item.isSelected;
                holder.cbPlaylist.setChecked(item.isSelected);
                notifyItemChanged(position);
            });
        }
        // Stored names of the built-in playlists are swapped for string resources at size 16, and
        // other names are drawn at size 15.
        if(item.name.equals("DEFAULT_FAVORITE")) {
            holder.tvName.setText(context.getString(R.string.favorite_song));
            holder.imgThumb.setImageResource(R.drawable.ic_favorite_off);
            holder.tvName.setTextSize(16);
        } else if (item.name.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {
            holder.tvName.setText(context.getString(R.string.recently_added));
            holder.tvName.setTextSize(16);
        } else if (item.name.equals(Constants.PLAYLIST_LAST_PLAYED)) {
            holder.tvName.setText(context.getString(R.string.last_played));
            holder.tvName.setTextSize(16);
        } else if (item.name.equals(Constants.PLAYLIST_MOST_PLAYED)) {
            holder.tvName.setText(context.getString(R.string.most_played));
            holder.tvName.setTextSize(16);
        } else {
            holder.tvName.setText(item.name);
            holder.tvName.setTextSize(15);
            holder.imgThumb.setImageResource(R.drawable.ic_play_with_default);
        }
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on the mode at creation time, so holders made in one mode keep that
        // layout after the mode changes.
        View view = LayoutInflater.from(parent.getContext()).inflate((typeSelectPlaylist == 0 ? R.layout.item_playlist_add: R.layout.item_playlist), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lstFavorite.size();
    }
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView imgThumb;
        public ImageView btnMore;
        public View line_space;
        public CheckBox cbPlaylist;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            btnMore = (ImageView) itemView.findViewById(R.id.btn_more);
            line_space = itemView.findViewById(R.id.line_space);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            // cbPlaylist is looked up only outside mode 0 and stays null otherwise, which matches
            // onBindViewHolder touching it only in that branch.
            if (typeSelectPlaylist != 0) {
                cbPlaylist = itemView.findViewById(R.id.cbPlaylist);
            }
        }
    }
    /**
     * Sends no change notification, so existing rows keep their layout and listeners until the
     * adapter is reset.
     */
    public void setTypeSelectPlaylist(int typeSelectPlaylist) {
        this.typeSelectPlaylist = typeSelectPlaylist;
    }
}
