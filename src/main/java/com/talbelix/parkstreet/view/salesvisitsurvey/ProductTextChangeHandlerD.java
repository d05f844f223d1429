/*
 * Forwards text changes from a CanMeasureWithTextHolder row to answerListener as a string, with
 * the row position and the fixed value 0. ProductTextChangeHandlerE covers the same holder type
 * with 1.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerD extends Lambda implements Function4 {
    public ProductTextChangeHandlerD(
            ProductAdapter adapter,
            ProductAdapter.CanMeasureWithTextHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Unboxes the Function4 arguments and hands them to the typed overload, returning Unit.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // Only the text matters here; the three counts are dropped. String.valueOf turns a null
        // text into "null".
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.CanMeasureWithTextHolder holder;
}
