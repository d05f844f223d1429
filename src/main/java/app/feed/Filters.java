/*
 * Public-field filter choices: coded FilterOption entries plus NamedOption lists for states,
 * countries, carriers, ports and clients, each null until assigned.
 */
package app.feed;

import java.util.List;

public class Filters {

    public List<FilterOption> options;

    public List<NamedOption> states;
    public List<NamedOption> countries;
    public List<NamedOption> carriers;
    public List<NamedOption> ports;
    public List<NamedOption> clients;

    public static class FilterOption{

        public String code;

        public String name;

        public String description;
        public boolean active;
    }
}
