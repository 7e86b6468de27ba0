/*
 * Answers a form field with the user's stored vehicles. VehicleAdapter shows selectedVehicles
 * followed by an "add vehicle" row. Taps go to ValtaNexVehicleClickHandler, and the adapter marks
 * the rows that have a matching entry in selectedOptions. onResume reloads the list from
 * VehicleRepository each time the screen returns. setupForm joins the chosen options' strings into
 * one text answer and validates it.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ValtaNexVehicleItemBinding
import app.cache.VehicleRepository
import app.valtanex.BaseValtaNexActivity
import app.valtanex.ValtaNexVehicleClickHandler
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.ChoiceAnswerOption
import br.com.jalravo.typeform.TextAnswer
import br.com.jalravo.typeform.getPlainTitle

/**
 * A form question about the user's vehicle (a field whose ref contains "vehicle"): the user picks
 * among the stored vehicles (ValtaNexVehicleClickHandler) and the chosen plates answer the field.
 */
class ValtaNexVehicleOptionsActivity : BaseValtaNexActivity() {

    /** The stored vehicles, one row each, with the chosen ones marked; a tap goes to the click handler. */
    inner class VehicleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One handler per adapter. It receives the row taps and the tap on the add row.
         */
        val handler = ValtaNexVehicleClickHandler(this@ValtaNexVehicleOptionsActivity)

        /**
         * One row per vehicle plus the trailing add row, so a null list still shows the add row.
         */
        override fun getItemCount() = (selectedVehicles?.size ?: 0) + 1

        /**
         * With 3 vehicles, positions 0 to 2 are vehicle rows (type 0) and position 3 is the add
         * row (type 1).
         */
        override fun getItemViewType(position: Int) = if (position < (selectedVehicles?.size ?: 0)) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == 0) {
                ValtaNexVehicleItemBinding.inflate(LayoutInflater.from(parent.context), parent).root
            } else {
                TextView(parent.context).apply {
                    setText(R.string.zul_form_vehicle_add)
                    setPadding(0, 30, 0, 30)
                }
            }
            // A bare holder: vehicle rows are reached through their data binding in
            // onBindViewHolder.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (getItemViewType(position) == 1) {
                // The add row only needs a click listener.
                view.setOnClickListener { handler.onHeaderClick() }
                return
            }
            // Type 0 exists only for positions below the list size, so the list is non-null and
            // the index is in range here.
            val vehicle = selectedVehicles!![position]
            // Retrieves the binding that inflate attached to the row view in onCreateViewHolder.
            val binding = androidx.databinding.DataBindingUtil.getBinding<ValtaNexVehicleItemBinding>(view)!!
            binding.plate.text = vehicle.registrationPlate
            binding.model.text = vehicle.model
            // A row is checked when some chosen option's image equals the vehicle id as text.
            // INVISIBLE keeps the check's space, so rows keep the same layout.
            binding.check.visibility = if (selectedOptions.any { it.image == vehicle.id?.toString() }) android.view.View.VISIBLE else android.view.View.INVISIBLE
            // bindingAdapterPosition is read at tap time, so the position is current even if the
            // list changed after binding.
            view.setOnClickListener { handler.onItemClick(it, vehicle, holder.bindingAdapterPosition) }
        }
    }

    var selectedVehicle: Vehicle? = null
    /**
     * The chosen options, in the order picked; both the row marks and setupForm read them.
     */
    val selectedOptions = arrayListOf<ChoiceAnswerOption>()
    var selectedVehicles: List<Vehicle>? = null
    /**
     * Defaults to 1 when the field has no maxSelection validation.
     */
    var maxSelections = 1
    lateinit var adapter: VehicleAdapter

    /** The chosen plates, in the order picked, answer the field. */
    override fun setupForm() {
        // Two options "ABC1D23" and "XYZ9K87" give "ABC1D23, XYZ9K87". With none chosen the answer
        // is null, which validateAnswer judges.
        val answer = if (selectedOptions.isNotEmpty()) TextAnswer(selectedOptions.joinToString(", ") { it.string.orEmpty() }) else null
        if (!validateAnswer(answer, currentField)) {
            shakeView(requireViewById<RecyclerView>(R.id.choices_list))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout and the base class's views are set before super.onCreate, so they exist while
        // it runs.
        setContentView(R.layout.activity_zul_form_vehicle_options)
        toolbarView = requireViewById<ComposeView>(R.id.toolbar)
        contentView = requireViewById<ComposeView>(R.id.content)
        loadingView = requireViewById<LoadingView>(R.id.loading)
        animatedLayout = requireViewById<android.widget.RelativeLayout>(R.id.animated)
        super.onCreate(savedInstanceState)
        requireViewById<TextView>(R.id.field_title).text = currentField?.getPlainTitle()
        maxSelections = currentField?.validations?.maxSelection ?: 1
        // The adapter must exist before onResume, which refreshes it.
        adapter = VehicleAdapter()
        requireViewById<RecyclerView>(R.id.choices_list).apply {
            layoutManager = LinearLayoutManager(this@ValtaNexVehicleOptionsActivity)
            adapter = this@ValtaNexVehicleOptionsActivity.adapter
        }
    }

    /**
     * onResume also runs right after onCreate, so the first vehicle load happens here, not in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        // Reread on return, so a vehicle registered from this screen shows up.
        @Suppress("UNCHECKED_CAST")
        selectedVehicles = VehicleRepository.getAllVehicles(null) as List<Vehicle>?
        adapter.notifyDataSetChanged()
    }
}
