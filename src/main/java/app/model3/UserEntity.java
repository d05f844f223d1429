/*
 * Record whose private fields each carry a k7.b_2 annotation with a snake_case string; only six
 * string fields have getters.
 */
package app.model3;

public class UserEntity {

    /**
     * entityKind, hasEditPermission and toolId are longs, so they default to 0 rather than null.
     */
    @k7.b_2("entity_kind")
    private long entityKind;

    @k7.b_2("has_edit_permission")
    private long hasEditPermission;

    @k7.b_2("first_name")
    private String firstName;

    @k7.b_2("email")
    private String email;

    @k7.b_2("permission_id")
    private String permissionId;

    @k7.b_2("person_image")
    private String personImage;

    @k7.b_2("entity_kind_name")
    private String entityKindName;

    @k7.b_2("username")
    private String username;

    @k7.b_2("tool_name")
    private String toolName;

    @k7.b_2("content")
    private String content;

    /**
     * The Java field is recordId while its annotation string is "id", and getRecordId returns it.
     */
    @k7.b_2("id")
    private String recordId;

    @k7.b_2("last_name")
    private String lastName;

    @k7.b_2("picture_filename")
    private String pictureFilename;

    @k7.b_2("tool_id")
    private long toolId;

    /**
     * Kept as a raw string; nothing in this class parses it into a date.
     */
    @k7.b_2("en_created_at")
    private String enCreatedAt;


    public String getContent() {
        return content;
    }

    public String getEnCreatedAt() {
        return enCreatedAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPermissionId() {
        return permissionId;
    }
}
