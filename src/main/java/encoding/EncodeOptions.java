package encoding;

/**
 * Options for an encoder (none are read when a stream is copied to a file).
 */
public class EncodeOptions {
}
