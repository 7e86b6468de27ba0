/*
 * Shows a vehicle's private, reseller buy and reseller sell prices and, when the model carries
 * fluctuation data, a market value chart with its separator. Setting the model through setVariable
 * marks bit 0x1 and asks for a rebind. executeBindings takes and clears the flags under the lock,
 * formats the three prices and shows or hides the chart views together. invalidateAll uses bit
 * 0x2, and either bit rebinds every view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.CarValuationChart
import br.com.dormerix.zonaazul.model.VehicleBrandModel
import br.com.dormerix.zonaazul.view.ChartMarketValueView
import br.com.jalravo.ftz.R

class VehicleValuationBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewBindingBase(bindingComponent, root, bindings[0] as RelativeLayout) {

    /**
     * The array has eight slots: index 0 is the root RelativeLayout, 1 to 6 are the bound views,
     * and 7 is the view with id top, located through sViewIds.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewIds))

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind; init starts with all bits set until
     * invalidateAll replaces the value with 0x2.
     */
    @JvmField
    var dirtyFlags: Long = 0

    var vehicleBrandModel: VehicleBrandModel? = null

    val pricePrivateText: TextView
    val chartSeparator: View
    val chartContainer: RelativeLayout
    val marketValueChart: ChartMarketValueView
    val priceResellerBuyText: TextView
    val priceResellerSellText: TextView

    init {
        dirtyFlags = -0x1L
        // the top layout is not bound, only its type is checked
        bindings[7] as LinearLayout
        this.root.setTag(null)
        pricePrivateText = bindings[1] as TextView
        this.pricePrivateText.setTag(null)
        chartSeparator = bindings[2] as View
        this.chartSeparator.setTag(null)
        chartContainer = bindings[3] as RelativeLayout
        this.chartContainer.setTag(null)
        marketValueChart = bindings[4] as ChartMarketValueView
        this.marketValueChart.setTag(null)
        priceResellerBuyText = bindings[5] as TextView
        this.priceResellerBuyText.setTag(null)
        priceResellerSellText = bindings[6] as TextView
        this.priceResellerSellText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localizedId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 253 is accepted: the model is stored, bit 0x1 is marked and the property is
     * notified. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (253 == variableId) {
            this.vehicleBrandModel = variable as VehicleBrandModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(253)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * Clearing the flags before binding lets a model set during this pass schedule another one
     * instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var hasChart = false
        var vehiclePriceReseller: String? = null
        var vehiclePriceResellerSell: String? = null
        var vehiclePricePrivate: String? = null
        var vehicleChart: CarValuationChart? = null
        val vehicleBrandModelObj = vehicleBrandModel as VehicleBrandModel?
        val textVisible: Int

        if ((dirtyFlags and 0x3L) != 0L) {
            var priceResellerBuy: Float? = null
            var priceResellerSell: Float? = null
            var pricePrivate: Float? = null
            // With a null model, all three prices stay null and are formatted as such, and no
            // chart exists, so the chart views are hidden.
            if (vehicleBrandModelObj != null) {
                vehicleChart = vehicleBrandModelObj.fluctuation
                priceResellerBuy = vehicleBrandModelObj.priceResellerBuy
                priceResellerSell = vehicleBrandModelObj.priceResellerSell
                pricePrivate = vehicleBrandModelObj.pricePrivate
            }
            hasChart = vehicleChart != null
            vehiclePriceReseller = CurrencyFormatter.formatPrice(priceResellerBuy)
            vehiclePriceResellerSell = CurrencyFormatter.formatPrice(priceResellerSell)
            vehiclePricePrivate = CurrencyFormatter.formatPrice(pricePrivate)

            // Bits 0x8 and 0x4 record in the local copy whether a chart exists.
            if ((dirtyFlags and 0x3L) != 0L) {
                if (hasChart) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            textVisible = if (hasChart) View.VISIBLE else View.GONE
        } else {
            // This 0 is never written, since the views below are set under the same 0x3 test.
            textVisible = 0
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(pricePrivateText, vehiclePricePrivate)
            this.chartSeparator.visibility = textVisible
            this.chartContainer.visibility = textVisible
            // The chart view gets the chart's values, or null when the model has no fluctuation
            // data.
            marketValueChart.chartValues = vehicleChart?.chart
            TextViewBindingAdapter.setText(priceResellerBuyText, vehiclePriceReseller)
            TextViewBindingAdapter.setText(priceResellerSellText, vehiclePriceResellerSell)
        }
    }

    companion object {

        /**
         * Maps view ids that have no binding expression to their slot in the bindings array; top
         * goes to slot 7, so mapBindings stores it even though nothing is bound to it.
         */
        @JvmField
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(R.id.top, 7)
        }
    }
}
