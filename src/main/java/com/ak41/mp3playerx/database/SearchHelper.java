/*
 * Stores recent search keywords in a SQLite table with one row per keyword and its search time,
 * and reads them back newest first. addKeyWord inserts a keyword only if it is absent, and
 * updateKeyWord refreshes the time of an existing one. getList reads every row sorted by time and
 * then filters it in memory. Each method opens the database through the helper, so onCreate
 * creates the table on first use.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ak41.mp3playerx.data.model.Search;

import java.util.ArrayList;

public class SearchHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "SEARCH_DB";
    public static final String TABLE_NAME = "SEARCH";
    private String TAG = "MyDatabaseHelper";
    public static final String KEY_WORD = "KEY_WORD";
    /**
     * The search time is stored in the column named "PATH_SONG".
     */
    public static final String TIME_SEARCH = "PATH_SONG";

    /**
     * ORDER BY fragment that puts the latest time first; it matches sortOrder in getList.
     */
    public static final String SQL_QUERRY = TIME_SEARCH + " DESC ";

    public SearchHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because KEY_WORD is the primary key, each keyword appears at most once. The time is
        // stored as text and parsed back to a long in getList.
        String query = "CREATE TABLE IF NOT EXISTS SEARCH"
                +"("
                + KEY_WORD + " NVARCHAR PRIMARY KEY NOT NULL,"
                + TIME_SEARCH + " NVARCHAR"
                + ")";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void addKeyWord( Search s){
        SQLiteDatabase db = getWritableDatabase();

        String sql = "SELECT 1 FROM SEARCH WHERE KEY_WORD = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{s.getKeyWord()});

        // Inserts only when no row has this keyword, so a repeated keyword keeps its old time
        // until updateKeyWord is called.
        if (cursor.getCount() == 0){
            ContentValues values = new ContentValues();
            values.put(KEY_WORD, s.getKeyWord());
            values.put(TIME_SEARCH, s.getTimeSearch());
            db.insert(TABLE_NAME,null,values);
        }

        cursor.close();

    }

    public void deleteSearch(Search mSong) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_WORD + " = ?", new String[]{String.valueOf(mSong.getKeyWord())}); //selection args
        db.close();
    }

    public void updateKeyWord(Search search) {
        Log.i(TAG, "MyDatabaseHelper.addInstaDetail ... " + search.getKeyWord());

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TIME_SEARCH, search.getTimeSearch());
        // Matches by keyword and changes only the time; an absent keyword changes no rows and adds
        // none.
        db.update(TABLE_NAME, values, KEY_WORD + " = ?",
                new String[]{String.valueOf(search.getKeyWord())});
        db.close();
    }

    public int getSearchCount(){
        Log.i(TAG, "MyDatabaseHelper.getInstaCount ... ");

        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Each row is one distinct keyword, so this is the number of stored searches.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    public ArrayList<Search> getList(String txtSearch,boolean showAll ) {

        ArrayList<Search> bcList = new ArrayList<>();

        String[] columns = {
                KEY_WORD,
                TIME_SEARCH
        };
        String sortOrder =
                TIME_SEARCH + " DESC ";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(true,
                TABLE_NAME,   // The table to query
                columns,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder,               // The sort order
                null
        );

        try {
            if (cursor.moveToFirst()) {
                do {
                    Search s = new Search();
                    s.setKeyWord(cursor.getString(0));
                    // A null or non-numeric time throws here; the catch below ends the loop, and
                    // the rows read so far are still returned.
                    s.setTimeSearch(Long.parseLong(cursor.getString(1)));
                    // With showAll, every row is kept. Otherwise a row is kept only if its keyword
                    // contains txtSearch, case-sensitively: "rock" keeps "rock ballad" but drops
                    // "Rock".
                    if (showAll)
                        bcList.add(s);
                    else{
                        // With showAll false, an empty txtSearch yields an empty list.
                        if (!txtSearch.isEmpty()){
                            if (s.getKeyWord().contains(txtSearch))
                                bcList.add(s);
                        }
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.i(TAG, "MyDatabaseHelper.Search ... " + bcList);

        return bcList;
    }


}
