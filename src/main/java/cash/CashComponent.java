package cash;

import com.talbelix.parkstreet.view.cash.CashView;

/** The cash report screens' component (DaggerCashComponent): it builds the list presenter. */
public interface CashComponent {
    CashView getPresenter();
}
