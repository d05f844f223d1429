package com.google.firebase.encoders;

/** Minified name of Encoder, as app.encoding's configurators extend it. */
public interface a_2<T, C> extends Encoder<T, C> {
}
