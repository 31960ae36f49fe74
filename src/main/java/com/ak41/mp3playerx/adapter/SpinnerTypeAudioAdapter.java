/*
 * Feeds a list of strings to a spinner, one custom_spinner_items row per string, reusing row
 * views.
 */
package com.ak41.mp3playerx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ak41.mp3playerx.R;

import java.util.ArrayList;

public class SpinnerTypeAudioAdapter extends BaseAdapter {
    private final LayoutInflater inflter;
    /**
     * The caller's list, used as given.
     */
    private final ArrayList<String> item;

    public SpinnerTypeAudioAdapter(Context context, ArrayList<String> mitem) {
        this.item = mitem;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Each item's id is its position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused, and a new row is inflated only when none is given.
        if (view == null) view = inflter.inflate(R.layout.custom_spinner_items, viewGroup, false);
        ((TextView) view.findViewById(R.id.textView)).setText(item.get(position));
        return view;
    }
}
