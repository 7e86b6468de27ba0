/*
 * Only kind 24 acts, so a click under any other kind does nothing; with 24, a sheet of another
 * type throws ClassCastException.
 */
package listeners

import android.view.View
import br.com.dormerix.zonaazul.view.bottomsheet.InsurerDocumentsBottomSheet

/** Click listener of the view.bottomsheet sheets, told apart by [kind] (24: the documents sheet's upload button). */
class SheetClickListener(val sheet: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            24 -> (sheet as InsurerDocumentsBottomSheet).upload()
        }
    }
}
