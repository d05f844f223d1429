package app.mapper;

import com.google.gson.Gson;

public class ExamAdapter extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    /**
     * The same Gson instance is exposed publicly and stored as converter.
     */
    public ExamAdapter() {
        super(18);
        converter = gson;
    }

}
