/*
 * Fills the three view fields of an AdapterUnblockFolder.BlockFolderViewHolder with views looked
 * up by id in its row layout, and sets them back to null on unbind.
 */
package com.ak41.mp3playerx.query_folder.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class AdapterUnblockFolder$BlockFolderViewHolder_ViewBinding implements Unbinder {
    private AdapterUnblockFolder.BlockFolderViewHolder target;

    public AdapterUnblockFolder$BlockFolderViewHolder_ViewBinding(AdapterUnblockFolder.BlockFolderViewHolder target,
            View source) {
        this.target = target;

        // The lookup fails if the id is missing from source, and the cast fails if the view is not
        // the expected widget type; the quoted field name only labels those errors.
        target.tvFolder = Utils.castView(Utils.findRequiredView(source, R.id.tvFolder, "field 'tvFolder'"), R.id.tvFolder, "field 'tvFolder'", TextView.class);
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ckbUnlock = Utils.castView(Utils.findRequiredView(source, R.id.ckbUnlock, "field 'ckbUnlock'"), R.id.ckbUnlock, "field 'ckbUnlock'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AdapterUnblockFolder.BlockFolderViewHolder target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFolder = null;
        target.ivClose = null;
        target.ckbUnlock = null;
    }
}
