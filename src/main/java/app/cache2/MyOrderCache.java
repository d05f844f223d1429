package app.cache2;

import myorder.MyOrderUiState;
import reactive.core.Observable;

/**
 * This interface defines methods to work with My Order file cache.
 */
public interface MyOrderCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved state.
     */
    void save(MyOrderUiState details);

    Observable<MyOrderUiState> get();
}
