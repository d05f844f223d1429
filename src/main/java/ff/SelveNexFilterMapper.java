package ff;

/** MAPPER: the identity function (Functions.identity), which hands each value on unchanged. */
public final class SelveNexFilterMapper {
    @SuppressWarnings("rawtypes")
    public static final pe.c_2 MAPPER = v -> v;
}
