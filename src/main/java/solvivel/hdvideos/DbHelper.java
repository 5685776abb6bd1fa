/*
 * Keeps a single SQLite table of favourite videos, each row holding a generated id, an image path
 * or video id, and a name. insertdata adds a row, and the two getters each read one column of
 * every row into a list using the same query. onUpgrade and ondelete both drop and recreate the
 * table, which removes every saved row.
 */
package solvivel.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    SQLiteDatabase db;
    Context context;
    public final static String UID = "UID";
    public final static String IMG_PATH = "IMG_PATH";

    public final static String NAME = "NAME";

    public final static String TABLE_NAME = "WISHLIST";

    /**
     * UID is an INTEGER PRIMARY KEY, so SQLite fills it from the row id when an insert leaves it
     * out.
     */
    public final static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + UID + " INTEGER NOT NULL PRIMARY KEY ," + IMG_PATH
            + " text ," + NAME + " text  );";
    public final static String DATABASE_NAME = "MARATHI_VIDEOES.db";

    public final static int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public long insertdata(String imgUrl, String name) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DbHelper.IMG_PATH, imgUrl);
        contentValues.put(DbHelper.NAME, name);
        // Returns the new row id, or -1 if the insert fails.
        return db.insert(TABLE_NAME, null, contentValues);
    }

    public ArrayList<String> getImageName() {
        ArrayList<String> nameLiist = new ArrayList<String>();
        String query = "SELECT * FROM " + TABLE_NAME;
        db = this.getReadableDatabase();
        Cursor resultset = db.rawQuery(query, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {
                // The column is found by name, so this keeps working if the column order in
                // CREATE_TABLE changes.
                nameLiist.add(resultset.getString(resultset.getColumnIndex(IMG_PATH)));
            }
        }

        resultset.close();
        return nameLiist;
    }

    public ArrayList<String> getName() {
        ArrayList<String> nameLiist = new ArrayList<String>();
        String query = "SELECT * FROM " + TABLE_NAME;
        db = this.getReadableDatabase();
        Cursor resultset = db.rawQuery(query, null);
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
        // Raising DATABASE_VERSION therefore deletes all stored favourites.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        this.onCreate(db);
    }

    public void ondelete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        this.onCreate(db);
    }
}
