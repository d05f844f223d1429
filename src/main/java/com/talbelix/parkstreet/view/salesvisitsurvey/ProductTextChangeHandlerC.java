/*
 * Sends each text change in a DiscountHolder row to the adapter's answerListener, with the row's
 * current position and the fixed value 0.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerC extends Lambda implements Function4 {
    public ProductTextChangeHandlerC(
            ProductAdapter adapter,
            ProductAdapter.DiscountHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * This untyped bridge throws on a null or non-numeric position argument, so callers must pass
     * boxed ints.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // The position comes from the holder at change time rather than at construction, so a
        // reused or moved holder reports where it is now.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.DiscountHolder holder;
}
