/*
 * Data class of six nullable tag strings for one song path; equality compares all six.
 */
package com.ak41.mp3playerx.data.model

data class SongTags(
    val songPath: String?,
    val songTitle: String?,
    val albumID: String?,
    val albumName: String?,
    val artistID: String?,
    val artistName: String?
)
