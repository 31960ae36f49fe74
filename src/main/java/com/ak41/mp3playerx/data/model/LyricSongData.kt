/*
 * Room row holding one song's lyric text, keyed by the song's file path; the lyric may be null.
 */
package com.ak41.mp3playerx.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "song_lyric_data_table")
data class LyricSongData(
    @PrimaryKey
    val songPath: String,
    val songLyric: String?
)
