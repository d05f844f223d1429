/*
 * Code and label with child Code entries; toString shows the label.
 */
package app.feed;

import java.util.List;

public class Choice {

    public String code;
    public String label;
    public List<Code> children;

    @Override
    public String toString() {
        return label;
    }
}
