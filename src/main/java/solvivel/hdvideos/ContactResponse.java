/*
 * Data holder that Gson fills from JSON: the Contactlist array becomes a list of Contact objects,
 * each carrying one list string.
 */
package solvivel.hdvideos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactResponse implements Serializable{

@SerializedName("Contactlist")
public ArrayList<Contact> ListArrayList = new ArrayList<Contact>();


 public class Contact implements Serializable
{
@SerializedName("list")
public String list;
 }
}
