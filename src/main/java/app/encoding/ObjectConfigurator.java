/*
 * Fixes the second type argument of a_2 to Firebase's ObjectEncoderContext, leaving T open.
 */
package app.encoding;

public interface ObjectConfigurator<T> extends com.google.firebase.encoders.a_2<T, com.google.firebase.encoders.ObjectEncoderContext> {}
