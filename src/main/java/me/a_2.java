package me;

/** BackpressureStrategy (RxJava 2) under its minified name. */
public enum a_2 {
    LATEST
}
