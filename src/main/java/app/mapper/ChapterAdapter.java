package app.mapper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.feed.NamedOption;

public class ChapterAdapter extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    /**
     * The same Gson instance is exposed publicly and stored as converter.
     */
    public ChapterAdapter() {
        super(18);
        converter = gson;
    }

    /** The reply's options as the app's NamedOptions (same id and name); null gives an empty list. */
    public List<NamedOption> mapList(List<app.filter.model.NamedOption> options) {
        List<NamedOption> mapped = new ArrayList<>();
        if (options != null) {
            for (app.filter.model.NamedOption option : options) {
                mapped.add(mapPermissions(option));
            }
        }
        return mapped;
    }

    /** One reply option as the app's NamedOption, or null. */
    public NamedOption mapPermissions(app.filter.model.NamedOption option) {
        return option == null ? null : new NamedOption(option.getId(), option.getName());
    }
}
