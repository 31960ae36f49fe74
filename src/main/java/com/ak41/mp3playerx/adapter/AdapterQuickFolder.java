/*
 * Holds a folder path as a list of Folder rows. The first row shows the name alone, and later rows
 * are prefixed with "> ". A tap reports the row's position and its folder. Paths grow through
 * addData and addAllData, and shrink through addFolderPin, removeLastItem, removeQuickItem and
 * clearData, each followed by a full redraw.
 */
package com.ak41.mp3playerx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.data.model.Folder;

import java.util.ArrayList;

public class AdapterQuickFolder extends RecyclerView.Adapter<AdapterQuickFolder.QuickFolderHolder> {

    public interface OnQuickFolderClick {
        void onClickQuickFolder(int pos, Folder folder);
    }

    private final Context context;
    private final OnQuickFolderClick listener;
    private final ArrayList<Folder> listItem = new ArrayList<>();

    public AdapterQuickFolder(Context context, OnQuickFolderClick listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addData(Folder folder) {
        listItem.add(folder);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the first folder, then appends the given one, so [root, a, b] becomes [root,
     * folder]. On an empty list it just adds the folder.
     */
    public void addFolderPin(Folder folder) {
        while (listItem.size() > 1) listItem.remove(listItem.size() - 1);
        listItem.add(folder);
        notifyDataSetChanged();
    }

    public void addAllData(ArrayList<Folder> list) {
        listItem.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        listItem.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so later changes show up in it. On an empty list
     * nothing is removed.
     */
    public ArrayList<Folder> removeLastItem() {
        if (!listItem.isEmpty()) listItem.remove(listItem.size() - 1);
        notifyDataSetChanged();
        return listItem;
    }

    public void removeQuickItem(int pos) {
        while (listItem.size() > pos + 1) listItem.remove(listItem.size() - 1);
        notifyDataSetChanged();
    }

    public ArrayList<Folder> getListItem() {
        // The live backing list; changing it without a notify call leaves the rows stale.
        return listItem;
    }

    @NonNull
    @Override
    public QuickFolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The framework simple_list_item_1 row's root is a TextView.
        return new QuickFolderHolder((TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickFolderHolder holder, int position) {
        Folder folder = listItem.get(position);
        // Folders [Music, Pop] show as "Music" and "> Pop".
        holder.tvName.setText(position == 0 ? folder.getName() : "> " + folder.getName());
        holder.itemView.setOnClickListener(v -> listener.onClickQuickFolder(holder.getAdapterPosition(), folder));
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    static class QuickFolderHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        QuickFolderHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }
}
