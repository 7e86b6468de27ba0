/*
 * Implements InputFilter by rebuilding the inserted range from its allowed characters only,
 * dropping any spans the typed text carried.
 */
package filters

import android.text.InputFilter
import android.text.Spanned

/** Keeps only the typed characters that are in [allowed] (RegisterVehicleActivity's plate fields). */
class AllowedCharactersFilter(private val allowed: CharArray) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        // Each character is checked by a linear scan of allowed, so with allowed "ABC" a typed
        // "aB1C" becomes "BC".
        for (i in start until end) if (source[i] in allowed) kept.append(source[i])
        // null keeps the input as typed when every character is allowed.
        return if (kept.length == end - start) null else kept
    }
}
