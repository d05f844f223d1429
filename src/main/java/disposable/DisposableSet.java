package disposable;

/** A name under which the app uses {@link disposables.DisposableSet}. */
public class DisposableSet extends disposables.DisposableSet {
}
