/*
 * setItems replaces the whole list and redraws every row, and a null list shows no rows. Each row
 * is a bare TextView built in code with no layout resource. The sheet passed in is stored but not
 * read here.
 */
package widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.view.bottomsheet.InsurerDocumentsBottomSheet

/** The documents the insurer asks for, one row each (title, then its subtitle), in InsurerDocumentsBottomSheet. */
class RequiredDocumentsAdapter(val context: Context, val sheet: InsurerDocumentsBottomSheet) :
    RecyclerView.Adapter<RequiredDocumentsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<BasicOption> = emptyList()

    fun setItems(list: List<BasicOption>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context).apply {
        textSize = 15f
        // The padding is in raw pixels, not dp, so the gap changes with screen density.
        setPadding(0, 12, 0, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A missing title or subtitle is dropped, so an item with only one of them shows a single
        // line with no blank line.
        holder.text.text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
    }

    override fun getItemCount() = items.size
}
