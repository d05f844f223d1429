package androidx.fragment.app;

/**
 * The pager adapter of the tabbed screens under its short name: a FragmentStatePagerAdapter.
 */
public abstract class z_2 extends FragmentStatePagerAdapter {

    public z_2(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}
