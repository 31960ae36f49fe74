/*
 * Lists Folder and Song objects in one list, with the row type chosen from each item's runtime
 * class. Folder rows show a pin icon read from PinFolderDao and a more button that
 * setShowMoreFolder toggles. Song rows bind the song. Taps on either kind are routed to
 * OnQueryFolderClickListener. The item list is replaced by addData and shrunk one row at a time by
 * removeItem and removeSong.
 */
package com.ak41.mp3playerx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.viewholder.FolderHolder;
import com.ak41.mp3playerx.adapter.viewholder.SongHolder;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderDao;
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderHelper;

import java.util.ArrayList;

public class AdapterQueryFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnQueryFolderClickListener {
        void onClickSong(Song song);

        void onClickMoreSong(Song song, View anchor);

        void onClickMoreSubFolder(Folder folder, int pos, View anchor);

        void onClickSubFolder(Folder folder);
    }

    private final Context context;
    private final OnQueryFolderClickListener listener;
    /**
     * Holds both Folder and Song objects. Any item that is not a Folder is cast to Song when
     * bound.
     */
    private final ArrayList<Object> listItem = new ArrayList<>();
    private final PinFolderDao mPinFolderDao;
    private boolean isShowMoreFolder;

    public AdapterQueryFolder(Context context, OnQueryFolderClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.mPinFolderDao = new PinFolderDao(new PinFolderHelper(context));
    }

    public void setShowMoreFolder(boolean showMoreFolder) {
        isShowMoreFolder = showMoreFolder;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with the elements of items.
     */
    public void addData(ArrayList<Object> items) {
        listItem.clear();
        listItem.addAll(items);
        notifyDataSetChanged();
    }

    public void removeSong(Song song) {
        // indexOf compares with equals and removes only the first match. An absent song is
        // ignored.
        int index = listItem.indexOf(song);
        if (index >= 0) removeItem(index);
    }

    public void removeItem(int position) {
        // An out-of-range position is ignored.
        if (position < 0 || position >= listItem.size()) return;
        listItem.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from position onward, whose positions have shifted.
        notifyItemRangeChanged(position, listItem.size());
    }

    /**
     * A full rebind is enough, because onBindViewHolder reads each folder's pin state from the
     * DAO.
     */
    public void updatePinFolderStatus() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return listItem.get(position) instanceof Folder ? ViewType.TYPE_FOLDER.getType() : ViewType.TYPE_SONG.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ViewType.TYPE_FOLDER.getType()) return new FolderHolder(context, inflater, parent);
        return new SongHolder(context, inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so the item at this position is a Folder when
        // the holder is a FolderHolder.
        if (holder instanceof FolderHolder) {
            Folder folder = (Folder) listItem.get(position);
            FolderHolder folderHolder = (FolderHolder) holder;
            folderHolder.bind(folder);
            // Pin state is queried on each bind, so it reflects the DAO at bind time.
            folderHolder.getIvPin().setImageResource(mPinFolderDao.isPinFolder(folder) ? R.drawable.ic_pinned : R.drawable.ic_pin);
            folderHolder.getBtnMore().setVisibility(isShowMoreFolder ? View.VISIBLE : View.GONE);
            // The position is read at click time, so it stays correct after earlier rows are
            // removed. It is RecyclerView.NO_POSITION for a row being removed.
            folderHolder.getBtnMore().setOnClickListener(v -> listener.onClickMoreSubFolder(folder, holder.getAdapterPosition(), v));
            holder.itemView.setOnClickListener(v -> listener.onClickSubFolder(folder));
        } else {
            Song song = (Song) listItem.get(position);
            SongHolder songHolder = (SongHolder) holder;
            songHolder.bind(song);
            songHolder.getBtnMore().setOnClickListener(v -> listener.onClickMoreSong(song, v));
            holder.itemView.setOnClickListener(v -> listener.onClickSong(song));
        }
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }
}
