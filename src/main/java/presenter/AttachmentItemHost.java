package presenter;

/**
 * The adapter an attachments row belongs to (AttachmentAdapter).
 */
public interface AttachmentItemHost {
}
