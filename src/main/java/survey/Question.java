/*
 * Gson model for one survey question: its text, a type id, a sequence number, the survey id and a
 * list of OptionsItem choices.
 */
package survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {

	@SerializedName("survey_id")
	private int surveyId;

	@SerializedName("sequence")
	private int sequence;

	@SerializedName("question")
	private String question;

	@SerializedName("type_id")
	private int typeId;

	@SerializedName("options")
	private List<OptionsItem> options;

	@SerializedName("id")
	private int id;

	public int getId(){
		return id;
	}

	public List<OptionsItem> getOptions(){
		return options;
	}

	public String getQuestion(){
		return question;
	}

	@Override
	public String toString(){
		return 
			"Question1{" + 
			"survey_id = '" + surveyId + '\'' + 
			",sequence = '" + sequence + '\'' + 
			",question = '" + question + '\'' + 
			",type_id = '" + typeId + '\'' + 
			",options = '" + options + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
