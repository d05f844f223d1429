/*
 * Passes every text change in a QuantityHolder row to the adapter's answerListener as a string,
 * with the row's current position and the fixed value 0.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerJ extends Lambda implements Function4 {
    public ProductTextChangeHandlerJ(
            ProductAdapter adapter,
            ProductAdapter.QuantityHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * This is the Function4 bridge. It unboxes the Number arguments, which must not be null, and
     * returns Unit.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // start, before and count are discarded. A null text is sent as "null", and the position
        // is looked up at call time.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.QuantityHolder holder;
}
