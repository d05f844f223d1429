/*
 * Forwards each text change from a TwoMeasureHolder row to answerListener with the row's current
 * position and the fixed value 0. No handler shown here sends another value for this holder type.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerK extends Lambda implements Function4 {
    public ProductTextChangeHandlerK(
            ProductAdapter adapter,
            ProductAdapter.TwoMeasureHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Casts and unboxes the untyped arguments and delegates to the typed form, which returns
     * nothing, so Unit is returned.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // The position is read per change, so it reflects where the row currently sits.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.TwoMeasureHolder holder;
}
