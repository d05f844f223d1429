/*
 * Reports text edits from a CanMeasureWithTextHolder row to the adapter's answerListener with the
 * row's current position and the fixed value 1, which sets it apart from
 * ProductTextChangeHandlerD.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerE extends Lambda implements Function4 {
    public ProductTextChangeHandlerE(
            ProductAdapter adapter,
            ProductAdapter.CanMeasureWithTextHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * A ClassCastException or NullPointerException from these casts stops the change before it
     * reaches the listener.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // The holder's position is fetched per change, so it reflects the row's place at the
        // moment of the edit.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 1);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.CanMeasureWithTextHolder holder;
}
