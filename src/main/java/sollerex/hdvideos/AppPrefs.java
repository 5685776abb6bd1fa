/*
 * Keeps the app's small shared settings in one private SharedPreferences file, with a string
 * getter and setter per key plus one long timestamp. Every setter writes through the single editor
 * made in the constructor and commits at once. A missing string key reads as "" and a missing
 * timestamp reads as -1. Other screens pass state through it, such as IMG1 carrying a video id to
 * youtube_activity.
 */
package sollerex.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

	
	public static final String USER_PREFS= "USER_PREFS";

	public SharedPreferences appSharedPref;
	/**
	 * Reused by every setter; commit() writes synchronously on the calling thread.
	 */
	public SharedPreferences.Editor prefEditor;

	public String IMG1 = "IMG1";
	public String NAME = "NAME";
	public String INTERESTRIAL = "INTERESTRIAL";
	public String INCR = "INCR";
	public String LIST = "LIST";
	public String TIMESTAMP = "TIMESTAMP";
	public AppPrefs(Context context){

		appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
		prefEditor = appSharedPref.edit();


	}

	//IMG1
	public String getIMG1() {
		return appSharedPref.getString(IMG1, "");
	}
	public void setIMG1(String videoId) {
		prefEditor.putString(IMG1, videoId).commit();
	}

	//NAME
	public String getNAME() {
		return appSharedPref.getString(NAME, "");
	}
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





	//TIMESTAMP
	public Long getTIMESTAMP() {
		return appSharedPref.getLong(TIMESTAMP, -1);
	}
	/**
	 * A null argument throws on unboxing to long.
	 */
	public void setTIMESTAMP(Long TIMESTAMP) {
		prefEditor.putLong(this.TIMESTAMP, TIMESTAMP).commit();
	}




}
