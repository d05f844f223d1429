/*
 * Gson model for a survey's questions, sent as a JSON object keyed "question-1" through
 * "question-17" rather than as an array. Each of the seventeen keys has its own Question field. A
 * missing key leaves its getter returning null, and any other key, such as "question-18", is
 * dropped.
 */
package survey;

import com.google.gson.annotations.SerializedName;

public class Questions{

	/**
	 * The hyphenated keys are not valid Java names, so every field needs SerializedName; field
	 * order does not matter to Gson, which matches by key.
	 */
	@SerializedName("question-1")
	private Question question1;

	@SerializedName("question-2")
	private Question question2;

	@SerializedName("question-5")
	private Question question5;

	@SerializedName("question-6")
	private Question question6;

	@SerializedName("question-3")
	private Question question3;

	@SerializedName("question-4")
	private Question question4;

	@SerializedName("question-9")
	private Question question9;

	@SerializedName("question-13")
	private Question question13;

	@SerializedName("question-12")
	private Question question12;

	@SerializedName("question-7")
	private Question question7;

	@SerializedName("question-15")
	private Question question15;

	@SerializedName("question-8")
	private Question question8;

	@SerializedName("question-14")
	private Question question14;

	@SerializedName("question-17")
	private Question question17;

	@SerializedName("question-16")
	private Question question16;

	@SerializedName("question-11")
	private Question question11;

	@SerializedName("question-10")
	private Question question10;

	/**
	 * The getters are ordered as strings sort (1, then 10 through 17, then 2 through 9), and each
	 * returns the field whose number is in its name; for example, getQuestion3 returns what came
	 * under "question-3".
	 */
	public Question getQuestion1(){
		return question1;
	}

	public Question getQuestion10(){
		return question10;
	}

	public Question getQuestion11(){
		return question11;
	}

	public Question getQuestion12(){
		return question12;
	}

	public Question getQuestion13(){
		return question13;
	}

	public Question getQuestion14(){
		return question14;
	}

	public Question getQuestion15(){
		return question15;
	}

	public Question getQuestion16(){
		return question16;
	}

	public Question getQuestion17(){
		return question17;
	}

	public Question getQuestion2(){
		return question2;
	}

	public Question getQuestion3(){
		return question3;
	}

	public Question getQuestion4(){
		return question4;
	}

	public Question getQuestion5(){
		return question5;
	}

	public Question getQuestion6(){
		return question6;
	}

	public Question getQuestion7(){
		return question7;
	}

	public Question getQuestion8(){
		return question8;
	}

	public Question getQuestion9(){
		return question9;
	}

	@Override
	public String toString(){
		// Prints the fields in declaration order, so the numbers appear out of sequence, and each
		// nested Question uses its own toString.
		return 
			"Questions{" + 
			"question-1 = '" + question1 + '\'' + 
			",question-2 = '" + question2 + '\'' + 
			",question-5 = '" + question5 + '\'' + 
			",question-6 = '" + question6 + '\'' + 
			",question-3 = '" + question3 + '\'' + 
			",question-4 = '" + question4 + '\'' + 
			",question-9 = '" + question9 + '\'' + 
			",question-13 = '" + question13 + '\'' + 
			",question-12 = '" + question12 + '\'' + 
			",question-7 = '" + question7 + '\'' + 
			",question-15 = '" + question15 + '\'' + 
			",question-8 = '" + question8 + '\'' + 
			",question-14 = '" + question14 + '\'' + 
			",question-17 = '" + question17 + '\'' + 
			",question-16 = '" + question16 + '\'' + 
			",question-11 = '" + question11 + '\'' + 
			",question-10 = '" + question10 + '\'' + 
			"}";
		}
}
