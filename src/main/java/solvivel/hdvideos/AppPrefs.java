/*
 * Wraps one private SharedPreferences file with a getter and setter for each stored value, keyed
 * by the string in the matching field. Every setter commits at once on the calling thread, so a
 * value set just before starting another component is already readable there.
 */
package solvivel.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER_PREFS";
    public String IMG1 = "IMG1";
    public String NAME = "NAME";
    public String INTERESTRIAL = "INTERESTRIAL";
    public String INCR = "INCR";
    public String LIST = "LIST";
    public String TIMESTAMP = "TIMESTAMP";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public AppPrefs(Context context) {
        // Each instance opens the same file, so values written through one are seen by the others.
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    //IMG1
    public String getIMG1() {
        // A missing string value comes back as an empty string, not null.
        return appSharedPref.getString(IMG1, "");
    }

    public void setIMG1(String videoId) {
        prefEditor.putString(IMG1, videoId).commit();
    }


    //NAME
    public String getNAME() {
        return appSharedPref.getString(NAME, "");
    }

    /**
     * The parameter shadows the key field, so this.NAME is the key and NAME the value; the other
     * setters follow the same pattern.
     */
    public void setNAME(String NAME) {
        prefEditor.putString(this.NAME, NAME).commit();
    }

    //INTERESTRIAL
    public String getINTERESTRIAL() {
        return appSharedPref.getString(INTERESTRIAL, "");
    }

    public void setINTERESTRIAL(String INTERESTRIAL) {
        prefEditor.putString(this.INTERESTRIAL, INTERESTRIAL).commit();
    }

    //INCR
    public String getINCR() {
        return appSharedPref.getString(INCR, "");
    }

    public void setINCR(String INCR) {
        prefEditor.putString(this.INCR, INCR).commit();
    }

    //LIST
    public String getLIST() {
        return appSharedPref.getString(LIST, "");
    }

    public void setLIST(String LIST) {
        prefEditor.putString(this.LIST, LIST).commit();
    }

    //timestamp
    public Long getTIMESTAMP() {
        // -1 means no timestamp has been stored.
        return appSharedPref.getLong(TIMESTAMP, -1);
    }

    public void setTIMESTAMP(Long TIMESTAMP) {
        prefEditor.putLong(this.TIMESTAMP, TIMESTAMP).commit();
    }

}
