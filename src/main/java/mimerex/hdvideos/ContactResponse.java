/*
 * Gson model in which the JSON "Contactlist" array maps to a list of Contact objects, each holding
 * its "list" string.
 */
package mimerex.hdvideos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactResponse implements Serializable {

    @SerializedName("Contactlist")
    public ArrayList<Contact> ListArrayList = new ArrayList<Contact>();

    public class Contact implements Serializable {

        @SerializedName("list")
        public String list;
    }
}
