/*
 * Carries a version 17 database to version 18 by adding two playlist columns and three new tables.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationUtils {

    /**
     * Run this to migrating database from version 17 to version 18
     */
    fun migration17_18(database: SupportSQLiteDatabase) {
        // SQLite only lets ALTER TABLE add a NOT NULL column that has a default, so existing
        // playlists get 0 songs and an empty cover path.
        database.execSQL("ALTER TABLE `playlist_data_table` ADD COLUMN `numberSong` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `playlist_data_table` ADD COLUMN `coverImagePath` TEXT NOT NULL DEFAULT ''")

        // IF NOT EXISTS skips tables already present; the ALTER statements above have no such
        // guard and fail on a column that already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tags_edited_data_table` (`songPath` TEXT NOT NULL DEFAULT '', `songName` TEXT NOT NULL DEFAULT '',`artist` TEXT NOT NULL DEFAULT '', `album` TEXT NOT NULL DEFAULT '', `coverImagePath` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`songPath`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `folder_hide_data_table` (`folderPath` TEXT NOT NULL DEFAULT '', `folderName` TEXT NOT NULL DEFAULT '',`count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`folderPath`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `album_cover_data_table` (`albumId` TEXT NOT NULL DEFAULT '', `coverPath` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`albumId`))")
    }
}
