/*
 * Binds FragmentPlaylist's view fields to views found by id in a layout, and routes clicks on the
 * add-playlist button to the fragment's no-argument onClick(). The constructor looks up each view
 * by id with Utils.findRequiredView and casts it to the field's type. unbind() then nulls those
 * fields and detaches the click listener. It may run only once per binding: a second call finds
 * target already null and throws.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class FragmentPlaylist_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), which uses it as the "already unbound" flag.
     */
    private FragmentPlaylist target;

    /**
     * Kept apart from the fragment's field so unbind() can still reach the view to remove its
     * click listener.
     */
    private View btnAddNewPlaylistView;

    public FragmentPlaylist_ViewBinding(final FragmentPlaylist target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add_new_playlist, "field 'btn_add_new_playlist' and method 'onClick'");
        target.btn_add_new_playlist = Utils.castView(view, R.id.btn_add_new_playlist, "field 'btn_add_new_playlist'", ConstraintLayout.class);
        btnAddNewPlaylistView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has been handled, so a quick double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rv_favorite = Utils.castView(Utils.findRequiredView(source, R.id.rv_favorite, "field 'rv_favorite'"), R.id.rv_favorite, "field 'rv_favorite'", RecyclerView.class);
        target.tvCountPlaylist = Utils.castView(Utils.findRequiredView(source, R.id.tvCountPlaylist, "field 'tvCountPlaylist'"), R.id.tvCountPlaylist, "field 'tvCountPlaylist'", TextView.class);
        target.ivSort = Utils.castView(Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort'"), R.id.ivSort, "field 'ivSort'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentPlaylist target = this.target;
        // A second unbind() lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_add_new_playlist = null;
        target.rv_favorite = null;
        target.tvCountPlaylist = null;
        target.ivSort = null;

        // Removing the listener means the view no longer holds the anonymous class, which captures
        // the fragment.
        btnAddNewPlaylistView.setOnClickListener(null);
        btnAddNewPlaylistView = null;
    }
}
