/*
 * Four-argument callback that ignores every argument and always returns null, shared as one
 * instance.
 */
package app.order;

public final class NullQuadFunction implements of.d_2<CharSequence, Integer, Integer, Integer, Object>
{
    @Override
    public final Object c(final CharSequence key, final Integer unusedCount1, final Integer unusedCount2, final Integer isCustom)
    {
        return null;
    }

    public static final NullQuadFunction INSTANCE = new NullQuadFunction();
}
