/*
 * Binds a product order, an optional redeem and a hide-title flag to text views and layouts that
 * show the order title, unit count, struck-through price, total and redeem details. Each setter
 * records a dirty bit and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, computes only the values whose inputs changed and writes them to the views.
 * During that pass, higher bits are ORed into a local copy of the flags to record which side of
 * each condition was taken, and later steps read those bits to decide which derived values to
 * compute. Order values also depend on privacy mode and on string resources read at bind time.
 */
package app.binding

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.cache.ActivationMessages
import app.ui.bindings.ViewBindings
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Redeem
import br.com.jalravo.ftz.R

/**
 * The bindings array has fourteen slots: index 0 is the root LinearLayout, which is only untagged,
 * and indexes 1 to 13 become the view fields below.
 */
class ProductOrderBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OrderBindingBase(bindingComponent, root, 0) {

    /**
     * mapBindings walks the view tree into a 14-slot array with no include layouts and no id-only
     * views, so each slot must hold a view of the type cast to in init.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, null))

    /**
     * Bits 0x1, 0x2 and 0x4 mark productOrder, redeem and hideTitle as changed, and 0x8 forces
     * every group to rebind; setters and the binding pass read and write it inside
     * synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = 0

    val detailsLayout: LinearLayout
    val priceText: TextView
    val redeemTotalText: TextView
    val redeemLabelText: TextView
    val redeemNotesText: TextView
    val titleText: TextView
    val totalLayout: LinearLayout
    val unitsText: TextView
    val redeemLabel: TextView
    val totalText: TextView
    val insuranceText: TextView
    val notesLayout: LinearLayout
    val redeemLayout: LinearLayout

    init {
        // Starting with all bits set keeps hasPendingBindings true until invalidateAll replaces
        // the value with 0x8 at the end of init; each view's tag is cleared after lookup, and the
        // root gets the binding's own tag from setRootTag.
        dirtyFlags = -0x1L
        val linearLayout = bindings[0] as LinearLayout
        linearLayout.setTag(null)
        detailsLayout = bindings[1] as LinearLayout
        detailsLayout.setTag(null)
        priceText = bindings[10] as TextView
        this.priceText.setTag(null)
        redeemTotalText = bindings[11] as TextView
        this.redeemTotalText.setTag(null)
        redeemLabelText = bindings[12] as TextView
        this.redeemLabelText.setTag(null)
        redeemNotesText = bindings[13] as TextView
        this.redeemNotesText.setTag(null)
        titleText = bindings[2] as TextView
        this.titleText.setTag(null)
        totalLayout = bindings[3] as LinearLayout
        this.totalLayout.setTag(null)
        unitsText = bindings[4] as TextView
        this.unitsText.setTag(null)
        redeemLabel = bindings[5] as TextView
        this.redeemLabel.setTag(null)
        totalText = bindings[6] as TextView
        this.totalText.setTag(null)
        insuranceText = bindings[7] as TextView
        this.insuranceText.setTag(null)
        notesLayout = bindings[8] as LinearLayout
        this.notesLayout.setTag(null)
        redeemLayout = bindings[9] as LinearLayout
        this.redeemLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Stores the order, marks bit 0x1, notifies property 175 and asks for a rebind; the views
     * change only when executeBindings runs.
     */
    override fun setProductOrder(`var`: ProductOrder?) {
        this.productOrder = `var`
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(175)
        super.requestRebind()
    }

    /**
     * Same pattern for the redeem, with bit 0x2 and property 182; a redeem change reaches the 0xA
     * and 0xB groups, which include the total text visibility and the redeem layout.
     */
    override fun setRedeem(`var`: Redeem?) {
        this.redeem = `var`
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(182)
        super.requestRebind()
    }

