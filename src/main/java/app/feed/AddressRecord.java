package app.feed;

/**
 * hasDeletePermission defaults to false. No field here is required or checked.
 */
public class AddressRecord {

    public String createdAt;
    public String url;
    public String uploadId;
    public String permissionId;
    public String entityKindName;
    public String displayName;
    public boolean hasDeletePermission;

}
