/*
 * Wraps one private SharedPreferences file named USER_PREFS, with a getter and a setter for each
 * key. Every setter writes through one shared Editor and commits synchronously, so the value is
 * stored by the time the call returns. The string getters return an empty string when a key is
 * absent, and getTIMESTAMP returns -1. IMG1 holds a video id, and INCR is a counter kept as text
 * by SyncTransactionService.
 */
package velmebex.hdvideos;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
	public static final String USER_PREFS = "USER_PREFS";
	public SharedPreferences appSharedPref;
	/**
	 * Created once and reused by every setter; each commit writes whatever edits are pending on
	 * it.
	 */
	public SharedPreferences.Editor prefEditor;
	public String RATE_INCR="RATE_INCR";
	public String IMG1="IMG1";
	public String NAME="NAME";
	public String INTERESTRIAL="INTERESTRIAL";
	public String INCR="INCR";
	public String LIST="LIST";
	public String TIMESTAMP="TIMESTAMP";


	public AppPrefs(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app.
		this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
		this.prefEditor = appSharedPref.edit();
	}
	/*getRATE_INCR */
	public String getRATE_INCR() {
		return appSharedPref.getString(RATE_INCR, "");
	}

	/*setRATE_INCR */
	public void setRATE_INCR(String RATE_INCR) {
		prefEditor.putString(this.RATE_INCR, RATE_INCR).commit();
	}

	/*getIMG1 */
	public String getIMG1() {
		return appSharedPref.getString(IMG1, "");
	}

	/*setIMG1 */
	public void setIMG1(String videoId) {
		prefEditor.putString(IMG1, videoId).commit();
	}

	/*getNAME */
	public String getNAME() {
		return appSharedPref.getString(NAME, "");
	}

	/*setNAME */
	public void setNAME(String NAME) {
		prefEditor.putString(this.NAME, NAME).commit();
	}

	/*getINTERESTRIAL */
	public String getINTERESTRIAL() {
		return appSharedPref.getString(INTERESTRIAL, "");
	}

	/*setINTERESTRIAL */
	public void setINTERESTRIAL(String INTERESTRIAL) {
		prefEditor.putString(this.INTERESTRIAL, INTERESTRIAL).commit();
	}

	/*getINCR */
	public String getINCR() {
		return appSharedPref.getString(INCR, "");
	}

	/*setINCR */
	public void setINCR(String INCR) {
		prefEditor.putString(this.INCR, INCR).commit();
	}

	/*getLIST */
	public String getLIST() {
		return appSharedPref.getString(LIST, "");
	}

	/*setLIST */
	public void setLIST(String LIST) {
		prefEditor.putString(this.LIST, LIST).commit();
	}

	/*getTIMESTAMP */
	public Long getTIMESTAMP() {
		// -1 stands for a timestamp that was never stored.
		return appSharedPref.getLong(TIMESTAMP, -1);
	}

	/*setTIMESTAMP */
	public void setTIMESTAMP(Long TIMESTAMP) {
		// The Long argument is unboxed by putLong, so passing null throws NullPointerException.
		prefEditor.putLong(this.TIMESTAMP, TIMESTAMP).commit();
	}
}
