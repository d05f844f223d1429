package androidx.fragment.app;

import android.view.View;

/**
 * A fragment transaction (BackStackRecord) under its short name: b / doAddOp = add, n = replace,
 * m = remove, d = addSharedElement, e / addToBackStack = addToBackStack, g = commit. The fields
 * b_4, c, d and e are the enter, exit, pop-enter and pop-exit animations of the ops added after
 * they are set.
 */
public class b_2 {

    public int b_4;
    public int c;
    public int d;
    public int e;

    private final FragmentTransaction transaction;

    public b_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    private FragmentTransaction withAnimations() {
        return transaction.setCustomAnimations(b_4, c, d, e);
    }

    public b_2 b(int containerViewId, Fragment fragment) {
        withAnimations().add(containerViewId, fragment);
        return this;
    }

    /** Adds the fragment with its tag; the callers pass opcmd 1, the add op. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        withAnimations().add(containerViewId, fragment, tag);
    }

    public b_2 n(int containerViewId, Fragment fragment) {
        withAnimations().replace(containerViewId, fragment);
        return this;
    }

    public b_2 m(Fragment fragment) {
        withAnimations().remove(fragment);
        return this;
    }

    public b_2 d(View sharedElement, String name) {
        transaction.addSharedElement(sharedElement, name);
        return this;
    }

    public b_2 e(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public b_2 addToBackStack(String name) {
        return e(name);
    }

    public int g() {
        return transaction.commit();
    }
}
