/*
 * Narrows the return of placeholder and error once more, so chains begun on an ImageRequestOptions
 * keep this type; each call still reaches RequestOptions.
 */
package imageoptions;

/**
 * The same request options as GlideRequestOptions.
 */
public class ImageRequestOptions extends GlideRequestOptions {

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    @Override
    public ImageRequestOptions error(int resourceId) {
        super.error(resourceId);
        return this;
    }
}
