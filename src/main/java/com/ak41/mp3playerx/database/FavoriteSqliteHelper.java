/*
 * Defines the FAVORITE database at schema version 2: a playlist table with a row ID, FAVORITE_ID,
 * FAVORITE_NAME and an INDEX_POSITION column that orders every read.
 */
package com.ak41.mp3playerx.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteSqliteHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "FAVORITE_TABLE";
    public static final String DB_NAME = "FAVORITE";
    public static final String ID = "ID";
    public static final String FAVORITE_ID = "FAVORITE_ID";
    public static final String FAVORITE_NAME = "FAVORITE_NAME";
    public static final String DEFAULT_FAVORITE = "DEFAULT_FAVORITE";
    public static final String INDEX = "INDEX_POSITION";
    public static final String SQL_QUERRY = "SELECT * FROM " + TABLE_NAME + " ORDER BY "+INDEX;
    private static final String DATABASE_ALTER_TEAM_1 = "ALTER TABLE "
            + TABLE_NAME + " ADD COLUMN " + INDEX + " INTEGER";

    public FavoriteSqliteHelper(Context context){
        super(context,DB_NAME,null,2);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql_playlist = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+"(ID INTEGER PRIMARY KEY AUTOINCREMENT"
                +", "+FAVORITE_ID+" TEXT, "+FAVORITE_NAME+" NVARCHAR)";


        db.execSQL(sql_playlist);

        // A fresh install creates the version-1 columns and then runs the same ALTER as an
        // upgrade, so both paths end with the same schema.
        db.execSQL(DATABASE_ALTER_TEAM_1);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version-1 databases lack INDEX_POSITION. Their existing rows keep NULL there, which
        // SQLite sorts first in SQL_QUERRY's ascending order.
        if (oldVersion < 2) {
            db.execSQL(DATABASE_ALTER_TEAM_1);
        }
    }
}
