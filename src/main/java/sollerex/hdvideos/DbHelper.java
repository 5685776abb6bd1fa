/*
 * Keeps favourites in one SQLite table whose rows hold an image path or video id and a name. The
 * table is created on first open, and onUpgrade and ondelete both drop and recreate it, losing
 * every row. insertdata adds a row, while getImageName and getName each scan the whole table with
 * the same unordered SELECT and return one column.
 */
package sollerex.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "NEPALI_VIDEOES.db";

    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "WISHLIST";

    Context context;

    public static final String UID = "UID";
    public static final String IMG_PATH = "IMG_PATH";
    public static final String NAME = "NAME";

    /**
     * UID is an INTEGER PRIMARY KEY, so SQLite fills it from the rowid when insertdata leaves it
     * out, giving every insert a new row.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE "+ TABLE_NAME+"("+UID+" INTEGER NOT NULL PRIMARY KEY "+"," +
                IMG_PATH + " text "+ "," +
                NAME + " text "+
                " );";

    /**
     * Reassigned by each query or insert method to whichever database handle it opened.
     */
    SQLiteDatabase db;
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
     */
    public long insertdata(String imgUrl, String name){

        db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG_PATH,imgUrl);
        contentValues.put(NAME,name);
        return db.insert(TABLE_NAME, null, contentValues);
    }



    public ArrayList<String> getImageName(){
        ArrayList<String> nameLiist = new ArrayList<>();
        String query = "SELECT * FROM " +TABLE_NAME;
        db = getReadableDatabase();
        Cursor resultset = db.rawQuery(query,null);
        if(resultset!=null){
            while (resultset.moveToNext()) {
                nameLiist.add(resultset.getString(resultset.getColumnIndex(IMG_PATH)));
            }
        }
        resultset.close();
        return nameLiist;
    }

    public ArrayList<String> getName(){
        ArrayList<String> nameLiist = new ArrayList<>();
        String query = "SELECT * FROM " +TABLE_NAME;
        db = getReadableDatabase();
        Cursor resultset = db.rawQuery(query,null);
        if(resultset!=null){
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
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change discards all stored favourites rather than migrating them.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Clears all favourites by dropping and recreating the table.
     */
    public void ondelete(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }


}
