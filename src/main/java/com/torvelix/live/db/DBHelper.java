/*
 * Opens the app's SQLite database and creates the music table when the database file does not yet
 * exist.
 */
package com.torvelix.live.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "live.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {//创建数据库表
        // Each row gets an autoincrementing _id key, and IF NOT EXISTS keeps a repeated run from
        // failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS music(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "songname VARCHAR, songid INTEGER, artistname VARCHAR, use INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
