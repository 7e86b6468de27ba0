/*
 * Shows a list of tax debits in a RecyclerView that reuses the ticket-list layout, with
 * BalanceGroupAdapter building rows from item_ticket_group. setData creates and configures the
 * adapter, layout manager and spacing on the first non-null list. After that, every call, null
 * included, passes its argument to setItems.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TicketListBinding
import app.listeners.BalanceGroupAdapter
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.jalravo.ftz.R
import app.decoration.SpacingItemDecoration

class TicketsGroupListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setData first receives a non-null list.
     */
    private var adapter: BalanceGroupAdapter? = null

    private lateinit var binding: TicketListBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.component_ticket_list, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_ticket_list, this, true)
        }
    }

    fun setData(taxes: List<TaxDebitInfo>?) {
        if (taxes != null) {
            // The setup runs once, so later calls only replace the items.
            if (adapter == null) {
                adapter = BalanceGroupAdapter(
                        context, R.layout.item_ticket_group, 224)
                binding.recyclerView.isNestedScrollingEnabled = false
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                // The dp_20 dimension becomes pixels with toInt truncating, so 52.5 gives 52. It
                // is added only during the one-time setup, because each addItemDecoration call
                // adds one more decoration.
                binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0,
                        resources.getDimension(R.dimen.dp_20).toInt(), true)
                )
                // The adapter is attached only after the layout manager and decoration are in
                // place.
                binding.recyclerView.adapter = adapter
            }

            val itemCount = taxes.size
        }

        // A null list reaching this point, once an adapter exists, is passed to it as null items.
        if (adapter != null) {
            adapter!!.setItems(taxes)
        }
    }

}
