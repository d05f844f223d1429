package imageloading;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The same image loader as imageloader.ImageLoader: retriever = getRetriever.
 */
public class ImageLoaderProvider extends imageloader.ImageLoader {

    public static RequestManagerRetriever retriever(Context context) {
        return getRetriever(context);
    }
}
