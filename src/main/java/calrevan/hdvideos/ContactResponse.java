/*
 * Gson model for JSON with a "Contactlist" array whose objects each carry one "list" string, which
 * the dashboard shows as menu entries.
 */
package calrevan.hdvideos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactResponse implements Serializable {

    @SerializedName("Contactlist")
    public ArrayList<Contact> ListArrayList = new ArrayList<Contact>();


    public class Contact implements Serializable
    {
        @SerializedName("list")
        public String list;
    }
}
