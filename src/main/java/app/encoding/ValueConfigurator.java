/*
 * Like ObjectConfigurator, but binds a_2's second type argument to Firebase's ValueEncoderContext.
 */
package app.encoding;

public interface ValueConfigurator<T> extends com.google.firebase.encoders.a_2<T, com.google.firebase.encoders.ValueEncoderContext> {}
