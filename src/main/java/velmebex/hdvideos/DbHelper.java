/*
 * Keeps a SQLite table, WISHLIST, of favourite videos, where each insert adds one row holding
 * IMG_PATH and NAME text. getImageName and getName each run the same full-table query and return
 * one column as a list, in the order the cursor yields the rows. ondelete empties the table by
 * dropping and recreating it, and onUpgrade does the same when DATABASE_VERSION rises.
 */
package velmebex.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "PUNJABI_SONGS_VIDEOS.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "WISHLIST";
    public static final String UID = "UID";
    public static final String IMG_PATH = "IMG_PATH";
    public static final String NAME = "NAME";

    /**
     * An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserts that leave out UID get a
     * new key assigned automatically.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "(" + UID + " INTEGER NOT NULL PRIMARY KEY ," + IMG_PATH
            + " text ," + NAME + " text  );";
    /**
     * Reassigned on every call to the handle returned by getWritableDatabase or
     * getReadableDatabase.
     */
    SQLiteDatabase db;
    Context context;

    public DbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;


    }

    public long insertdata(String imgurl, String name) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(IMG_PATH, imgurl);
        contentValues.put(NAME, name);
        // insert returns the new row id, or -1 if the row could not be added.
        return db.insert(TABLE_NAME, null, contentValues);
    }


    public ArrayList<String> getImageName() {

        ArrayList<String> nameLiist = new ArrayList<String>();
        String query = "SELECT * FROM " + TABLE_NAME;
        db = getReadableDatabase();
        // Every column is selected, and the needed column is found by name with getColumnIndex, so
        // column order does not matter.
        Cursor resultset = db.rawQuery(query, null);

        if (resultset != null) {
            while (resultset.moveToNext()) {
                nameLiist.add(resultset.getString(resultset.getColumnIndex(IMG_PATH)));

            }
        }

        // The cursor is closed after the loop to release its window; the database handle stays
        // open.
        resultset.close();

        // return name
        return nameLiist;
    }
    public ArrayList<String> getName() {

        ArrayList<String> nameLiist = new ArrayList<String>();
        String query = "SELECT * FROM " + TABLE_NAME;
        db = getReadableDatabase();
        Cursor resultset = db.rawQuery(query, null);

        if (resultset != null) {
            while (resultset.moveToNext()) {
                nameLiist.add(resultset.getString(resultset.getColumnIndex(NAME)));

            }
        }

        resultset.close();

        // return name
        return nameLiist;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Raising DATABASE_VERSION drops every stored favourite before the table is recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }
    /**
     * Removes all favourites the same way onUpgrade does, by dropping the table and running
     * onCreate again.
     */
    public void ondelete(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
