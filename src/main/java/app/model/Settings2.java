/*
 * Upload settings with option lists for classification types and upload permissions, plus a nested
 * Permission that holds the default choice for each as a string.
 */
package app.model;

import app.filter.model.NamedOption;

import json.JsonKey;

import java.util.ArrayList;
import java.util.List;

public class Settings2 {

    /**
     * Starts as an empty list, so the getter returns a non-null list unless the field is later set
     * to null.
     */
    @JsonKey("classification_types")
    private List<NamedOption> classificationTypes = new ArrayList<>();

    @JsonKey("uploads_permissions")
    private List<NamedOption> uploadsPermissions = new ArrayList<>();

    /**
     * Has no initializer, so this stays null when the key is absent.
     */
    @JsonKey("defaults")
    private Permission defaults;

    /**
     * The defaults are plain strings, not NamedOption objects like the lists above.
     */
    public static class Permission {
        @JsonKey("classification_type")
        private String classificationType;

        @JsonKey("uploads_permissions")
        private String uploadsPermissions;

        public String getClassificationType() {
            return classificationType;
        }

        public String getUploadsPermissions() {
            return uploadsPermissions;
        }
    }


    public List<NamedOption> getClassificationTypes() {
        return classificationTypes;
    }

    public Permission getDefaults() {
        return defaults;
    }

    public List<NamedOption> getUploadsPermissions() {
        return uploadsPermissions;
    }
}
