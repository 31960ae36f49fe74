package com.ak41.mp3playerx.ui.dialog

import android.content.Context
import android.provider.MediaStore

object FolderUtils {

    fun getParentID(context: Context, path: String): Int? {
        // bucket id of the folder at the given path, taken from an audio file directly inside it
        val selection =
            " " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + " AND " + MediaStore.Files.FileColumns.DATA + " LIKE ?"
        context.contentResolver?.query(
            MediaStore.Files.getContentUri("external"),
            null, selection, arrayOf("$path/%"), null
        ).use { cursor ->
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val actualPath =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_ID))
                    val subPath = actualPath.substring(0, actualPath.lastIndexOf("/"))

                    // check if id is imm. parent
                    if (subPath == path)
                        return id
                }
            }
        }
        return null
    }

}
