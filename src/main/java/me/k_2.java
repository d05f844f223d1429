package me;

/** Observable (RxJava 2) under its minified name; the operators are those of reactive.core.Observable. */
public abstract class k_2<T> extends reactive.core.Observable<T> {
}
