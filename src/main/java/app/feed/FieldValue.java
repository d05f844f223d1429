/*
 * Holds one string on top of the base response; setData and setField both write the same field.
 */
package app.feed;

public class FieldValue extends BaseResponse {
    private String field;

    public FieldValue() {
    }


    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setData(String field) {
        this.field = field;
    }
}
