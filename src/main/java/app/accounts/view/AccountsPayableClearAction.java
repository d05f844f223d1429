/*
 * Kotlin no-argument lambda for the accounts payable screen: invoking it dismisses the fragment's
 * progress dialog, then asks the fragment's presenter to hide progress, and returns Unit.
 */
package app.accounts.view;

import com.talbelix.parkstreet.view.accountspayable.AccountsPayableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountsPayableClearAction extends Lambda implements Function0 {
    public final AccountsPayableFragment fragment;

    public AccountsPayableClearAction(AccountsPayableFragment accountsPayableFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = accountsPayableFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismissProgressDialog();
        this.fragment.getPresenter().hideProgress();
        return Unit.INSTANCE;
    }
}
