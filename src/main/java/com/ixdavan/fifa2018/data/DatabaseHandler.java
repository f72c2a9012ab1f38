/*
 * Stores pushed videos and links in one SQLite table and reads them back for the History list.
 * Each add, delete or read opens the database through the helper and calls close before returning,
 * so no connection is held between calls.
 */
package com.ixdavan.fifa2018.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdavan.fifa2018.models.History;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch history of pushed videos and links. Each row gets its own id from the table, whatever
 * id the History carries.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "fifa2018.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_HISTORY = "history";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getAllHistory reads by index, with id first, then video_id, image,
        // description, title and type.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, video_id TEXT, image TEXT, description TEXT, title TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only the first version so far.
    }

    public void addHistory(History history) {
        ContentValues values = new ContentValues();
        values.put("video_id", history.getVideoId());
        values.put("image", history.getImage());
        values.put("description", history.getDescription());
        values.put("title", history.getTitle());
        values.put("type", history.getType());
        getWritableDatabase().insert(TABLE_HISTORY, null, values);
        close();
    }

    public void deleteHistoryData(String videoId) {
        // Matches on video_id, not on the row id, so every row with that video id is removed,
        // including repeats of the same push.
        getWritableDatabase().delete(TABLE_HISTORY, "video_id = ?", new String[]{videoId});
        close();
    }

    /**
     * Newest first.
     */
    public List<History> getAllHistory() {
        List<History> historyList = new ArrayList<>();
        // Sorting on the autoincrement id puts the newest rows first, because ids only grow with
        // each insert.
        Cursor cursor = getReadableDatabase().query(TABLE_HISTORY, null, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            // Indexes follow the CREATE TABLE order; the History constructor takes its arguments
            // in that same order.
            historyList.add(new History(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        close();
        return historyList;
    }
}
