/*
 * Gson model for one survey: its id and name, the Questions object, lists of locations and
 * products, and an in_premise value kept as an int.
 */
package survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyData{

	@SerializedName("name")
	private String name;

	@SerializedName("questions")
	private Questions questions;

	@SerializedName("location")
	private List<LocationItem> location;

	@SerializedName("id")
	private int id;

	/**
	 * Numeric, so a JSON boolean here fails parsing.
	 */
	@SerializedName("in_premise")
	private int inPremise;

	@SerializedName("products")
	private List<ProductsItem> products;

	public int getInPremise(){
		return inPremise;
	}

	public List<LocationItem> getLocation(){
		return location;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}

	public Questions getQuestions(){
		return questions;
	}

	@Override
	public String toString(){
		// Calls toString on the nested Questions and on each list element through the lists' own
		// toString.
		return 
			"Data{" + 
			"name = '" + name + '\'' + 
			",questions = '" + questions + '\'' + 
			",location = '" + location + '\'' + 
			",id = '" + id + '\'' + 
			",in_premise = '" + inPremise + '\'' + 
			",products = '" + products + '\'' + 
			"}";
		}
}
