/*
 * Base holding a non-null upstream d_2<T> for an operator that is itself a d_2<R>; a null source
 * throws.
 */
package app.rx.operator;

import java.util.Objects;

import reactive.core.d_2;

public abstract class UpstreamOperator<T,R> extends d_2<R> {

    public final d_2<T> source;
    public UpstreamOperator(d_2<T> source) {
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }
}
