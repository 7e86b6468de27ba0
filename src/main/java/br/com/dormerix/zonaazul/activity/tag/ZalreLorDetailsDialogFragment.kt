/*
 * Shows a toll tag dashboard as a plain alert. create() stores the dashboard in the fragment's
 * arguments under "DASHBOARD_EXTRA", and onCreateDialog reads it back and builds one labelled line
 * for each field the dashboard has.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.ZalreLorDashboard

/** The toll tag's details (serial number, status, provider and balance), opened from TagDashboardActivity's toolbar. */
class ZalreLorDetailsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val dashboard = arguments?.getParcelable<ZalreLorDashboard>("DASHBOARD_EXTRA")
        // A null dashboard or a null field drops that line. If nothing is present, the message is
        // empty and only the title and OK remain.
        val lines = listOfNotNull(
            dashboard?.tagSerialNumber?.let { "Número da tag: $it" },
            dashboard?.tagStatus?.let { "Situação: $it" },
            dashboard?.provider?.let { "Emissor: $it" },
            dashboard?.balance?.let { "Saldo: ${CurrencyFormatter.formatPrice(it)}" },
        )
        return AlertDialog.Builder(requireContext())
            .setTitle("Minha tag")
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton("OK", null)
            .create()
    }

    companion object {
        @JvmStatic
        fun create(dashboard: ZalreLorDashboard): ZalreLorDetailsDialogFragment =
            ZalreLorDetailsDialogFragment().apply {
                // Arguments are restored when the system recreates the fragment, so the dashboard
                // is kept there instead of in a field.
                arguments = Bundle().apply { putParcelable("DASHBOARD_EXTRA", dashboard) }
            }
    }
}
