/*
 * Artist tag holder whose properties are never null, because null arguments become empty strings.
 */
package com.ak41.mp3playerx.data.model

class ArtistTags(artistID: String?, avatar: String?, artistName: String?) {
    val artistID: String = artistID ?: ""
    val avatar: String = avatar ?: ""
    val artistName: String = artistName ?: ""
}
