/*
 * Wraps a single public list of named options, null until assigned.
 */
package app.feed;

import java.util.List;

public class Holder {
    public List<NamedOption> items = null;
}
