/*
 * Passes each text change in a ProductAdapter row to the adapter's answerListener as a string,
 * together with the row's current position and the fixed value 0.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerA extends Lambda implements Function4 {
    public ProductTextChangeHandlerA(
            ProductAdapter adapter,
            ProductAdapter.CanMeasureHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * This is the untyped Function4 entry point. A number argument that is null or of the wrong
     * type throws here, before anything reaches the listener.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // Only the text is used. The position is read on each call, so it follows a row that has
        // moved.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.CanMeasureHolder holder;
}
