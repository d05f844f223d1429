package com.google.firebase.encoders;

/** Minified name of ValueEncoderContext. */
public interface c_2 extends ValueEncoderContext {
}
