package imageoptions;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide RequestOptions whose placeholder and error setters keep this type.
 */
public class GlideRequestOptions extends RequestOptions {

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        super.error(resourceId);
        return this;
    }
}
