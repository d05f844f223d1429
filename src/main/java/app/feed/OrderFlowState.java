/*
 * Holds the state of a multi-step question flow on top of BaseResponse: AnswerOption values in
 * numbered question slots, Tuple option lists for some numbers, product items, a location list, an
 * in-premise marker and a total question count. Each setter stores the reference it is given and
 * each getter returns it, with no validation or copying. The class keeps its own hasError field
 * and overrides the BaseResponse accessors to read and write it.
 */
package app.feed;

import java.util.List;

public class OrderFlowState extends BaseResponse {

    /**
     * Backs the overridden getHasError and setHasError, so error state read through this type
     * comes from this field.
     */
    private boolean hasError;
    /**
     * Held as an int, not a boolean; setInPremise stores any value unchanged, and the field reads
     * 0 until set.
     */
    private int inPremise;
    /**
     * Public and without accessors, so callers read and replace this list directly.
     */
    public List<LocationItem> locationList;
    /**
     * Numbered option lists; some numbers match question fields, but nothing in this class links
     * an option list to a question.
     */
    private List<app.feed.Tuple> options1;
    private List<app.feed.Tuple> options2;
    private List<app.feed.Tuple> options3;
    private List<app.feed.Tuple> options7;
    private List<app.feed.Tuple> options9;
    private List<ContactDetails> productItems;
    /**
     * Each answer slot is stored independently, and any question that was never set reads back as
     * null from its getter.
     */
    private AnswerOption question1;
    private AnswerOption question10;
    private AnswerOption question11;
    private AnswerOption question12;
    private AnswerOption question13;
    private AnswerOption question14;
    private AnswerOption question15;
    private AnswerOption question16;
    private AnswerOption question17;
    private AnswerOption question2;
    private AnswerOption question3;
    private AnswerOption question4;
    private AnswerOption question6;
    private AnswerOption question7;
    private AnswerOption question8;
    private AnswerOption question9;
    /**
     * A public count that callers set; it is not derived from the question fields, so it stays 0
     * until assigned even when question1 holds a value.
     */
    public int totalQuestions;

    public AnswerOption getQuestion8() {
        return this.question8;
    }

    public AnswerOption getQuestion9() {
        return this.question9;
    }

    public void setInPremise(int inPremise) {
        this.inPremise = inPremise;
    }

    public void setOptions1(List<app.feed.Tuple> options1) {
        this.options1 = options1;
    }

    public void setOptions2(List<app.feed.Tuple> options2) {
        this.options2 = options2;
    }

    public void setOptions3(List<app.feed.Tuple> options3) {
        this.options3 = options3;
    }

    public void setOptions7(List<app.feed.Tuple> options7) {
        this.options7 = options7;
    }

    public void setOptions9(List<app.feed.Tuple> options9) {
        this.options9 = options9;
    }

    public void setProductItems(List<ContactDetails> productItems) {
        this.productItems = productItems;
    }

    public void setQuestion1(AnswerOption question1) {
        this.question1 = question1;
    }

    public void setQuestion10(AnswerOption question10) {
        this.question10 = question10;
    }

    public void setQuestion11(AnswerOption question11) {
        this.question11 = question11;
    }

    public void setQuestion12(AnswerOption question12) {
        this.question12 = question12;
    }

    public void setQuestion13(AnswerOption question13) {
        this.question13 = question13;
    }

    public void setQuestion14(AnswerOption question14) {
        this.question14 = question14;
    }

    public void setQuestion15(AnswerOption question15) {
        this.question15 = question15;
    }

    public void setQuestion16(AnswerOption question16) {
        this.question16 = question16;
    }

    public void setQuestion17(AnswerOption question17) {
        this.question17 = question17;
    }

    public void setQuestion2(AnswerOption question2) {
        this.question2 = question2;
    }

    public void setQuestion3(AnswerOption question3) {
        this.question3 = question3;
    }

    public void setQuestion4(AnswerOption question4) {
        this.question4 = question4;
    }

    public void setQuestion6(AnswerOption question6) {
        this.question6 = question6;
    }

    public void setQuestion7(AnswerOption question7) {
        this.question7 = question7;
    }

    public void setQuestion8(AnswerOption question8) {
        this.question8 = question8;
    }

    public void setQuestion9(AnswerOption question9) {
        this.question9 = question9;
    }

    @Override
    public boolean getHasError() {
        return hasError;
    }

    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public int getInPremise() {
        return this.inPremise;
    }

    public List<app.feed.Tuple> getOptions1() {
        return this.options1;
    }

    public List<app.feed.Tuple> getOptions2() {
        return this.options2;
    }

    public List<app.feed.Tuple> getOptions7() {
        return this.options7;
    }

    public List<app.feed.Tuple> getOptions9() {
        return this.options9;
    }

    /**
     * Returns the stored list itself; edits made through it change this state.
     */
    public List<ContactDetails> getProductItems() {
        return this.productItems;
    }

    public AnswerOption getQuestion1() {
        return this.question1;
    }

    public AnswerOption getQuestion10() {
        return this.question10;
    }

    public AnswerOption getQuestion11() {
        return this.question11;
    }

    public AnswerOption getQuestion12() {
        return this.question12;
    }

    public AnswerOption getQuestion13() {
        return this.question13;
    }

    public AnswerOption getQuestion14() {
        return this.question14;
    }

    public AnswerOption getQuestion15() {
        return this.question15;
    }

    public AnswerOption getQuestion16() {
        return this.question16;
    }

    public AnswerOption getQuestion17() {
        return this.question17;
    }

    public AnswerOption getQuestion2() {
        return this.question2;
    }

    public AnswerOption getQuestion3() {
        return this.question3;
    }

    public AnswerOption getQuestion4() {
        return this.question4;
    }

    public AnswerOption getQuestion6() {
        return this.question6;
    }

    public AnswerOption getQuestion7() {
        return this.question7;
    }
}
