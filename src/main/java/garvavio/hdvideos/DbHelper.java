/*
 * Keeps one SQLite table of saved entries, each an image path and a name keyed by an integer id.
 * The open helper creates the table on first access. insertdata adds a row, getImageName and
 * getName each scan the whole table and return one column, and ondelete empties the table by
 * dropping and recreating it. Each call overwrites the db field.
 */
package garvavio.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MALAYALAM_VIDEOES.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "WISHLIST";
    public static final String IMG_PATH = "IMG_PATH";
    public static final String NAME = "NAME";
    public static final String UID = "UID";

    /**
     * UID is INTEGER PRIMARY KEY, so SQLite assigns it from the row id when an insert leaves it
     * out, as insertdata does.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + UID
            + " INTEGER NOT NULL PRIMARY KEY" + " ," + IMG_PATH + " text" + " ," + NAME + " text"
            + " " + " );";

    SQLiteDatabase db;
    Context context;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insertdata(String img_path, String name) {
        db = this.getWritableDatabase();
        /*** Creating content values ***/
        ContentValues cv = new ContentValues();
        cv.put(IMG_PATH, img_path);
        cv.put(NAME, name);
        return db.insert(TABLE_NAME, null, cv);
    }

    /**
     * Both list readers run the same unsorted SELECT, so the two lists they return are not tied
     * together by any key. An empty table gives an empty list.
     */
    public ArrayList<String> getImageName() {
        ArrayList<String> nameLiist = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        db = this.getReadableDatabase();
        Cursor resultset = db.rawQuery(selectQuery, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {
                String name = resultset.getString(resultset.getColumnIndex(IMG_PATH));
                nameLiist.add(name);
            }
            resultset.close();
        }
        return nameLiist;
    }


    public ArrayList<String> getName() {
        ArrayList<String> nameLiist = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        db = this.getReadableDatabase();
        Cursor resultset = db.rawQuery(selectQuery, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {
                String name = resultset.getString(resultset.getColumnIndex(NAME));
                nameLiist.add(name);
            }
            resultset.close();
        }
        return nameLiist;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Clears all rows by dropping the table and recreating it empty through onCreate.
     */
    public void ondelete()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
