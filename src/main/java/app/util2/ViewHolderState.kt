/*
 * Gives the delayed task a nullable view to show again.
 */
package app.util2

import android.view.View

/** A screen part whose view a delayed task shows again (ActionRunnable kind 2, once the keyboard closes). */
interface ViewHolderState {
    val view: View?
}
