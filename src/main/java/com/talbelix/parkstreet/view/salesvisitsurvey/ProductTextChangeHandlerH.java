package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerH extends Lambda implements Function4 {
    public ProductTextChangeHandlerH(
            ProductAdapter adapter,
            ProductAdapter.ThreeMeasureHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Converts the untyped Function4 arguments to their real types and delegates, returning Unit.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // Only the text is passed on, as a string, and a null text becomes "null". The position is
        // taken fresh on every change.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 1);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.ThreeMeasureHolder holder;
}
