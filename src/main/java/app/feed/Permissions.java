/*
 * Holds four independent boolean rights, create, view, edit and delete, each false until set.
 * Nothing here links them, so edit can be true while view is false, for instance. Code that needs
 * one right to imply another has to check both itself.
 */
package app.feed;

import java.io.Serializable;

public class Permissions implements Serializable {

    private boolean editPermission;
    private boolean viewPermission;
    private boolean deletePermission;
    private boolean createPermission;

    public boolean isCreatePermission() {
        return createPermission;
    }

    public boolean isDeletePermission() {
        return deletePermission;
    }

    public boolean isEditPermission() {
        return editPermission;
    }

    public boolean isViewPermission() {
        return viewPermission;
    }

    public void setCreatePermission(boolean createPermission) {
        this.createPermission = createPermission;
    }

    public void setDeletePermission(boolean deletePermission) {
        this.deletePermission = deletePermission;
    }

    public void setEditPermission(boolean editPermission) {
        this.editPermission = editPermission;
    }

    public void setViewPermission(boolean viewPermission) {
        this.viewPermission = viewPermission;
    }
}
