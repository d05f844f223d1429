/*
 * Gson model pairing a location id with its name; toString prints both fields.
 */
package survey;

import com.google.gson.annotations.SerializedName;

public class LocationItem{

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	@Override
	public String toString(){
		return 
			"LocationItem{" + 
			"name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
