package app.libraries;

/**
 * The user-agent string of the registered libraries (com.google.firebase.platforminfo.UserAgentPublisher).
 */
public interface UserAgentProvider extends com.google.firebase.platforminfo.UserAgentPublisher {
}
