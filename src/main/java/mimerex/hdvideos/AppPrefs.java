/*
 * Wraps one private SharedPreferences file as named string and long values, each stored under the
 * key held in its matching field. The constructor opens the file and one editor that all setters
 * share. Each setter commits at once, so the value is on disk when the setter returns and any
 * other instance opened on the same file reads it.
 */
package mimerex.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String USER_PREFS = "USER_PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * Key names for the stored values; each string getter returns an empty string for a key that
     * was never written.
     */
    public String IMG1 = "IMG1";
    public String NAME = "NAME";
    public String INTERESTRIAL = "INTERESTRIAL";
    public String INCR = "INCR";
    public String LIST = "LIST";
    public String TIMESTAMP = "TIMESTAMP";

    public AppPrefs(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getIMG1() {
        return appSharedPref.getString(IMG1, "");
    }

    public void setIMG1(String videoId) {
        prefEditor.putString(IMG1, videoId).commit();
    }

    public String getNAME() {
        return appSharedPref.getString(NAME, "");
    }

    public void setNAME(String NAME) {
        prefEditor.putString(this.NAME, NAME).commit();
    }

    public String getINTERESTRIAL() {
        return appSharedPref.getString(INTERESTRIAL, "");
    }

    public void setINTERESTRIAL(String INTERESTRIAL) {
        prefEditor.putString(this.INTERESTRIAL, INTERESTRIAL).commit();
    }

    public String getINCR() {
        return appSharedPref.getString(INCR, "");
    }

    public void setINCR(String INCR) {
        prefEditor.putString(this.INCR, INCR).commit();
    }

    public String getLIST() {
        return appSharedPref.getString(LIST, "");
    }

    public void setLIST(String LIST) {
        prefEditor.putString(this.LIST, LIST).commit();
    }

    /**
     * -1 is returned when no timestamp has been stored yet.
     */
    public Long getTIMESTAMP() {
        return appSharedPref.getLong(TIMESTAMP, -1);
    }

    public void setTIMESTAMP(Long TIMESTAMP) {
        prefEditor.putLong(this.TIMESTAMP, TIMESTAMP).commit();
    }
}
