/*
 * Gson model for a JSON object whose "Contactlist" array holds objects with a string "list" field;
 * fragment_dashboard reads its menu from it.
 */
package garvavio.hdvideos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactResponse implements Serializable {
    @SerializedName("Contactlist")
    public ArrayList<Contact> ListArrayList = new ArrayList<>();
    public class Contact implements Serializable{
        @SerializedName("list")
        public String list;
    }
}
