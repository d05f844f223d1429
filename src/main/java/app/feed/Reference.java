/*
 * Id, code and name; id is a primitive long, so it reads 0 until set.
 */
package app.feed;

public class Reference {

    public long id;
    public String code;
    public String name;
}
