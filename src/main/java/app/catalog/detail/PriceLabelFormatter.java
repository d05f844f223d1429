/*
 * Turns one discount tier into a single text line. Its name is followed by its price, which is
 * parsed into an amount and then formatted as currency. DetailPresenterImpl.showDescription uses
 * the shared INSTANCE as the per-item transform when it joins the tiers with newlines.
 */
package app.catalog.detail;

import app.feed.MarketPlaceDetail;

import app.format.CurrencyFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Formats a discount tier as "name = price"
public final class PriceLabelFormatter extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final PriceLabelFormatter INSTANCE = new PriceLabelFormatter();

    public PriceLabelFormatter() {
        // Declares an arity of one for the Kotlin Lambda base.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        MarketPlaceDetail.DiscountTier priceDiscount = (MarketPlaceDetail.DiscountTier) t;

        return priceDiscount.name + " = " + CurrencyFormatter.format(CurrencyFormatter.toAmount(priceDiscount.price));
    }
}
