/*
 * Lists the debits of a VehicleTaxes in a RecyclerView through BookingLocalAdapter. setData
 * creates and wires the adapter on the first non-null argument and then hands it the debits. A
 * null argument before that does nothing; after it, null is passed to the existing adapter.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TicketListBinding
import app.ui.components.BookingLocalAdapter
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.jalravo.ftz.R

class TicketListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first non-null setData and reused afterwards.
     */
    private var adapter: BookingLocalAdapter? = null

    private lateinit var binding: TicketListBinding

    /**
     * Debit count from the last non-null setData, 0 when debits is null; a null argument leaves it
     * unchanged.
     */
    private var itemCount = 0

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.component_ticket_list, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_ticket_list, this, true)
        }
    }

    fun setData(vehicleTaxes: VehicleTaxes?) {
        var taxes: List<TaxDebitInfo>? = null
        if (vehicleTaxes != null) {
            // The setup runs only once, so later calls only replace the items.
            if (adapter == null) {
                adapter = BookingLocalAdapter(this, context)
                binding.recyclerView.isNestedScrollingEnabled = false
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
            }

            taxes = vehicleTaxes.debits
            // Example: three debits give 3, and null debits give 0.
            itemCount = taxes?.size ?: 0
        }

        // Also reached with a null argument, which then sets the existing adapter's items to null.
        if (adapter != null) {
            adapter!!.setItems(taxes)
        }
    }

}
