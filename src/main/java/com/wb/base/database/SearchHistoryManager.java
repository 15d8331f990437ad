/*
 * Keeps search keywords in an SQLite table where the keyword is the primary key and the time
 * orders the rows. Each insert replaces any row with the same keyword and then trims the table to
 * the MAX_COUNT newest rows, and reads return the rows newest first. One shared instance is used,
 * tied to the Application that is running when getInstance is called.
 */
package com.wb.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The search history in an SQLite table: one row per keyword, newest first. Searching a keyword
 * again moves it to the top; only the newest MAX_COUNT keywords are kept.
 */
public class SearchHistoryManager {

    public static final int MAX_COUNT = 10;
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "search_history";

    /**
     * Shared instance, rebuilt by getInstance when the running Application differs from the one it
     * was made with.
     */
    private static SearchHistoryManager sInstance;

    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    private SearchHistoryManager(Context context) {
        mContext = context;
        mHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Making the keyword the primary key lets a repeated search replace its old row
                // instead of adding a second one.
                db.execSQL("CREATE TABLE " + TABLE + " (keyword TEXT PRIMARY KEY, time INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SearchHistoryManager getInstance() {
        Context app;
        try {
            // The running Application is looked up through ActivityThread.currentApplication by
            // reflection, so callers pass no context; any failure of the lookup is rethrown as
            // IllegalStateException.
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new SearchHistoryManager(app);
        }
        return sInstance;
    }

    /** Stores the keyword with its time, replacing an older entry of the same keyword. */
    public void insertOrReplace(SearchHistory history) {
        if (history == null || history.getKeyword() == null) {
            return;
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("keyword", history.getKeyword());
        values.put("time", history.getTime());
        // CONFLICT_REPLACE swaps the old row for one with the new time, so a repeated keyword
        // moves to the top.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Trimming runs after every insert: with 10 rows stored, an 11th keyword removes the
        // oldest one.
        db.execSQL("DELETE FROM " + TABLE + " WHERE keyword NOT IN (SELECT keyword FROM " + TABLE
                + " ORDER BY time DESC LIMIT ?)", new Object[]{MAX_COUNT});
    }

    /** The stored keywords, newest first. */
    public ArrayList<SearchHistory> getSearchHistories() {
        ArrayList<SearchHistory> list = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE, new String[]{"time", "keyword"},
                null, null, null, null, "time DESC", String.valueOf(MAX_COUNT))) {
            while (c.moveToNext()) {
                list.add(new SearchHistory(c.getLong(0), c.getString(1)));
            }
        }
        return list;
    }

    public void deleteItem(SearchHistory history) {
        if (history == null) {
            return;
        }
        // Rows are matched by keyword only; the time in the argument is ignored.
        mHelper.getWritableDatabase().delete(TABLE, "keyword = ?", new String[]{history.getKeyword()});
    }

    public void deleteAll() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
    }
}
