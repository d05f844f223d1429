package app.rx.disposable;

/** A name under which the app uses the DisposableHelper {@link qe.b_2} (dispose). */
public class Disposables extends qe.b_2 {
}
