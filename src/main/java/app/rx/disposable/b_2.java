package app.rx.disposable;

/** The DisposableHelper {@link qe.b_2} under a second minified name. */
public class b_2 extends qe.b_2 {
}
