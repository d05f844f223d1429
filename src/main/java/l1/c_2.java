package l1;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The image loader under its short name: e = with(context), c = the activity's retriever.
 */
public class c_2 extends imageloader.ImageLoader {

    public static RequestManager e(Context context) {
        return with(context);
    }

    public static RequestManagerRetriever c(FragmentActivity activity) {
        return getRetriever(activity);
    }
}
