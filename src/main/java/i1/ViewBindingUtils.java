package i1;

/**
 * Alias of i1.c_2 (butterknife.internal.Utils).
 */
public class ViewBindingUtils extends c_2 {
}
