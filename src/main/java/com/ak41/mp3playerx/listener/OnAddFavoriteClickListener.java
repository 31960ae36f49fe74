/*
 * Callback reporting a favorite item click by its index.
 */
package com.ak41.mp3playerx.listener;

public interface OnAddFavoriteClickListener {

    void onItemFavoriteClick(int index);

}
