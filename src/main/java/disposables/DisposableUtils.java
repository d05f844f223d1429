package disposables;

/** A name under which the app uses the DisposableHelper {@link qe.b_2} (dispose). */
public class DisposableUtils extends qe.b_2 {
}
