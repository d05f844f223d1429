package bindings;

/**
 * Alias of i1.c_2 (butterknife.internal.Utils).
 */
public class BindingUtils extends i1.c_2 {
}
