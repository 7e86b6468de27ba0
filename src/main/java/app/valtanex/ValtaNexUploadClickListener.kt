/*
 * Fills activity.adapter with a list of GenericItem choices and shows it on the upload screen. The
 * contents depend on actionId. Id 0 offers the sources for a new file. Any other id offers actions
 * on the file already chosen.
 */
package app.valtanex

import android.view.View
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.model.GenericItem
import br.com.jalravo.ftz.R

class ValtaNexUploadClickListener(
    val activity: ValtaNexUploadActivity,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (actionId == 0) {
            // For a field with ref "camera_front", the list is skipped and the front camera option
            // is chosen at once.
            if (activity.currentField?.ref == "camera_front") {
                activity.onOptionSelected("CAMERA_FRONT")
                return
            }
            val items = arrayListOf<GenericItem>()
            items.add(GenericItem("CAMERA", "Câmera", ""))
            items.add(GenericItem("PHOTO_VIDEO", "Foto ou vídeo", ""))
            items.add(GenericItem("ARCHIVE", "Arquivo", ""))
            activity.adapter?.items = items
            activity.adapter?.showOn(activity, null)
        } else {
            val items = arrayListOf<GenericItem>()
            // "Visualizar" is offered only for the "image" and "pdf" file types. Any other type
            // gets only remove and change.
            if (activity.binding.fileType == "image" || activity.binding.fileType == "pdf") {
                items.add(GenericItem("VISUALIZER", "Visualizar", ""))
            }
            items.add(GenericItem("REMOVE", "Remover", ""))
            items.add(GenericItem("CHANGE", "Trocar arquivo", ""))
            activity.adapter?.let {
                // Only this branch sets a title; branch 0 leaves whatever title the adapter
                // already holds.
                it.title = activity.getString(R.string.combo_help_title)
                it.items = items
            }
            activity.adapter?.showOn(activity, null)
        }
    }
}
