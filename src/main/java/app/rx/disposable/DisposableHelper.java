package app.rx.disposable;

/** The readable name of the DisposableHelper {@link qe.b_2}. */
public class DisposableHelper extends qe.b_2 {
}
