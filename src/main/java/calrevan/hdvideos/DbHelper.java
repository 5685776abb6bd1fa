/*
 * SQLite helper for a single WISHLIST table whose rows hold an image path and a name under an
 * integer UID. insertdata adds a row. getImageName and getName each scan the whole table and
 * return one column in row order, so the two lists line up by index if no row changes between the
 * calls. ondelete drops and recreates the table, which leaves it empty.
 */
package calrevan.hdvideos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "PERSIAN_VIDEOES.db";
    public static final int DATABASE_VERSION =1;
    public static final String UID = "UID";
    public static final String TABLE_NAME = "WISHLIST";
    public static final String IMG_PATH = "IMG_PATH";
    public static final String NAME = "NAME";
    /**
     * UID is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out, as
     * insertdata does.
     */
    public static final String CREATE_TABLE = "CREATE TABLE" + " " + TABLE_NAME + "(" + UID + " INTEGER NOT NULL PRIMARY KEY ," + IMG_PATH + " text ," + NAME + " text  );";

     Context context;
     SQLiteDatabase db;


    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
    }




    /**
     * Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert reports it.
     */
    public long insertdata(String imagePath ,String name){
        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(IMG_PATH, imagePath);
        contentValues.put(NAME, name);

        return db.insert(TABLE_NAME, null, contentValues);
    }


    public ArrayList <String> getImageName(){
        ArrayList <String> namelist = new  ArrayList <String>();
        String selectQuery = "SELECT * FROM "+ TABLE_NAME;
        db=this.getReadableDatabase();
        Cursor resultset = db.rawQuery(selectQuery, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {

                // The column is looked up by name, so the result does not depend on where IMG_PATH
                // sits in the table.
                String imgPath = resultset.getString(resultset.getColumnIndex(IMG_PATH));
                namelist.add(imgPath);

            }
        }
        resultset.close();
        return namelist;
    }

    public ArrayList <String> getName(){
        ArrayList <String> namelist = new  ArrayList <String>();
        String selectQuery = "SELECT * FROM "+ TABLE_NAME;
        db=this.getReadableDatabase();
        Cursor resultset = db.rawQuery(selectQuery, null);
        if (resultset != null) {
            while (resultset.moveToNext()) {


                String name = resultset.getString(resultset.getColumnIndex(NAME));
                namelist.add(name);

            }
        }
        resultset.close();
        return namelist;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * A change of version drops every stored row rather than migrating the rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void ondelete() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }
}
