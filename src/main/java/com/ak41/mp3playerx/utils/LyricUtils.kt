package com.ak41.mp3playerx.utils

import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File

object LyricUtils {

    /** Writes the lyric into the tag of the audio file (saved when commit); false if the file takes no tag. */
    fun compressLyric(file: File, lyric: String, commit: Boolean): Boolean = try {
        val audioFile = AudioFileIO.read(file)
        audioFile.tagOrCreateAndSetDefault.setField(FieldKey.LYRICS, lyric)
        if (commit) audioFile.commit()
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
