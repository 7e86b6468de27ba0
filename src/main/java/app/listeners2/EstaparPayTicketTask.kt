package app.listeners2

import br.com.dormerix.zonaazul.activity.EstaparPayTicketActivity

// variant 0 shows the valet view, any other variant hides it
class EstaparPayTicketTask(val activity: EstaparPayTicketActivity, val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            // Variant 0 shows the valet view; every other value hides it.
            0 -> activity.binding.valetView.show()
            else -> activity.binding.valetView.hide()
        }
    }
}
