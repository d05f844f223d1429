package disposables;

/** The readable name of the CompositeDisposable {@link oe.b_2}: add = a, clear = d. */
public class DisposableSet extends oe.b_2 {
    public boolean add(oe.c_2 disposable) {
        return a(disposable);
    }

    public void clear() {
        d();
    }
}
