/*
 * Forwards each text change in a SingleEditHolder row to answerListener as a string, with the
 * row's current position and the fixed value 0.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductTextChangeHandlerF extends Lambda implements Function4 {
    public ProductTextChangeHandlerF(
            ProductAdapter adapter,
            ProductAdapter.SingleEditHolder holder) {
        super(4);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * This is the generic Function4 form. It casts the text, unboxes the three numbers and always
     * returns Unit.
     */
    @Override
    public Object invoke(Object text, Object start, Object before, Object count) {
        this.invoke((CharSequence)text, ((Number)start).intValue(), ((Number)before).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(CharSequence text, int start, int before, int count) {
        // start, before and count go unused. A null text is sent as the string "null", and the
        // position is looked up on each call.
        this.adapter.answerListener.onAnswerChanged(String.valueOf(text), this.holder.getAdapterPosition(), 0);
    }

  public final ProductAdapter adapter;
  public final ProductAdapter.SingleEditHolder holder;
}
