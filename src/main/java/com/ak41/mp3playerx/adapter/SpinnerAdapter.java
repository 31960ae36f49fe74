/*
 * Feeds a spinner with one row per string, each row showing the text next to an icon chosen by
 * position from a fixed set of ten drawables.
 */
package com.ak41.mp3playerx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak41.mp3playerx.R;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflter;
    public ArrayList<String> item;
    /**
     * Icons are paired with items only by index, so item order has to follow the order of this
     * array.
     */
    public  int[] listIcon= {R.drawable.ic_normal,
            R.drawable.ic_classic,
            R.drawable.ic_dance, R.drawable.ic_flast, R.drawable.ic_folk,
            R.drawable.ic_heavy, R.drawable.ic_hiphop,
            R.drawable.ic_jazz, R.drawable.ic_pop, R.drawable.ic_rock
    };

    public SpinnerAdapter(Context applicationContext,  ArrayList<String> mitem) {
        this.context = applicationContext;
        this.item =mitem;
        inflter = (LayoutInflater.from(applicationContext));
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
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view passed in for reuse is ignored.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView);
        TextView names = (TextView) view.findViewById(R.id.textView);
        names.setText(item.get(position));
        // Positions beyond the icon list fall back to the first icon
        if (position<10){
            icon.setImageResource(listIcon[position]);
        }else {
            icon.setImageResource(listIcon[0]);
        }
        return view;
    }

}
