/*
 * View holder for a grid cell. It looks up the thumbnail, the two text views and the pin and more
 * icons once, so binding code can set them without repeated view lookups.
 */
package com.ak41.mp3playerx.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;

public class GridHolder extends RecyclerView.ViewHolder {
    public ImageView img_thumb;
    public TextView tv_name_album;
    public TextView tv_count_song;
    public ImageView ivPin;
    public ImageView ivMore;

    public GridHolder(View itemView) {
        super(itemView);
        img_thumb = itemView.findViewById(R.id.img_thumb);
        // The album-name field is bound to the layout's tv_name id. findViewById returns null for
        // any id the inflated layout lacks.
        tv_name_album = itemView.findViewById(R.id.tv_name);
        tv_count_song = itemView.findViewById(R.id.tv_count_song);
        ivPin = itemView.findViewById(R.id.ivPin);
        ivMore = itemView.findViewById(R.id.ivMore);
    }
}
