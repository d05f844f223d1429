package app.provider;

import app.remote.AttachmentRepository;

/**
 * Gives the attachments repository (app.data.AttachmentRepository) its remote source, the
 * repository that makes the api/files calls.
 */
public class AttachmentProvider {
    public final AttachmentRepository remote;

    public AttachmentProvider(AttachmentRepository remote) {
        this.remote = remote;
    }

    public AttachmentRepository getRemote() {
        return remote;
    }
}
