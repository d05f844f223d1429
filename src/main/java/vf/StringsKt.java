package vf;

/**
 * Readable name of vf.f_2 (kotlin.text.StringsKt).
 */
public class StringsKt extends f_2 {
}
