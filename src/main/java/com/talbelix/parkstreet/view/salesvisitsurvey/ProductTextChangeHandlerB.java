/*
 * Reports text edits from a CanMeasureHolder row to answerListener with the row position and the
 * fixed value 1. It differs from ProductTextChangeHandlerA only in that constant.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerB extends Lambda implements Function4 {
    public ProductTextChangeHandlerB(
            ProductAdapter adapter,
            ProductAdapter.CanMeasureHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Casts and unboxes the four arguments, then returns Unit because Function4 must return an
     * object.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // start, before and count are ignored. A null text reaches the listener as the four-letter
        // string "null".
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 1);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.CanMeasureHolder holder;
}
