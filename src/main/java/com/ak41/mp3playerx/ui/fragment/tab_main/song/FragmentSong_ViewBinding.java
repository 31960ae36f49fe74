/*
 * Binds FragmentSong's views by id and sends clicks from six controls to the fragment's
 * onClick(View), passing the clicked view so one handler can tell them apart. Most views go into
 * fragment fields. ivMore, ivDelete, ivPlush, ivPlay and ivCancel are looked up only to attach a
 * listener, so the fragment has no field for them. unbind() reverses both steps: it nulls the
 * fragment fields, then clears each listener through the views held here. Call it once, after the
 * constructor.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.song;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class FragmentSong_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: unbind() throws if this is already null.
     */
    private FragmentSong target;

    /**
     * These six references exist only so unbind() can remove the click listeners. cbSelectAll is
     * the one of them also stored in a fragment field.
     */
    private View cbSelectAllView;
    private View ivMoreView;
    private View ivDeleteView;
    private View ivPlushView;
    private View ivPlayView;
    private View ivCancelView;

    /**
     * Any id missing from source makes findRequiredView throw, so every view below must exist in
     * the layout passed here.
     */
    public FragmentSong_ViewBinding(final FragmentSong target, View source) {
        this.target = target;

        View view;
        // R.id.progressLoading is bound to the field progressBar. Field names and ids do not
        // always match, so check the id argument when changing the layout.
        target.rv_song = Utils.castView(Utils.findRequiredView(source, R.id.rv_song, "field 'rv_song'"), R.id.rv_song, "field 'rv_song'", RecyclerView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressBar'"), R.id.progressLoading, "field 'progressBar'", ProgressBar.class);
        target.tvCountSong = Utils.castView(Utils.findRequiredView(source, R.id.tvCountSong, "field 'tvCountSong'"), R.id.tvCountSong, "field 'tvCountSong'", TextView.class);
        target.ivMutilSelected = Utils.castView(Utils.findRequiredView(source, R.id.ivMutilSelected, "field 'ivMutilSelected'"), R.id.ivMutilSelected, "field 'ivMutilSelected'", ImageView.class);
        target.ivSort = Utils.castView(Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort'"), R.id.ivSort, "field 'ivSort'", ImageView.class);
        target.parentLayout = Utils.castView(Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
        target.groupControl = Utils.castView(Utils.findRequiredView(source, R.id.groupControl, "field 'groupControl'"), R.id.groupControl, "field 'groupControl'", ConstraintLayout.class);
        target.tvNoSongs = Utils.castView(Utils.findRequiredView(source, R.id.tvNoSongs, "field 'tvNoSongs'"), R.id.tvNoSongs, "field 'tvNoSongs'", TextView.class);
        // ivPlayFrag is bound only as a field and gets no listener. The clickable play control is
        // the separate id ivPlay further down.
        target.ivPlayFrag = Utils.castView(Utils.findRequiredView(source, R.id.ivPlayFrag, "field 'ivPlayFrag'"), R.id.ivPlayFrag, "field 'ivPlayFrag'", ImageView.class);
        // The checkbox is both a field and a click source, so it goes through the shared view
        // variable before being cast.
        view = Utils.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll' and method 'onClick'");
        target.cbSelectAll = Utils.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
        cbSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.groupMultiBtn = Utils.castView(Utils.findRequiredView(source, R.id.groupMultiBtn, "field 'groupMultiBtn'"), R.id.groupMultiBtn, "field 'groupMultiBtn'", ConstraintLayout.class);
        // Bound for its click only. The description string names just the method because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlush, "method 'onClick'");
        ivPlushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is R.id.ivPlay, not ivPlayFrag: taps here reach onClick with this view as the
        // argument.
        view = Utils.findRequiredView(source, R.id.ivPlay, "method 'onClick'");
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentSong target = this.target;
        // Reached on a second unbind(), since the first one nulls target on the line after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only views with fragment fields are nulled here. The five click-only views are never
        // stored on the fragment.
        target.rv_song = null;
        target.progressBar = null;
        target.tvCountSong = null;
        target.ivMutilSelected = null;
        target.ivSort = null;
        target.parentLayout = null;
        target.groupControl = null;
        target.tvNoSongs = null;
        target.ivPlayFrag = null;
        target.cbSelectAll = null;
        target.groupMultiBtn = null;

        // Listeners are cleared in the same order they were set, and each reference is dropped so
        // the binding no longer pins the views.
        cbSelectAllView.setOnClickListener(null);
        cbSelectAllView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        ivPlushView.setOnClickListener(null);
        ivPlushView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
