/*
 * Wraps one private SharedPreferences file with typed getters and setters for six fixed keys: five
 * strings and one long. Every setter writes through the single editor made in the constructor and
 * commits straight away. Getters return an empty string, or -1 for the timestamp, when nothing is
 * stored. Android hands out the same preferences file for the same name, so separate AppPrefs
 * instances in the app read each other's values.
 */
package telvovan.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER_PREFS";

    public SharedPreferences appSharedPref;
    /**
     * Created once and shared by all setters, each of which commits at once, so no edit is left
     * pending between calls.
     */
    public SharedPreferences.Editor prefEditor;

/////////////////////////////////////// All Public Keys /////////////////////////////

    public String IMG1 = "IMG1";

    public String NAME = "NAME";

    public String INTERESTRIAL = "INTERESTRIAL";

    public String INCR = "INCR";

    public String LIST = "LIST";

    public String TIMESTAMP = "TIMESTAMP";


    public AppPrefs(Context context) {
        this.appSharedPref =
                context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }


    public String getIMG1() {
        return appSharedPref.getString(IMG1, "");
    }

    public void setIMG1(String videoId) {
        // commit() writes to disk synchronously and returns whether it worked; that result is
        // ignored here and in the other setters.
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

    public Long getTIMESTAMP() {
        // -1 stands for "never stored", because getLong needs a default.
        return appSharedPref.getLong(TIMESTAMP, -1);
    }

    public void setTIMESTAMP(Long TIMESTAMP) {
        // putLong takes a primitive, so the Long is unboxed and a null argument throws
        // NullPointerException.
        prefEditor.putLong(this.TIMESTAMP, TIMESTAMP).commit();
    }



}
