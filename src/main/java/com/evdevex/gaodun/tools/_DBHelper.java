/*
 * A SQLite helper, kept as a single process-wide instance, that stores one table of name/value
 * text pairs with name as the primary key. setQQFace and getQQFace each call open() first. open()
 * lazily opens the writable database, or reopens it if it was closed, and keeps it in db. Raising
 * DB_VERSION runs onUpgrade, which drops the table with all its rows and creates it again.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：QQ 表情名称与图片名的对应表
 */
public class _DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "gaodun.db";
	private static final int DB_VERSION = 1;
	private static final String TABLE_QQFACE = "qqface";
	private static _DBHelper instance;
	private SQLiteDatabase db;

	private _DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static synchronized _DBHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so the singleton does not hold an Activity.
			instance = new _DBHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_QQFACE + " (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade discards every stored pair rather than migrating them.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QQFACE);
		onCreate(db);
	}

	/** 打开可写数据库 */
	public synchronized void open() {
		// Synchronized so that concurrent callers do not open the database twice.
		if (db == null || !db.isOpen()) {
			db = getWritableDatabase();
		}
	}

	public void setQQFace(String name, String value) {
		open();
		// Because name is the primary key, writing an existing name replaces its value, so each
		// name has at most one row. Values are bound as arguments, not concatenated into the SQL.
		db.execSQL("INSERT OR REPLACE INTO " + TABLE_QQFACE + " (name, value) VALUES (?, ?)",
				new Object[] { name, value });
	}

	/** 表情名对应的值，没有时 null */
	public String getQQFace(String name) {
		open();
		Cursor cursor = db.rawQuery("SELECT value FROM " + TABLE_QQFACE + " WHERE name = ?",
				new String[] { name == null ? "" : name });
		try {
			// Only the first row is read; the primary key allows at most one.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
