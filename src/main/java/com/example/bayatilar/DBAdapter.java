/*
 * Keeps at most one open connection in db, and every open first closes any earlier one. open must
 * run before getContact.
 */
package com.example.bayatilar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// Reads the bayatis from MyDB, the copy of the asset "mydb" that MainActivity makes; the tables come with it.
public class DBAdapter {

	static final String DATABASE_NAME = "MyDB";

	private final Context context;
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		this.context = ctx;
	}

	// Opens MyDB afresh, so that the connection reads the file as it is now.
	public DBAdapter open() {
		close();
		// If MyDB is absent, this creates an empty database with no contacts table, so the copy
		// must already be in place.
		db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DATABASE_NAME), null);
		return this;
	}

	public void close() {
		if (db != null) db.close();
		db = null;
	}

	// Columns: _id, name, email; the cursor stands on the row.
	public Cursor getContact(long rowId) {
		Cursor c = db.rawQuery("SELECT _id, name, email FROM contacts WHERE _id = ?", new String[] { String.valueOf(rowId) });
		c.moveToFirst();
		return c;
	}
}
