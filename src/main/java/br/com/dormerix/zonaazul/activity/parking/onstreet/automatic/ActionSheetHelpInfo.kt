package br.com.dormerix.zonaazul.activity.parking.onstreet.automatic

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.listeners2.BaseActivity

/**
 * The help sheet of the automatic activation screens: the given text (or a default one) and a way
 * to the help centre of street parking.
 */
class ActionSheetHelpInfo(private val message: String? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Ajuda")
            .setMessage(message ?: "Dúvidas sobre a ativação automática? Fale com a gente na central de ajuda.")
            .setPositiveButton("Central de ajuda") { _, _ ->
                (activity as? BaseActivity)?.openHelpCenter("PUBLIC_PARKING", null)
            }
            .setNegativeButton("Fechar", null)
            .create()

    fun show(manager: FragmentManager) = show(manager, "ActionSheetHelpInfo")
}
