/*
 * Opens or creates adview.db at schema version 1, holding one table of nine nullable text columns.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the adview table: nine text columns, read in order into AdConfig by the splash screen.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {

    public AdDatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first made, so a change to these columns never
        // reaches a database that already exists.
        db.execSQL("create table adview (column0 text, column1 text, column2 text, column3 text,"
                + " column4 text, column5 text, column6 text, column7 text, column8 text)");
    }

    /**
     * Empty, and the version stays 1, so an existing table is never altered.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
