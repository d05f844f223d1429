/*
 * Public-field container of Line entries, each with code, name, description and integer width and
 * height, plus option items and Holder settings.
 */
package app.feed;

import java.util.List;

public class Lines {

    public class Line {
        public String code;
        public String name;
        public String description;
        public int width;
        public int height;
    }

    public List<Line> lines = null;
    public List<NamedOption> items = null;
    public Holder settings;
}
