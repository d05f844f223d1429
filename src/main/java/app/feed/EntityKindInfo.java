/*
 * Serializable holder of a kind id and two NamedOption lists, each starting empty rather than
 * null.
 */
package app.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntityKindInfo implements Serializable {

    private String kindId;

    /**
     * Getters hand out this same list object, so a caller's additions change this instance; a
     * setter given null replaces the empty default.
     */
    private List<NamedOption> classificationTypes = new ArrayList<>();

    private List<NamedOption> entityPermissions = new ArrayList<>();

    public List<NamedOption> getClassificationTypes() {
        return classificationTypes;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public String getKindId() {
        return kindId;
    }

    public void setClassificationTypes(List<NamedOption> l) {
        this.classificationTypes = l;
    }

    public void setEntityPermissions(List<NamedOption> l) {
        this.entityPermissions = l;
    }

    public void setKindId(String s) {
        this.kindId = s;
    }

}
