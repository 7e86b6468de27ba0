/*
 * Binds a vehicle-selection layout: it maps the inflated views into numbered slots, holds a plate
 * number and a vehicle, and pushes them into an image view and an included header binding. Setters
 * and header change notices only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and applies only the matching updates.
 * The bits are 1 for a header change, 2 for the plate number, 4 for the vehicle and 8 for a full
 * refresh.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp
import br.com.jalravo.ftz.R

import com.google.android.material.imageview.ShapeableImageView

import adapters.BindingAdapters
import app.codec.DrawableResolver

class VehicleSelectionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BillingComposables(
    bindingComponent,
    root,
    bindings[1] as CustomAppBarHelp?,
    bindings[5] as NestedScrollView?,
    bindings[7] as LoadingView?,
    bindings[6] as RecyclerView?,
    bindings[8] as SelectVehicleBottomSheet?,
    bindings[3] as ConstraintLayout?,
    bindings[4] as HeaderVehicleBinding?
) {
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 8.
     * Every read and write of it here happens inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView2: ShapeableImageView

    /**
     * mapBindings fills a 9-slot array from the view tree, using sIncludes and sViewsWithIds; the
     * private constructor then reads the views out of it by slot.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    init {
        appBar.setTag(null)
        val rootLayout = bindings[0] as RelativeLayout
        rootLayout.setTag(null)
        mboundView2 = bindings[2] as ShapeableImageView
        mboundView2.setTag(null)
        headerContainer.setTag(null)
        // Registers header as a child binding; onFieldChange only handles local id 0, which is
        // this header.
        setContainedBinding(header)
        setRootTag(root)
        // Schedules the first pass with bit 8, so the static toolbar and header setup runs once.
        invalidateAll()
    }

    /**
     * Only field id 0 marks bit 1. Returning true asks for a rebind, while false leaves the flags
     * untouched.
     */
    private fun onChangeHeader(headerBinding: HeaderVehicleBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    public override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets fresh bits for the next pass instead of losing them.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val plateNumber = mPlateNumber
        val vehicle = mVehicle
        // Bit 8 comes only from invalidateAll or the initial -1, so the toolbar icon, help button
        // and header state are set only on full refreshes.
        if ((dirtyFlags and 8L) != 0L) {
            val toolbarIcon = DrawableResolver.resolveDrawable(appBar.context, R.drawable.ic_toolbar_estapar)
            appBar.viewBinding.setIcon(toolbarIcon)
            appBar.showActionButton("HELP")
            header.setTitle("DEFAULT")
            header.setStable(true)
            header.setAnimating(true)
            header.setOpen(true)
        }
        // 10 is 8|2. After setPlateNumber the flags are 2: 2 and 10 is 2, so the image rebinds,
        // while 2 and 8 and 2 and 12 are 0, so the other blocks are skipped.
        if ((dirtyFlags and 10L) != 0L) {
            BindingAdapters.bindImage(
                mboundView2,
                plateNumber,
                DrawableResolver.resolveDrawable(mboundView2.context, R.drawable.estapar_dashboard_bg_placeholder)
            )
        }
        // 12 is 8|4: the vehicle is set on a full refresh or after setVehicle.
        if ((dirtyFlags and 12L) != 0L) {
            header.setVehicle(vehicle)
        }
        // Runs on every pass, even when only bit 1 is set, so the header applies its own pending
        // changes.
        executeBindingsOn(header)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return header.hasPendingBindings()
    }

    /**
     * Replaces the flags with 8 rather than OR-ing them. Because 10 and 12 both contain bit 8, the
     * image and vehicle are rebound as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        header.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeHeader(value as HeaderVehicleBinding?, fieldId)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * 110 and 252 are the same ids passed to notifyPropertyChanged. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (110 == variableId) {
            setPlateNumber(variable as String?)
            return true
        }
        if (252 == variableId) {
            setVehicle(variable as Vehicle?)
            return true
        }
        return false
    }

    /**
     * The value is stored first and bit 2 is set afterwards, so the next executeBindings reads the
     * new value.
     */
    override fun setPlateNumber(plateNumber: String?) {
        mPlateNumber = plateNumber
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(110)
        super.requestRebind()
    }

    override fun setVehicle(vehicle: Vehicle?) {
        mVehicle = vehicle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(252)
        super.requestRebind()
    }

    companion object {
        /**
         * Sized for the 9 binding slots.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(9)
        private val sViewsWithIds = SparseIntArray()

        init {
            // The view in slot 3 holds the header_vehicle include, whose binding goes into slot 4.
            sIncludes.setIncludes(
                3,
                arrayOf("header_vehicle"),
                intArrayOf(4),
                intArrayOf(R.layout.header_vehicle)
            )
            // Views found by id fill slots 5 to 8, the same indices the superclass constructor
            // casts from.
            sViewsWithIds.put(R.id.content_scroll, 5)
            sViewsWithIds.put(R.id.recycler, 6)
            sViewsWithIds.put(R.id.loading_view, 7)
            sViewsWithIds.put(R.id.select_component, 8)
        }
    }
}
