/*
 * SQLiteOpenHelper passing name, factory and version straight to the platform; onCreate and
 * onUpgrade do nothing, so the database gets no tables and a version change alters nothing.
 */
package com.garnorio.club.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite helper. The app keeps no tables yet.
 */
public class DBHandler extends SQLiteOpenHelper {

    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
