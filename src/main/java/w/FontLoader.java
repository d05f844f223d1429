package w;

/**
 * The same font loader as fonts.FontLoader.
 */
public class FontLoader extends fonts.FontLoader {
}
