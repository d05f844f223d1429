/*
 * A no-argument callback (super(0)) that shows the order fragment's progress dialog and then asks
 * its presenter to reload, so the dialog is up before the reload starts.
 */
package myorder;

import of.a_2;

import kotlin.jvm.internal.Lambda;

import com.talbelix.parkstreet.view.myorder.MyOrderFragment;

public final class MyOrderRetryAction extends Lambda implements a_2 {
    public final MyOrderFragment fragment;

    public MyOrderRetryAction(MyOrderFragment myOrderFragment) {
        super(0);
        this.fragment = myOrderFragment;
    }

    @Override
    public Object a() {
        this.fragment.showProgressDialog();
        this.fragment.getPresenter().reload();
        return if_.d_2.a;
    }
}
