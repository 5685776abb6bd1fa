/*
 * Keeps a one-table SQLite list of saved entries, each a numbered row with an image path and a
 * name. insertdata adds a row, and getImageName and getName each run the same full-table query and
 * return one column as a list of strings. Dropping and recreating the table clears it, both when
 * the schema version changes and on demand through ondelete.
 */
package mimerex.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "PASHTO_VIDEOES.db";
    public static final String TABLE_NAME = "WISHLIST";
    /**
     * UID is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out, as
     * insertdata does.
     */
    public static final String UID = "UID";
    public static final String IMG_PATH = "IMG_PATH";
    public static final String NAME = "NAME";
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "(" + UID + " INTEGER NOT NULL PRIMARY KEY ," + IMG_PATH + " text ," + NAME + " text  );";
    Context context;
    SQLiteDatabase db;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public long insertdata(String imgUrl, String name) {
        db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG_PATH, imgUrl);
        contentValues.put(NAME, name);
        // Returns the new row id, or -1 if the insert fails; repeated image and name pairs are
        // accepted because only UID is unique.
        return db.insert(TABLE_NAME, null, contentValues);
    }

    public ArrayList<String> getImageName() {
        ArrayList<String> nameLiist = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        db = getReadableDatabase();
        Cursor resultset = db.rawQuery(selectQuery, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {
                // The column is found by name, so the column order of SELECT * does not matter.
                nameLiist.add(resultset.getString(resultset.getColumnIndex(IMG_PATH)));
            }
        }
        resultset.close();
        return nameLiist;
    }

    public ArrayList<String> getName() {
        ArrayList<String> nameLiist = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        db = getReadableDatabase();
        Cursor resultset = db.rawQuery(selectQuery, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {
                nameLiist.add(resultset.getString(resultset.getColumnIndex(NAME)));
            }
        }
        resultset.close();
        return nameLiist;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change discards every saved row instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void ondelete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