    /**
     * True while any bit, including the initial all-ones value, is still waiting for
     * executeBindings to clear it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x8 rather than ORing it, because bit 0x8 alone is part of every group mask (0x9,
     * 0xA, 0xB, 0xC) and so rebinds all views whatever else was pending.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returning false means no observed field change ever triggers a rebind; only the setters do.
     */
    override fun onFieldChange(localizedId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Dispatches by variable id: 175 goes to the order, 182 to the redeem, and 185 to hideTitle,
     * which has no setter of its own and is set inline with bit 0x4. Unknown ids return false so
     * the caller can tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (175 == variableId) {
            setProductOrder(variable as ProductOrder?)
        } else if (182 == variableId) {
            setRedeem(variable as Redeem?)
        } else if (185 == variableId) {
            this.hideTitle = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(185)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * The flags are copied and cleared under the lock, so a setter called during this pass sets
     * fresh bits and triggers another rebind instead of being lost. All later tests use the local
     * copy, which also collects the branch bits.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val productOrderObj = productOrder
        val redeemObj = redeem
        val hideTitleObj = hideTitle

        var orderTitle: String? = null
        var orderUnitsString: String? = null
        var orderUnits: Int? = null
        var orderTotalDisplay: Float? = null
        var totalLayoutVisibility = 0
        var hasUnits = false
        var hasTotalDisplay = false
        var orderPriceText: String? = null
        var totalTextColor = 0
        var detailsVisibility = 0
        var orderTotal: Float? = null
        // Runs when the order changed or everything was invalidated (0x9 = 0x1 | 0x8).
        if ((dirtyFlags and 0x9L) != 0L) {
            // the total is hidden without an order or while privacy mode is on
            val showTotal = !(productOrderObj == null || ActivationMessages.isPrivacyEnabled())
            val context = root.context
            if (productOrderObj == null) {
                orderTitle = ""
            } else {
                val pay = context.getString(R.string.global_pay)
                val type = productOrderObj.type
                val units = productOrderObj.units
                val pending = productOrderObj.isPending == true
                // Title example: type "IPVA" gives the pay string plus " IPVA: ". An unlisted type
                // with units set uses the resolved buy string, a pending one without units uses
                // the pay string, and any other gets "Contratar: ".
                orderTitle = when (type) {
                    "FINE_APPEAL" -> "Total: "
                    "LICENSING" -> pay + " Licenciamento: "
                    "PARKING" -> pay + " estacionamento: "
                    "CRLV" -> pay + " CRLV: "
                    "IPVA" -> pay + " IPVA: "
                    "FINES" -> pay + " multa: "
                    "TAG_MANUAL", "TAG_REQUEST", "TAG", "FUEL", "PREBOOKING",
                    "BALANCE", "REGULARIZATION", "CORPORATE" -> pay + ": "
                    else -> if (units != null) {
                        context.getString(AppUtils.resolveResourceId("string", R.string.global_buy, context)) + ": "
                    } else if (pending) {
                        pay + ": "
                    } else {
                        "Contratar: "
                    }
                }
            }
            // Units text example: 3 units of type "FUEL" give "3 " plus the plural label from
            // ActivationMessages, and 1 unit of "TAG_REQUEST" gives "1 " plus the singular tag
            // string. A null count leaves the text null, while a null order gives an empty string.
            val unitsContext = root.context
            if (productOrderObj == null) {
                orderUnitsString = ""
            } else if (productOrderObj.units == null) {
                orderUnitsString = null
            } else {
                val isTagRequest = productOrderObj.type == "TAG_REQUEST"
                val units = productOrderObj.units
                val unitsLabel = if (isTagRequest) {
                    unitsContext.getString(
                        AppUtils.resolveResourceId(
                            "string",
                            if (units == null || units != 1) R.string.tags else R.string.tag,
                            unitsContext
                        )
                    )
                } else if (units == null || units != 1) {
                    ActivationMessages.getUnitsLabel(unitsContext)
                } else {
                    ActivationMessages.getUnitLabel(unitsContext)
                }
                orderUnitsString = "${productOrderObj.units} $unitsLabel"
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showTotal) 0x200000000L else 0x100000000L)
            }
            if (productOrderObj != null) {
                orderTotal = productOrderObj.total
                orderUnits = productOrderObj.units
                orderTotalDisplay = productOrderObj.totalDisplay
            } else {
                orderTotal = null
                orderUnits = null
                orderTotalDisplay = null
            }
            // The whole total layout disappears when there is no order or when privacy mode is on.
            totalLayoutVisibility = if (showTotal) View.VISIBLE else View.GONE
            val totalFormatted = CurrencyFormatter.formatAmount(root.context, orderTotal)
            // safeUnbox turns a null total into 0f, so a missing total counts as free below and
            // hides the details layout just like a total of 0.
            val totalValue = ViewDataBinding.safeUnbox(orderTotal)
            hasUnits = orderUnits != null
            hasTotalDisplay = orderTotalDisplay != null
            // Bits 0x2000/0x1000 and 0x80/0x40 record hasUnits and hasTotalDisplay; 0x40 (no
            // display total) is one of the bits that lets the order total be reread further down.
            if ((dirtyFlags and 0x9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasUnits) 0x2000L else 0x1000L)
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasTotalDisplay) 0x80L else 0x40L)
            }
            // The price text is "R$ " followed by the formatted total, drawn struck through by
            // bindStrikethroughText.
            orderPriceText = "R$ ".plus(totalFormatted)
            val isFree = totalValue == 0.0f
            // The total is drawn in the primary text color when the order has units, and in the
            // accent color otherwise.
            totalTextColor = ViewDataBinding.getColorFromResource(
                totalText,
                if (hasUnits) R.color.textColorPrimary else R.color.colorAccent
            )
            if ((dirtyFlags and 0x9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isFree) 0x80000L else 0x40000L)
            }
            detailsVisibility = if (isFree) View.GONE else View.VISIBLE
        }

        var colorMissing = false
        var hasNotes = false
        var redeemTotal: Float? = null
        var redeemColor: String? = null
        var redeemMissing = false
        var redeemPriceText: String? = null
        var totalTextVisibility = 0
        var redeemNotes: String? = null
        // Runs when the order, the redeem or everything changed (0xB); the inner 0xA part reads
        // only the redeem.
        if ((dirtyFlags and 0xBL) != 0L) {
            if ((dirtyFlags and 0xAL) != 0L) {
                // With a null redeem, the notes, color and total stay null, so hasNotes is false,
                // colorMissing is true and the price text is "R$ " plus the formatted null total.
                if (redeemObj != null) {
                    redeemNotes = redeemObj.notes
                    redeemColor = redeemObj.color
                    redeemTotal = redeemObj.total
                }
                hasNotes = redeemNotes != null
                colorMissing = redeemColor == null
                val redeemFormatted = CurrencyFormatter.formatAmount(root.context, redeemTotal)
                if ((dirtyFlags and 0xAL) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasNotes) 0x800000L else 0x400000L)
                }
                if ((dirtyFlags and 0xAL) != 0L) {
                    dirtyFlags = dirtyFlags or (if (colorMissing) 0x200L else 0x100L)
                }
                redeemPriceText = "R$ ".plus(redeemFormatted)
            }
            redeemMissing = redeemObj == null
            // Without a redeem, these ORs mark that the insurance type and the unit presence must
            // be read from the order (0x80000000, 0x200000). With a redeem, they mark that the
            // order total is needed for comparison (0x10000) and that a missing redeem total must
            // be checked (0x400000000).
            if ((dirtyFlags and 0xBL) != 0L) {
                dirtyFlags = dirtyFlags or (if (redeemMissing) 0x80220000L else 0x40110000L)
            }
            if ((dirtyFlags and 0xAL) != 0L) {
                dirtyFlags = dirtyFlags or (if (redeemMissing) 0x820000000L else 0x410000000L)
            }
            // The plain total text is visible only when there is no redeem; the fallback 0 is
            // never written, because totalText.visibility is set under the same 0xA test.
            totalTextVisibility = if ((dirtyFlags and 0xAL) != 0L) {
                if (redeemMissing) View.VISIBLE else View.GONE
            } else {
                0
            }
        }

        var titleVisibility = 0
        if ((dirtyFlags and 0xCL) != 0L) {
            // A null hideTitle unboxes to false, so the title is shown unless the flag is true.
            val hide = ViewDataBinding.safeUnbox(hideTitleObj)
            if ((dirtyFlags and 0xCL) != 0L) {
                dirtyFlags = dirtyFlags or (if (hide) 0x2000000L else 0x1000000L)
            }
            titleVisibility = if (hide) View.GONE else View.VISIBLE
        }

        var isInsurance = false
        // Reads order data only for the branches marked above: the insurance type check when there
        // is no redeem, the order total when the redeem total will be compared or no display total
        // exists, and the unit presence when there is no redeem.
        if ((dirtyFlags and 0x80210040L) != 0L) {
            if ((dirtyFlags and 0x80000000L) != 0L) {
                val type = productOrderObj?.type
                isInsurance = type != null && type == "INSURANCE"
            }
            if ((dirtyFlags and 0x10040L) != 0L && productOrderObj != null) {
                orderTotal = productOrderObj.total
            }
            if ((dirtyFlags and 0x200000L) != 0L) {
                hasUnits = (if (productOrderObj != null) productOrderObj.units else orderUnits) != null
                if ((dirtyFlags and 0x9L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasUnits) 0x2000L else 0x1000L)
                }
            }
        }

        var sameTotal = false
        var redeemTotalMissing = false
        // sameTotal example: an order total of 25.0f and a redeem total of 25.0f compare equal as
        // boxed Floats, so the redeem layout is hidden further down, while 25.0f against 20.0f
        // keeps it visible. redeemTotalMissing is true only for a present redeem whose total is
        // null.
        if ((dirtyFlags and 0x400010000L) != 0L) {
            if (redeemObj != null) {
                redeemTotal = redeemObj.total
            }
            redeemTotalMissing = (dirtyFlags and 0x400000000L) != 0L && redeemTotal == null
            val currentRedeemTotal = redeemTotal
            sameTotal = (dirtyFlags and 0x10000L) != 0L && currentRedeemTotal != null &&
                currentRedeemTotal.equals(orderTotal)
        }

        // The redeem color string is parsed only when the redeem has one (bit 0x100); otherwise
        // the theme accent is resolved further down.
        var redeemColorValue = if ((dirtyFlags and 0x100L) != 0L) Color.parseColor(redeemColor) else 0
        // Notes are parsed as HTML only when the redeem has them (bit 0x800000).
        val notesSpanned: Spanned? = if ((dirtyFlags and 0x800000L) != 0L) Html.fromHtml(redeemNotes) else null
        // The total text shows totalDisplay when the order has one and falls back to total
        // otherwise, rendered from the HTML that formatAmountHtml produces.
        val totalSpanned: Spanned? = if ((dirtyFlags and 0x9L) != 0L) {
            Html.fromHtml(CurrencyFormatter.formatAmountHtml(if (!hasTotalDisplay) orderTotal else orderTotalDisplay, false))
        } else {
            null
        }

        var hideRedeemLayout = true
        var notesLayoutVisibility = 0
        var visibleNotes: Spanned? = null
        // A missing redeem counts as a missing redeem total, so the notes layout is hidden both
        // when there is no redeem and when the redeem has no total.
        if ((dirtyFlags and 0xAL) != 0L) {
            // without a redeem color the theme accent is used
            if (colorMissing) {
                val context = root.context
                val value = TypedValue()
                val theme = context.theme
                theme.resolveAttribute(R.attr.colorAccent2, value, true)
                redeemColorValue = context.getColor(value.resourceId)
            }
            visibleNotes = if (hasNotes) notesSpanned else null
            if (redeemMissing) {
                redeemTotalMissing = true
            }
            if ((dirtyFlags and 0xAL) != 0L) {
                dirtyFlags = dirtyFlags or (if (redeemTotalMissing) 0x8000L else 0x4000L)
            }
            notesLayoutVisibility = if (redeemTotalMissing) View.GONE else View.VISIBLE
        } else {
            // Outside the 0xA group the color is reset, and the redeem texts are not touched,
            // because their writes sit under the same test.
            redeemColorValue = 0
        }

        var unitsLabelVisibility = 0
        var redeemLayoutVisibility = 0
        var insuranceVisibility = 0
        // With a redeem present, the redeem layout is shown only if its total differs from the
        // order total, and the units label and insurance text are forced hidden. Without a redeem,
        // the redeem layout stays hidden and those two views follow the order.
        if ((dirtyFlags and 0xBL) != 0L) {
            if (!redeemMissing) {
                hideRedeemLayout = sameTotal
            }
            if (!redeemMissing) {
                hasUnits = false
            }
            if (!redeemMissing) {
                isInsurance = false
            }
            if ((dirtyFlags and 0xBL) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideRedeemLayout) 0x800L else 0x400L)
            }
            if ((dirtyFlags and 0xBL) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasUnits) 0x8000000L else 0x4000000L)
            }
            if ((dirtyFlags and 0xBL) != 0L) {
                dirtyFlags = dirtyFlags or (if (isInsurance) 0x20L else 0x10L)
            }
            unitsLabelVisibility = if (hasUnits) View.VISIBLE else View.GONE
            redeemLayoutVisibility = if (hideRedeemLayout) View.GONE else View.VISIBLE
            insuranceVisibility = if (isInsurance) View.VISIBLE else View.GONE
        }

        // Writes happen per group, so a change to hideTitle alone touches only the title
        // visibility and leaves the other views as they are.
        if ((dirtyFlags and 0x9L) != 0L) {
            detailsLayout.visibility = detailsVisibility
            ViewBindings.bindStrikethroughText(priceText, orderPriceText)
            TextViewBindingAdapter.setText(titleText, orderTitle)
            totalLayout.visibility = totalLayoutVisibility
            TextViewBindingAdapter.setText(unitsText, orderUnitsString)
            TextViewBindingAdapter.setText(totalText, totalSpanned)
            totalText.setTextColor(totalTextColor)
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            TextViewBindingAdapter.setText(redeemTotalText, redeemPriceText)
            redeemTotalText.setTextColor(redeemColorValue)
            redeemLabelText.setTextColor(redeemColorValue)
            TextViewBindingAdapter.setText(redeemNotesText, visibleNotes)
            // totalText gets its text and color from the order group but its visibility from the
            // redeem group.
            totalText.visibility = totalTextVisibility
            notesLayout.visibility = notesLayoutVisibility
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            titleText.visibility = titleVisibility
        }
        if ((dirtyFlags and 0xBL) != 0L) {
            redeemLabel.visibility = unitsLabelVisibility
            insuranceText.visibility = insuranceVisibility
            redeemLayout.visibility = redeemLayoutVisibility
        }
    }
}
