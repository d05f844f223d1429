package loader;

/**
 * The same image loader as imageloader.ImageLoader.
 */
public class ImageLoader extends imageloader.ImageLoader {
}
