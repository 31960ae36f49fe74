/*
 * Shows folders in a RecyclerView, one row per folder. Tapping a row's close icon takes that
 * folder out of the shown list and appends it to the list that getListDelete returns. Each removal
 * is reported through OnBlockFolderChangeSize, together with whether the list is now empty.
 * setData replaces the shown folders but keeps the earlier removals.
 */
package com.ak41.mp3playerx.query_folder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.utils.OnSingleClickListener;

import java.util.ArrayList;

public class AdapterUnblockFolder extends RecyclerView.Adapter<AdapterUnblockFolder.BlockFolderViewHolder> {
    private Context mContext;
    /**
     * Folders currently shown, read by adapter position when a row is bound.
     */
    private ArrayList<Folder> listFolder = new ArrayList<>();
    /**
     * Folders removed with the close icon, in click order; setData does not reset it.
     */
    private ArrayList<Folder> listSelect = new ArrayList<>();
    private ArrayList<String> listPathSelect = new ArrayList<>();
    private OnBlockFolderChangeSize listener;
    public interface OnBlockFolderChangeSize{
        void onUnblockFolder(Folder folder, boolean hideLayout);
    }

    public AdapterUnblockFolder(Context mContext, OnBlockFolderChangeSize listener) {
        this.mContext = mContext;
        this.listener = listener;

    }
    public void setData(ArrayList<Folder> folder){
        listFolder.clear();
        listFolder.addAll(folder);
        notifyDataSetChanged();
    }


    @Override
    public BlockFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unblock_folder,parent,false);
        return new BlockFolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlockFolderViewHolder holder, int position) {
        holder.bind(listFolder.get(position));
    }

    @Override
    public int getItemCount() {
        return listFolder.size();
    }

    public class BlockFolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFolder)
        public TextView tvFolder;
        @BindView(R.id.ivClose)
        public ImageView ivClose;
        @BindView(R.id.ckbUnlock)
        public CheckBox ckbUnlock;
        public BlockFolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final Folder folder) {
            tvFolder.setText(folder.getName());
            // Set on every bind so a recycled row never keeps the previous folder's check state.
            ckbUnlock.setChecked(listPathSelect.contains(folder.getPath()));
            ivClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listSelect.add(folder);
                    listFolder.remove(folder);
                    // hideLayout is true once the last row goes: with two folders, the first close
                    // passes false and the second passes true.
                    listener.onUnblockFolder(folder,listFolder.size()==0);
                    // Redraws all rows, because every folder after the removed one moves up one
                    // position.
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Returns the live list rather than a copy, so the caller sees folders closed later.
     */
    public ArrayList<Folder> getListDelete(){
        return listSelect;
    }
}
