/*
 * Text-change callback that sends each edit to the adapter's answer listener as a string, with the
 * holder's current adapter position and the constant 1.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

/**
 * Forwards text changes of a product field to the adapter's answer listener.
 */
public final class ProductNameListener extends kotlin.jvm.internal.Lambda implements of.d_2 {
    public final ProductAdapter.TwoMeasureHolder this$1;
    public final ProductAdapter this$0;

    public ProductNameListener(ProductAdapter productAdapter, ProductAdapter.TwoMeasureHolder twoMeasureHolder) {
        super(4);
        this.this$0 = productAdapter;
        this.this$1 = twoMeasureHolder;
    }

    @Override
    public Object c(Object text, Object start, Object before, Object count) {
        CharSequence charSequence = (CharSequence) text;
        // The position is read on every change, so it follows row moves. It is passed on
        // unchecked, even when negative.
        this.this$0.answerListener.onAnswerChanged(String.valueOf(charSequence), this.this$1.getAdapterPosition(), 1);
        return if_.d_2.a;
    }
}
