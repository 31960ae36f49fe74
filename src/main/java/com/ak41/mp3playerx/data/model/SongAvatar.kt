/*
 * Maps a song path to an avatar, replacing null arguments with empty strings.
 */
package com.ak41.mp3playerx.data.model

class SongAvatar(songPath: String?, avatar: String?) {
    val songPath: String = songPath ?: ""
    val avatar: String = avatar ?: ""
}
