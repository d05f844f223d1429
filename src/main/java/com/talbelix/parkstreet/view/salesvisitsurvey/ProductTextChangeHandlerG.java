/*
 * Sends text changes from a ThreeMeasureHolder row to answerListener with the row position and the
 * fixed value 0. ProductTextChangeHandlerH and ProductTextChangeHandlerI serve the same holder
 * type with 1 and 2.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerG extends Lambda implements Function4 {
    public ProductTextChangeHandlerG(
            ProductAdapter adapter,
            ProductAdapter.ThreeMeasureHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Unboxing a null number argument throws here, so nothing is reported for that call.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // The position is read when the text changes, not when the handler is built, so it tracks
        // a moved row.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.ThreeMeasureHolder holder;
}
