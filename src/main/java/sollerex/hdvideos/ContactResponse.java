/*
 * Gson model for JSON whose "Contactlist" array holds objects with one "list" string each; the
 * dashboard shows those strings as menu entries.
 */
package sollerex.hdvideos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactResponse implements Serializable {

    @SerializedName("Contactlist")

    public ArrayList<Contact> ListArrayList =new ArrayList<>();
    public class Contact implements Serializable {

        @SerializedName("list")
        public String list;

    }



}
