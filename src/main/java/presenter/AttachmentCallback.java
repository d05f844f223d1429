package presenter;

/**
 * The screen an attachments row reports its delete and download taps to (AttachmentFragment).
 */
public interface AttachmentCallback {
}
