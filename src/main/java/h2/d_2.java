package h2;

import imageoptions.GlideRequestOptions;

/**
 * The request options under their short name: j = placeholder, f = error.
 */
public class d_2 extends GlideRequestOptions {

    public d_2 j(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    public d_2 f(int resourceId) {
        error(resourceId);
        return this;
    }
}
