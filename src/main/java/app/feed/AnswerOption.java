/*
 * Pairs an integer id with its text; both fields are public and mutable.
 */
package app.feed;

public class AnswerOption {
    public int id;
    public String text;

    public AnswerOption(int id, String text){
        this.id = id;
        this.text = text;
    }
}
