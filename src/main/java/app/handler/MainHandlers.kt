/*
 * Builds Handler instances for a looper, preferring asynchronous ones, and keeps a wrapped
 * main-looper one created at load time.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Any failure while building becomes null instead of an exception during initialization.
 */
private val mainHandler: BaseHandlerWrapper? = runCatching {
    HandlerWrapper(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // From API 28 the static factory is reached by reflection; below it, the three-argument
        // constructor is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync",
                Looper::class.java).invoke(null, looper) as Handler
        }

        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // The async constructor is not available; fall back to a plain handler
        }
    }

    return Handler(looper)
}
