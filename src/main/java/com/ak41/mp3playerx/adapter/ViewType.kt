/*
 * Int codes for the two row types of AdapterQueryFolder: 0 for folders and 1 for songs.
 */
package com.ak41.mp3playerx.adapter

enum class ViewType(val type: Int) {
    TYPE_FOLDER(0),
    TYPE_SONG(1)
}
