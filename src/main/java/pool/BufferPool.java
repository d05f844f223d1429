package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Glide's pool of reusable arrays (get a buffer of a size, put it back).
 */
public interface BufferPool extends ArrayPool {
}
