// App code of another version that R8 merged into app.dispatch.ActionRunnable: action 15 acts on a
// ProductBuyDialog with a confirm button and loading state. Nothing creates this action; moved here unchanged, and the
// file stays out of the build.
package app.dispatch

import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog

class ActionRunnableOtherVersion(
    val callback: Any?,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // Action 15 re-enables the confirm button and ends the dialog's loading state; any
            // other action does nothing, as the when has no else branch.
            15 -> {
                val dialog = callback as ProductBuyDialog
                dialog.binding.confirmButton.isEnabled = true
                dialog.setLoading(false)
            }
        }
    }
}
