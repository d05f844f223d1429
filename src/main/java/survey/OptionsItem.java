/*
 * Gson model for one answer option of a survey question, with its own id, a unique id, a
 * svy_question_id and the option text; toString uses the JSON key names.
 */
package survey;

import com.google.gson.annotations.SerializedName;

public class OptionsItem{

	@SerializedName("unique_id")
	private int uniqueId;

	@SerializedName("svy_question_id")
	private int svyQuestionId;

	@SerializedName("id")
	private int id;

	@SerializedName("option")
	private String option;

	public int getId(){
		return id;
	}

	public String getOption(){
		return option;
	}

	@Override
	public String toString(){
		return 
			"OptionsItem{" + 
			"unique_id = '" + uniqueId + '\'' + 
			",svy_question_id = '" + svyQuestionId + '\'' + 
			",id = '" + id + '\'' + 
			",option = '" + option + '\'' + 
			"}";
		}
}
