// Stand-in for the thoughtbot expandable-recyclerview library (not served by any registry here):
// an expandable group (minified name a_2) with its title (name) and its items.
package he;

import java.util.List;

public class a_2<T> {
    public final String name;
    public final List<T> items;

    public a_2(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }
}
