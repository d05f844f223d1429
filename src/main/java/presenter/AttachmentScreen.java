package presenter;

/**
 * The attachments screen: the callback its list rows report to.
 */
public interface AttachmentScreen extends AttachmentCallback {
}
