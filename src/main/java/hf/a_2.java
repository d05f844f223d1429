package hf;

/**
 * Marker interface kept from the minified build; it declares no members.
 */
public interface a_2 {
}
