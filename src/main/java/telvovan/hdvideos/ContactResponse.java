/*
 * Gson model for JSON shaped as {"Contactlist":[{"list":"..."}]}; the dashboard turns each "list"
 * string into a menu entry.
 */
package telvovan.hdvideos;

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
