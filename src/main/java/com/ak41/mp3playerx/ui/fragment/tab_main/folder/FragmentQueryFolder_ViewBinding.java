/*
 * Butter Knife view binding for FragmentQueryFolder. The constructor finds five required views in
 * the inflated layout by id, casts each one to its widget type and stores it in the fragment's
 * public fields. unbind sets the same fields back to null. The binding keeps its target fragment
 * until unbind runs, and it can be unbound only once.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class FragmentQueryFolder_ViewBinding implements Unbinder {
    private FragmentQueryFolder target;

    public FragmentQueryFolder_ViewBinding(FragmentQueryFolder fragmentQueryFolder, View view) {
        this.target = fragmentQueryFolder;
        // findRequiredView throws when the id is not in the given view, and castView throws when
        // the view found is not the stated class. A layout mismatch therefore shows up at bind
        // time, not at first use.
        fragmentQueryFolder.rvQuickFolder = Utils.castView(Utils.findRequiredView(view, R.id.rvQuickFolder, "field 'rvQuickFolder'"), R.id.rvQuickFolder, "field 'rvQuickFolder'", RecyclerView.class);
        fragmentQueryFolder.rvFolder = Utils.castView(Utils.findRequiredView(view, R.id.rvFolder, "field 'rvFolder'"), R.id.rvFolder, "field 'rvFolder'", RecyclerView.class);
        fragmentQueryFolder.emptyView = Utils.castView(Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'", TextView.class);
        fragmentQueryFolder.btnUnderstand = Utils.castView(Utils.findRequiredView(view, R.id.btnUnderstand, "field 'btnUnderstand'"), R.id.btnUnderstand, "field 'btnUnderstand'", Button.class);
        fragmentQueryFolder.imvTutorial = Utils.castView(Utils.findRequiredView(view, R.id.imvTutorial, "field 'imvTutorial'"), R.id.imvTutorial, "field 'imvTutorial'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentQueryFolder fragmentQueryFolder = this.target;
        // A second unbind finds target already null and throws.
        if (fragmentQueryFolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragmentQueryFolder.rvQuickFolder = null;
        fragmentQueryFolder.rvFolder = null;
        fragmentQueryFolder.emptyView = null;
        fragmentQueryFolder.btnUnderstand = null;
        fragmentQueryFolder.imvTutorial = null;
    }
}
