/*
 * Screen that receives a loaded value of type T and exposes its Context.
 */
package presentation.base;

import android.content.Context;

public interface DataView<T> {
    void showData(T data);
    Context getContext();
}
