/*
 * Reports text changes in a ThreeMeasureHolder row to answerListener with the row position and the
 * fixed value 2. This is the third of three handlers on that holder type, after G and H.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerI extends Lambda implements Function4 {
    public ProductTextChangeHandlerI(
            ProductAdapter adapter,
            ProductAdapter.ThreeMeasureHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * These casts throw on a wrongly typed or null number, before the typed overload runs.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // Each call reads the holder's current position, so edits after the row moves are reported
        // at its new place.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 2);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.ThreeMeasureHolder holder;
}
