/*
 * Keeps rows of image path and name in one SQLite table and reads each column back as its own
 * list. Both getters run the same unordered SELECT, so a caller that pairs their lists by index
 * depends on SQLite returning rows in the same order both times. A version change, or a call to
 * ondelete, drops and rebuilds the table, which loses every row.
 */
package telvovan.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    Context context;
    public static final String DATABASE_NAME = "MYANMAR_VIDEOES.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "WISHLIST";
    public static final String UID = "UID";
    public static final String IMG_PATH = "IMG_PATH";
    public static final String NAME = "NAME";


    /**
     * UID is an INTEGER PRIMARY KEY, so SQLite fills it in as the rowid when insertdata leaves it
     * out.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
            UID + " INTEGER NOT NULL PRIMARY KEY ," +
            IMG_PATH + " text ," +
            NAME + " text  " +
            ");";


    /**
     * Holds whichever database the last insert or query opened; each method reassigns it before
     * use.
     */
    SQLiteDatabase db;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    public long insertdata(String imgUrl, String name) {

        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG_PATH, imgUrl);
        contentValues.put(NAME, name);
        // Returns the new row's UID, or -1 if the insert failed.
        return db.insert(TABLE_NAME, null, contentValues);
    }


    public ArrayList<String> getImageName() {
        ArrayList<String> nameLiist = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_NAME;
        db = this.getReadableDatabase();
        Cursor resultset = db.rawQuery(query, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {
                // Looks the column up by name, so the result doesn't depend on the column order in
                // CREATE_TABLE.
                nameLiist.add(resultset.getString(resultset.getColumnIndex(IMG_PATH)));
            }
        }
        resultset.close();
        return nameLiist;
    }

    public ArrayList<String> getName() {
        ArrayList<String> nameLiist = new ArrayList<>();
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
        // Any version change drops all stored rows rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }


    /**
     * Empties the table by dropping and recreating it. The local db hides the field, so the field
     * keeps its earlier value.
     */
    public void ondelete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }
}
