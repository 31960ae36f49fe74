/*
 * Callback for favorite rows: a click passes the item with its image and duration views, or a
 * more-options click passes the item alone.
 */
package com.ak41.mp3playerx.listener;

import android.widget.ImageView;
import android.widget.TextView;

import com.ak41.mp3playerx.data.model.Favorite;

public interface OnFavoriteClickListener {
    void onItemFavoriteClick(int index, Favorite mFavorite, ImageView favoriteImg, TextView timeDuration);

    void onMoreClick(int index, Favorite mFavorite);

}
