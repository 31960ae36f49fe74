/*
 * Shows hidden entries as selectable rows, each labelled by album or by artist depending on the
 * type given at construction, with a check box that mirrors each item's selected flag. Tapping a
 * row flips that flag on the HideFile object itself, updates the box, and tells the callback
 * whether any row is now selected. getListSelected then collects the chosen items from the same
 * list.
 */
package com.ak41.mp3playerx.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class HideArtistAdapter extends RecyclerView.Adapter<HideArtistAdapter.RecyclerViewHolder> {
    private ArrayList<HideFile> lstHideFile;
    private Context context;
    private CallbackClickItem callbackClickItem;
    /**
     * Compared against Constants.TYPE_ALBUM; any other value makes rows show the artist name and
     * the artist icon.
     */
    private int mType;

    public HideArtistAdapter(Context context, ArrayList<HideFile> lstHideFile, int type, CallbackClickItem callbackClickItem) {
        this.lstHideFile = lstHideFile;
        this.context = context;
        this.mType = type;
        this.callbackClickItem = callbackClickItem;
    }

    /**
     * Linear scan that stops at the first selected item; an empty list gives false.
     */
    public boolean checkItemClicked() {
        for (HideFile hiddenFile : lstHideFile) {
            if (hiddenFile.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list, in adapter order, that holds the same HideFile objects rather than
     * copies.
     */
    public ArrayList<HideFile> getListSelected() {
        ArrayList<HideFile> lst = new ArrayList<>();
        for (HideFile hiddenFile : lstHideFile) {
            if (hiddenFile.isSelected()) {
                lst.add(hiddenFile);
            }
        }
        return lst;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        final HideFile hiddenFile = lstHideFile.get(position);

        if (mType == Constants.TYPE_ALBUM) {
            holder.tvName.setText(hiddenFile.getAlbum());
        } else {
            holder.tvName.setText(hiddenFile.getArtist());
        }


        // The placeholder used on failure depends on the type: the album thumbnail for TYPE_ALBUM,
        // the artist icon otherwise.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load("a").error(mType == Constants.TYPE_ALBUM ? R.drawable.thumb_album_default : R.drawable.ic_artist).centerCrop();

        requestBuilder.into(holder.img_thumb1);

        holder.itemView.setOnClickListener(v -> {
            hiddenFile.setSelected(!hiddenFile.isSelected());
            holder.cbArtist.setChecked(hiddenFile.isSelected());
            // Passes whether any row is selected, not this row's own state, so the caller learns
            // if at least one item is still chosen.
            callbackClickItem.onClickItem(checkItemClicked());
        });

        // Set on every bind because holders are recycled, and the box would otherwise keep a
        // previous row's checked state.
        holder.cbArtist.setChecked(hiddenFile.isSelected());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_hide_artist, parent, false);
        return new RecyclerViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return lstHideFile.size();
    }

    public interface CallbackClickItem {
        void onClickItem(boolean isSelected);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public CheckBox cbArtist;
        public ImageView img_thumb1;


        public RecyclerViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            cbArtist = view.findViewById(R.id.cbArtist);
            img_thumb1 = view.findViewById(R.id.img_thumb1);
        }
    }
}
