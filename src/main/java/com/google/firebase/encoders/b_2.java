package com.google.firebase.encoders;

/** Minified name of ObjectEncoderContext. */
public interface b_2 extends ObjectEncoderContext {
}
