/*
 * Wraps one private SharedPreferences file with typed getters and setters for a few string keys
 * and one long timestamp. Each setter writes through the single editor made in the constructor and
 * commits synchronously, so the value is on disk before the call returns. The string getters
 * return an empty string for a key that was never written, and callers such as the sync service
 * and the dashboard treat that as unset.
 */
package calrevan.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String USER_PREFS = "USER_PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * The editor is created once and shared by every setter, and each commit applies whatever
     * edits are pending on it.
     */
    public AppPrefs(Context mContext) {
        this.appSharedPref = mContext.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String IMG1 = "IMG1";

    public String getIMG1() {
        return appSharedPref.getString(IMG1, "");
    }

    public void setIMG1(String videoId) {
        prefEditor.putString(IMG1, videoId).commit();
    }

        public String NAME = "NAME";
    public String getNAME() {
        return appSharedPref.getString(NAME, "");
    }
    public void setNAME(String NAME) {
        prefEditor.putString(this.NAME,NAME).commit();

    }
    public String INTERESTRIAL = "INTERESTRIAL";
    public String getINTERESTRIAL() {
        return appSharedPref.getString(INTERESTRIAL, "");
    }
    public void setINTERESTRIAL(String INTERESTRIAL) {
        prefEditor.putString(this.INTERESTRIAL,INTERESTRIAL).commit();

    }

    public String INCR = "INCR";
    public String getINCR() {
        return appSharedPref.getString(INCR, "");
    }
    public void setINCR(String INCR) {
        prefEditor.putString(this.INCR,INCR).commit();

    }
    public String LIST = "LIST";
    public String getLIST() {
        return appSharedPref.getString(LIST, "");
    }
    public void setLIST(String LIST) {
        prefEditor.putString(this.LIST,LIST).commit();

    }

    public String TIMESTAMP = "TIMESTAMP";
    /**
     * Returns -1 when no timestamp has been stored yet.
     */
    public Long getTIMESTAMP() {
        return appSharedPref.getLong(TIMESTAMP,-1);
    }

    public void setTIMESTAMP(Long __timeStamp) {
        prefEditor.putLong(TIMESTAMP,__timeStamp).commit();
    }
}
