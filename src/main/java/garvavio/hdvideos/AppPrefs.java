/*
 * Wraps one private SharedPreferences file holding string values and one long under fixed keys.
 * Each setter writes through the shared editor and commits synchronously before returning. Each
 * getter reads straight from the preferences, so a value set by one instance is visible to any
 * other instance built on the same file.
 */
package garvavio.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String USER_PREFS = "USER_PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String IMG1 = "IMG1";
    public String NAME = "NAME";
    public String INTERESTRIAL = "INTERESTRIAL";
    public String INCR = "INCR";
    public String LIST = "LIST";
    public String TIMESTAMP = "TIMESTAMP";


    /**
     * The string getters return an empty string, not null, when the key was never written.
     */
    public String getIMG1() {
        return appSharedPref.getString(IMG1, "");
    }

    public void setIMG1(String videoId) {
        this.prefEditor.putString(IMG1, videoId).commit();
    }
    public String getNAME() {
        return appSharedPref.getString(NAME, "");
    }

    public void setNAME(String NAME) {
        this.prefEditor.putString(this.NAME, NAME).commit();
    }
    public String getINTERESTRIAL() {
        return appSharedPref.getString(INTERESTRIAL, "");
    }

    public void setINTERESTRIAL(String INTERESTRIAL) {
        this.prefEditor.putString(this.INTERESTRIAL, INTERESTRIAL).commit();
    }
    public String getINCR() {
        return appSharedPref.getString(INCR, "");
    }

    public void setINCR(String INCR) {
        this.prefEditor.putString(this.INCR, INCR).commit();
    }

    public String getLIST() {
        return appSharedPref.getString(LIST, "");
    }

    public void setLIST(String LIST) {
        this.prefEditor.putString(this.LIST, LIST).commit();
    }
    /**
     * An absent key yields -1, which callers can treat as never set.
     */
    public Long getTIMESTAMP() {
        return appSharedPref.getLong(TIMESTAMP, -1L);
    }

    /**
     * The Long is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void setTIMESTAMP(Long TIMESTAMP) {
        this.prefEditor.putLong(this.TIMESTAMP, TIMESTAMP).commit();
    }
}
