/*
 * Gives the Gson field mapping for a JSON object whose "Contactlist" array holds objects with a
 * single string field "list"; both classes are Serializable.
 */
package velmebex.hdvideos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactResponse implements Serializable {

	@SerializedName("Contactlist")
	public ArrayList<Contact> ListArrayList = new ArrayList<>();

	public class Contact implements Serializable {

		@SerializedName("list")
		public String list;

	}
}
