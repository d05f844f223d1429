package oe;

/**
 * CompositeDisposable (RxJava 2) under its minified name: collects the subscriptions of a use case.
 * a = add, d = clear, dispose; e is true once disposed. The handles are kept in the tree's
 * ListCompositeDisposable (qe.d_2).
 */
public class b_2 implements c_2 {
    public volatile boolean e;
    public qe.d_2 set = new qe.d_2();

    /** Adds a handle; once disposed, the handle is disposed instead and false returned. */
    public boolean a(c_2 disposable) {
        if (e) {
            disposable.dispose();
            return false;
        }
        return set.a(disposable);
    }

    /** Disposes every handle added so far; handles added later are kept. */
    public void d() {
        if (e) {
            return;
        }
        qe.d_2 old;
        synchronized (this) {
            old = set;
            set = new qe.d_2();
        }
        old.dispose();
    }

    @Override
    public void dispose() {
        if (e) {
            return;
        }
        qe.d_2 current;
        synchronized (this) {
            e = true;
            current = set;
        }
        current.dispose();
    }
}
