/*
 * Gson model wrapping a SurveyData under "data" with a hasError flag; it does not extend
 * ApiResponse, so it reads that flag itself.
 */
package survey;

import com.google.gson.annotations.SerializedName;

public class SurveyQuestionEntity{

	@SerializedName("data")
	private SurveyData data;

	@SerializedName("hasError")
	private boolean hasError;

	public SurveyData getData(){
		return data;
	}

	public boolean getHasError(){
		return hasError;
	}

	@Override
 	public String toString(){
		return 
			"SurveyQuestionEntity{" + 
			"data = '" + data + '\'' + 
			",hasError = '" + hasError + '\'' + 
			"}";
		}
}
