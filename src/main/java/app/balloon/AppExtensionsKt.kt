/*
 * Small helper extensions for rethrowing fatal JVM errors, non-negative remainders, screen size,
 * dp-to-pixel conversion, adding suppressed exceptions and styling a TextView from a TextForm.
 */
@file:JvmName("AppExtensionsKt")

package app.balloon

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.TextView
import com.skydoves.balloon.TextForm

fun Throwable.rethrowIfFatal() = when (this) {
    is VirtualMachineError -> throw this
    is ThreadDeath -> throw this
    is LinkageError -> throw this
    else -> {
    }
}

fun Int.positiveMod(divisor: Int): Int {
    // For a positive divisor the result lies in 0 until divisor: (-7).positiveMod(3) has rem -1,
    // and adding 3 gives 2.
    return rem(divisor).let { if (it < 0) it + divisor else it }
}

val Context.displaySize: Point
    get() {
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        return point
    }

fun Context.dp2Px(dp: Float): Float = resources.displayMetrics.run { density * dp }

@JvmName("dp2PxInt")
fun Context.dp2Px(dp: Int): Int = (resources.displayMetrics.density * dp).toInt()

fun Throwable.addSuppressedIfDistinct(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when given the throwable itself, so
    // that case is skipped.
    if (this !== exception) {
        addSuppressed(exception)
    }
}

fun TextView.applyTextForm(form: TextForm) {
    text = form.text
    textSize = form.textSize
    setTextColor(form.textColor)
    if (form.textTypeface != null) {
        setTypeface(form.textTypeface)
    } else {
        // Passing the current typeface keeps its family and applies only the style.
        setTypeface(typeface, form.textStyle)
    }
}
