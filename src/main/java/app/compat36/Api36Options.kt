/*
 * Sets the pass-through-on-touch-outside flag on the given ActivityOptions through reflection, so
 * this code compiles without that method in the SDK.
 */
package app.compat36

import android.app.ActivityOptions

/**
 * Activity options of the in-app browser intent on API 36+. ActivityOptions.setAllowPassThroughOnTouchOutside is
 * newer than the SDK this app compiles against, so it is looked up at run time (only reached on API 36+).
 */
object Api36Options {
    @JvmStatic
    fun setBackgroundInteraction(options: ActivityOptions, allowed: Boolean) {
        // getMethod throws NoSuchMethodException when the running platform lacks the method. The
        // Boolean is boxed for invoke and unboxed to the primitive parameter.
        ActivityOptions::class.java.getMethod("setAllowPassThroughOnTouchOutside", Boolean::class.javaPrimitiveType)
            .invoke(options, allowed)
    }
}
