/*
 * Album tag holder whose properties are never null, because null arguments become empty strings.
 */
package com.ak41.mp3playerx.data.model

class AlbumTags(albumID: String?, avatar: String?, albumName: String?) {
    val albumID: String = albumID ?: ""
    val avatar: String = avatar ?: ""
    val albumName: String = albumName ?: ""
}
