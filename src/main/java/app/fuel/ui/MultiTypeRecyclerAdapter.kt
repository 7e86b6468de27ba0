/*
 * Serves as one RecyclerView adapter shared by many screens, sheets and views. Each constructor
 * records a fixed kind number and an owning source object, and passes a context, a row layout, an
 * integer key and optional extra integers on to BalanceGroupAdapter. On each bind,
 * onBindViewHolder switches on kind, casts source back to the type that constructor took, and
 * copies that owner's current state (selection, search text, screen flags) into the row's data
 * binding before the base bind runs. onPostBind then runs after every bind and adds header-only
 * work for kinds 15 and 19, while onCreateViewHolder and onViewAttachedToWindow add hooks for
 * kinds 23 and 15. Kind and source are paired only by the constructor, so every cast in the switch
 * depends on that pairing staying intact.
 */
package app.fuel.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountItemBinding
import app.binding.AutoRechargeValueBinding
import app.binding.BankItemBinding
import app.binding.FormOptionBinding
import app.binding.FuelSubTypeBinding
import app.binding.FineOfVehicleBinding
import app.binding.InsurerBinding
import app.binding.PaymentDayBinding
import app.binding.PaymentDueBinding
import app.binding.PreferredBankBinding
import app.binding.StateItemBinding
import app.binding.VehicleModelBinding
import app.binding.VehicleModelFipeBinding
import app.binding.VehicleSelectBinding
import app.listeners.BalanceGroupAdapter
import app.listeners.BindingViewHolder
import app.listeners2.AbstractActivationActivity
import app.listeners2.ClusterMapActivity
import handlers.TaxesDashboardHandler as RatingPresenterHost
import app.listeners2.VehicleModelVersionClickListener
import app.ui.components.ComboSelectorView
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import app.ui.components.RegisterVehicleSheet
import app.ui.components.SelectVehicleLegacySheet
import br.com.dormerix.zonaazul.activity.DealershipsBrandActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity
import br.com.dormerix.zonaazul.activity.SelectBankActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.TollPlannerActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVCheckoutActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesActivity
import br.com.dormerix.zonaazul.activity.VehicleModelVersionActivity
import br.com.dormerix.zonaazul.activity.VehicleModelYearActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchBrandActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentType
import br.com.dormerix.zonaazul.model.Toll
import br.com.dormerix.zonaazul.model.TollPlanner
import br.com.dormerix.zonaazul.model.VehiclePriceYear
import br.com.dormerix.zonaazul.model.BankIssuer
import br.com.dormerix.zonaazul.view.BalanceGroupView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.dormerix.zonaazul.view.compose.HeaderTaxesDashboard
import br.com.jalravo.ftz.R
import java.util.Locale

/**
 * Kind and source are both vals set once per constructor, so an adapter instance serves exactly
 * one owner for its whole life; another owner needs another instance.
 */
class MultiTypeRecyclerAdapter : BalanceGroupAdapter {

    /** 0 - [FuelControlSubTypeActivity] */
    /** 1 - [InsurerQuoteSearchBankActivity] */
    /** 2 - [InsurerQuoteSearchCompanyActivity] */
    /** 3 - [InsurerQuoteSearchValueActivity] */
    /** 4 - [InsurerQuoteSearchVehicleModelActivity] */
    /** 5 - the old auto-recharge options screen (kept out: MultiTypeRecyclerAdapterOtherVersions.kt) */
    /** 6 - [AbstractActivationActivity] */
    /** 7 - [ClusterMapActivity] */
    /** 8 - [DealershipsBrandActivity] */
    /** 9 - [MicroInsuranceAddressActivity] */
    /** 10 - [SelectBankActivity] */
    /** 11 - [SelectPaymentCardActivity] */
    /** 12 - [SelectPaymentMethodActivity] */
    /** 13 - [TollPlannerActivity] */
    /** 14 - [TollPlannerRouteActivity] */
    /** 15 - [TollPlannerRouteDetailActivity] */
    /** 16 - [RalvoTorActivity] */
    /** 17 - [VehicleCRLVCheckoutActivity] */
    /** 18 - [VehicleFinesActivity] */
    /** 19 - [VehicleModelVersionActivity] */
    /** 20 - [VehicleModelYearActivity] */
    /** 21 - [VehicleSearchBrandActivity] */
    /** 22 - [VehicleSearchModelActivity] */
    /** 23 - [VehicleTaxesDashboardActivity] */
    /** 24 - [WelcomeActivity] */
    /** 25 - [BalanceGroupView] */
    /** 26 - [ComboSelectorView] */
    /** 27 - [RegisterVehicleSheet] */
    /** 28 - [SelectVehicleBottomSheet] */
    /** 29 - [SelectVehicleLegacySheet] */
    private val kind: Int

    @JvmField val source: Any?

    constructor(activity: FuelControlSubTypeActivity) : super(activity, R.layout.item_fuel_sub_type, 79) {
        // Every constructor sets kind and source together, and the bind branches cast source to
        // the type matching kind, so a mismatched pair would throw ClassCastException on the first
        // bind.
        kind = 0
        source = activity
    }

    /**
     * Kinds 1 to 4 share the pattern of binding the activity's search text into each row, each
     * with its own layout and binding class.
     */
    constructor(activity: InsurerQuoteSearchBankActivity) : super(activity, R.layout.item_preferred_bank, 13) {
        kind = 1
        source = activity
    }

    constructor(activity: InsurerQuoteSearchCompanyActivity) : super(activity, R.layout.item_insurer, 116) {
        kind = 2
        source = activity
    }

    constructor(activity: InsurerQuoteSearchValueActivity) : super(activity, R.layout.item_form_option, 151) {
        kind = 3
        source = activity
    }

    constructor(activity: InsurerQuoteSearchVehicleModelActivity) : super(activity, R.layout.item_vehicle_model_fipe, 145) {
        kind = 4
        source = activity
    }

    /**
     * The layout comes from the caller, and the kind 6 bind casts the binding to PaymentDayBinding
     * or PaymentDueBinding depending on zoneTypeOption, so the layout given here must produce the
     * binding that flag expects.
     */
    constructor(activity: AbstractActivationActivity, layout: Int) : super(activity, layout, 267) {
        kind = 6
        source = activity
    }

    /**
     * A null values array is replaced by an empty one, so the spread passes no extra integers;
     * every constructor taking values follows this rule. The parent supplies the base context
     * while the first argument becomes source.
     */
    constructor(activity: ClusterMapActivity, parent: ClusterMapActivity, values: IntArray?) : super(parent, R.layout.item_business_card, 26, *(values ?: IntArray(0))) {
        kind = 7
        source = activity
    }

    constructor(activity: DealershipsBrandActivity, parent: DealershipsBrandActivity, values: IntArray?) : super(parent, R.layout.item_automaker, 9, *(values ?: IntArray(0))) {
        kind = 8
        source = activity
    }

    constructor(activity: MicroInsuranceAddressActivity) : super(activity, R.layout.item_states, 212) {
        kind = 9
        source = activity
    }

    /**
     * The second argument is the base context and the first becomes source; both have the same
     * type and may be the same object.
     */
    constructor(activity: SelectBankActivity, parent: SelectBankActivity) : super(parent, R.layout.item_bank, 13) {
        kind = 10
        source = activity
    }

    constructor(activity: SelectPaymentCardActivity, parent: SelectPaymentCardActivity) : super(parent, R.layout.item_card, 34) {
        kind = 11
        source = activity
    }

    constructor(activity: SelectPaymentMethodActivity, parent: SelectPaymentMethodActivity) : super(parent, R.layout.item_payment_method, 165) {
        kind = 12
        source = activity
    }

    constructor(activity: TollPlannerActivity, parent: TollPlannerActivity, values: IntArray?) : super(parent, R.layout.item_address_route, 6, *(values ?: IntArray(0))) {
        kind = 13
        source = activity
    }

    constructor(activity: TollPlannerRouteActivity, parent: TollPlannerRouteActivity) : super(parent, R.layout.item_alternative_route, 237) {
        kind = 14
        source = activity
    }

    /**
     * Unlike the activity-based constructors, source is the TollPlanner item itself and may be
     * null; onPostBind reads its summary for header rows, and onBindViewHolder has no branch for
     * this kind.
     */
    constructor(activity: TollPlannerRouteDetailActivity, item: TollPlanner?) : super(activity, R.layout.item_step_route, 236) {
        kind = 15
        source = item
    }

    constructor(activity: RalvoTorActivity, parent: RalvoTorActivity) : super(parent, R.layout.item_traffic_restriction, 261) {
        kind = 16
        source = activity
    }

    constructor(activity: VehicleCRLVCheckoutActivity) : super(activity, R.layout.item_vehicle_taxes, 225) {
        kind = 17
        source = activity
    }

    constructor(activity: VehicleFinesActivity, values: IntArray?) : super(activity, R.layout.item_fine_of_vehicle, 224, *(values ?: IntArray(0))) {
        kind = 18
        source = activity
    }

    /**
     * The layout is supplied by the caller, as in kinds 6 and 26; this kind's work happens in
     * onPostBind rather than in onBindViewHolder.
     */
    constructor(activity: VehicleModelVersionActivity, parent: VehicleModelVersionActivity, layout: Int, values: IntArray?) : super(parent, layout, 258, *(values ?: IntArray(0))) {
        kind = 19
        source = activity
    }

    constructor(activity: VehicleModelYearActivity, parent: VehicleModelYearActivity, values: IntArray?) : super(parent, R.layout.item_vehicle_model_year, 145, *(values ?: IntArray(0))) {
        kind = 20
        source = activity
    }

    constructor(activity: VehicleSearchBrandActivity, values: IntArray?) : super(activity, R.layout.item_vehicle_model, 24, *(values ?: IntArray(0))) {
        kind = 21
        source = activity
    }

    constructor(activity: VehicleSearchModelActivity, parent: VehicleSearchModelActivity, values: IntArray?) : super(parent, R.layout.item_vehicle_model, 24, *(values ?: IntArray(0))) {
        kind = 22
        source = activity
    }

    constructor(activity: VehicleTaxesDashboardActivity) : super(activity, R.layout.item_menu_vehicle_taxes, 48) {
        kind = 23
        source = activity
    }

    constructor(activity: WelcomeActivity) : super(activity, R.layout.item_account, 1) {
        kind = 24
        source = activity
    }

    /**
     * Source is the BalanceGroupView whose free flag sets each row's bar width; the context for
     * the base is passed separately.
     */
    constructor(view: BalanceGroupView, context: Context) : super(context, R.layout.item_balance, 154) {
        kind = 25
        source = view
    }

    /**
     * Both layout and integer key come from the combo view's caller, and the kind 26 bind replays
     * the view's variables map onto each row.
     */
    constructor(view: ComboSelectorView, context: Context, layout: Int, brKey: Int, values: IntArray?) : super(context, layout, brKey, *(values ?: IntArray(0))) {
        kind = 26
        source = view
    }

    constructor(sheet: RegisterVehicleSheet, context: Context) : super(context, R.layout.item_states, 212) {
        kind = 27
        source = sheet
    }

    /**
     * Kinds 28 and 29 share layout and key and differ only in the sheet type that source is cast
     * back to.
     */
    constructor(context: Context, sheet: SelectVehicleBottomSheet, values: IntArray?) : super(context, R.layout.item_vehicle_select, 252, *(values ?: IntArray(0))) {
        kind = 28
        source = sheet
    }

    constructor(context: Context, sheet: SelectVehicleLegacySheet, values: IntArray?) : super(context, R.layout.item_vehicle_select, 252, *(values ?: IntArray(0))) {
        kind = 29
        source = sheet
    }

    /**
     * Every branch sets its kind-specific variables first and then calls the base bind, and
     * onPostBind runs afterwards for every kind. Kinds without a branch, such as 15, 19 and 23,
     * reach the base bind through else and get any extra work from onPostBind or the other hooks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // Each row receives the screen's currently selected fuel type, so the highlighted
                // choice follows the activity rather than the item.
                val binding = (holder as BindingViewHolder).binding as FuelSubTypeBinding
                val activity = source as FuelControlSubTypeActivity
                binding.setVariable(196, activity.selectedFuelType)
                super.onBindViewHolder(holder, position)
            }
            1 -> {
                val binding = (holder as BindingViewHolder).binding as PreferredBankBinding
                val activity = source as InsurerQuoteSearchBankActivity
                // The search field's text is re-read on every bind and given to each row, so rows
                // bound after the user types receive the new query.
                binding.setVariable(180, "${activity.binding.searchInput.inputText.text}")
                super.onBindViewHolder(holder, position)
            }
            2 -> {
                val binding = (holder as BindingViewHolder).binding as InsurerBinding
                val activity = source as InsurerQuoteSearchCompanyActivity
                binding.setVariable(180, "${activity.binding.searchInput.inputText.text}")
                super.onBindViewHolder(holder, position)
            }
            3 -> {
                val binding = (holder as BindingViewHolder).binding as FormOptionBinding
                val activity = source as InsurerQuoteSearchValueActivity
                binding.setVariable(180, "${activity.binding.searchInput.inputText.text}")
                super.onBindViewHolder(holder, position)
            }
            4 -> {
                val binding = (holder as BindingViewHolder).binding as VehicleModelFipeBinding
                val activity = source as InsurerQuoteSearchVehicleModelActivity
                binding.setVariable(180, "${activity.binding.searchInput.inputText.text}")
                super.onBindViewHolder(holder, position)
            }
            6 -> {
                val activity = source as AbstractActivationActivity
                val binding = (holder as BindingViewHolder).binding
                // The flag chooses both the binding class and which state is bound; a layout that
                // does not match the flag makes the cast throw.
                if (activity.zoneTypeOption) {
                    binding as PaymentDayBinding
                    binding.setVariable(196, activity.selectedZoneType)
                    // The stored index is zero-based and the row receives it plus one, for example
                    // index 0 becomes 1.
                    binding.setVariable(29, activity.binding.selectedIndex + 1)
                } else {
                    binding as PaymentDueBinding
                    binding.setVariable(196, activity.selectedOption)
                    binding.setVariable(263, activity.bottomSheetHeight)
                }
                super.onBindViewHolder(holder, position)
            }
            7 -> {
                val activity = source as ClusterMapActivity
                (holder as BindingViewHolder).binding.let {
                    // All three are screen-wide flags, so every card is bound with the same
                    // values.
                    it.setVariable(99, activity.showTitle)
                    it.setVariable(131, activity.routeActive)
                    it.setVariable(193, activity.darkTheme)
                }
                super.onBindViewHolder(holder, position)
            }
            8 -> {
                val activity = source as DealershipsBrandActivity
                // The query is bound only when the field's text is non-null; otherwise this call
                // is skipped and only the base bind runs.
                if (activity.binding.searchInput.inputText.text != null) {
                    val query = activity.binding.searchInput.inputText.text.toString()
                    (holder as BindingViewHolder).binding.setVariable(180, query)
                }
                super.onBindViewHolder(holder, position)
            }
            9 -> {
                val binding = (holder as BindingViewHolder).binding as StateItemBinding
                val activity = source as MicroInsuranceAddressActivity
                binding.setVariable(196, activity.state)
                super.onBindViewHolder(holder, position)
            }
            10 -> {
                val activity = source as SelectBankActivity
                // A missing item is treated the same as a disabled one and drawn struck through.
                // The flag is cleared or set explicitly on every bind, because recycled views
                // carry the previous row's paint flags. The message footer has no bank name.
                val item = activity.issuersAdapter.getItem(position) as BankIssuer?
                val binding = (holder as BindingViewHolder).binding as? BankItemBinding

                if (item != null && item.enabled) {
                    binding?.bankName?.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                } else {
                    binding?.bankName?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                }
                super.onBindViewHolder(holder, position)
            }
            11 -> {
                val binding = (holder as BindingViewHolder).binding
                val activity = source as SelectPaymentCardActivity
                // When exactly one card is listed and nothing is chosen yet, the item at this
                // position becomes the selection, so a lone option is preselected without a tap.
                if (activity.adapter.contentItems.size == 1 && activity.selectedMethod == null) {
                    activity.selectedMethod = activity.adapter.getItem(position) as PaymentMethod?
                }
                val method = activity.selectedMethod
                // Selection is decided by equality with the item at this position; with no
                // selected method every row gets false.
                val selected = method != null && method == activity.adapter.getItem(position)

                binding.setVariable(196, selected)
                binding.setVariable(198, true)

                DelayedTasks.postDelayed(activity, { notifyDataSetChanged() }, 1000L, false)
                super.onBindViewHolder(holder, position)
            }
            12 -> {
                val activity = source as SelectPaymentMethodActivity
                val binding = (holder as BindingViewHolder).binding

                // The first method row has no previous row to compare with and never gets the
                // variable set (nor do the header and footer rows). Later rows get true when their
                // section index is greater than the row above, for example 0 then 1 marks the start
                // of a new section. Both indices must be non-null or the assertion throws.
                val index = position - getHeaderCount()
                if (index > 0 && index < activity.paymentTypes.size) {
                    val old = (activity.paymentTypes[index - 1] as PaymentType).sectionIndex
                    val current = (activity.paymentTypes[index] as PaymentType).sectionIndex
                    binding.setVariable(207, current!! > old!!)
                }
                super.onBindViewHolder(holder, position)
            }
            13 -> {
                (holder as BindingViewHolder).binding.let {
                    val activity = source as TollPlannerActivity
                    // With three addresses, position 0 gets 72 true, position 2 gets 127 true, and
                    // all rows get 93 true; with two addresses 93 is false for both. Positions are
                    // compared raw, with no header offset.
                    it.setVariable(72, position == 0)
                    it.setVariable(127, position == activity.addressList.size - 1)
                    it.setVariable(93, activity.addressList.size > 2)
                }
                super.onBindViewHolder(holder, position)
            }
            14 -> {
                val activity = source as TollPlannerRouteActivity
                val binding = (holder as BindingViewHolder).binding

                // contentItems is indexed here with the raw adapter position, and the item must be
                // a TollPlanner or the cast throws.
                val item = contentItems[position] as TollPlanner

                // These views are found by id rather than through binding variables; the !! makes
                // a layout lacking these ids throw NullPointerException.
                val routeNumber = binding.getRoot().findViewById<TextView>(R.id.route_number)!!
                val value = binding.getRoot().findViewById<TextView>(R.id.sum_value)!!

                // The string gets the toll count, a plural suffix and the distance divided by
                // 1000: one toll gives "1" and an empty suffix, three tolls give "3" and "s". A
                // null distance throws at the !!.
                binding.getRoot().findViewById<TextView>(R.id.detail)!!.text = Html.fromHtml(activity
                        .getString(R.string.toll_planner_detail, "${item.tolls.size}",
                                if (item.tolls.size > 1) "s" else "", "${item.distance!! / 1000L}"))
                // Route numbers are one-based, so position 0 shows "Rota 1".
                routeNumber.text = "Rota " + (position + 1)
                // Fares are summed as Float from zero, so a route with no tolls formats zero; for
                // example fares 4.5 and 7.2 give about 11.7.
                var totalValue = 0F
                for (toll in (contentItems[position] as TollPlanner).tolls) {
                    totalValue += (toll as Toll).fare
                }
                value.text = CurrencyFormatter.format(totalValue, false)
                super.onBindViewHolder(holder, position)
            }
            16 -> {
                val binding = (holder as BindingViewHolder).binding
                val activity = source as RalvoTorActivity
                // The selected weekday goes to every row, and only the last row gets 127 true, for
                // example position 6 when weekDays has seven entries.
                binding.setVariable(196, activity.selectedWeekDay)
                binding.setVariable(127, position == activity.weekDays.size - 1)
                super.onBindViewHolder(holder, position)
            }
            17 -> {
                (holder as BindingViewHolder).binding.setVariable(150, (source as VehicleCRLVCheckoutActivity).checkout)
                super.onBindViewHolder(holder, position)
            }
            18 -> {
                // The request-date header and the disclaimer footer share the adapter; only fine rows take the fine.
                ((holder as BindingViewHolder).binding as? FineOfVehicleBinding)?.let {
                    val activity = source as VehicleFinesActivity
                    // selectedDebitInfo is overwritten with each bound row's fine, but
                    // unusedDebitInfo changes only when that fine is marked selected. It therefore
                    // keeps the most recently bound selected fine, and every fine row is given it
                    // as the selected fine, so binding order decides which one wins when several
                    // are selected.
                    activity.selectedDebitInfo = it.fine
                    if (activity.selectedDebitInfo != null && activity.selectedDebitInfo!!.selected == true) {
                        activity.unusedDebitInfo = activity.selectedDebitInfo!!
                    }
                    it.setSelectedFine(activity.unusedDebitInfo)
                    it.setBatchPaymentEnabled(activity.batchPaymentEnabled)
                    it.setUnusedFlag(activity.unusedFlag)
                }
                super.onBindViewHolder(holder, position)
            }
            20 -> {
                val activity = source as VehicleModelYearActivity
                (holder as BindingViewHolder).binding.setVariable(60, !activity.pendingVehicleInfo)
                super.onBindViewHolder(holder, position)
            }
            21 -> {
                val activity = source as VehicleSearchBrandActivity
                if (activity.binding.searchView.inputText.text != null) {
                    val binding = (holder as BindingViewHolder).binding as VehicleModelBinding
                    binding.setVariable(180, "${activity.binding.searchView.inputText.text}")
                }
                super.onBindViewHolder(holder, position)
            }
            22 -> {
                val activity = source as VehicleSearchModelActivity
                if (activity.binding.searchView.inputText.text != null) {
                    val query = activity.binding.searchView.inputText.text.toString()
                    (holder as BindingViewHolder).binding.setVariable(180, query)
                }
                super.onBindViewHolder(holder, position)
            }
            24 -> {
                val activity = source as WelcomeActivity
                // Rows past the end of the account list, or all rows when accounts is null, skip
                // the name lookup and get only the base bind.
                if (position < (activity.accounts?.size ?: 0)) {
                    val binding = (holder as BindingViewHolder).binding as AccountItemBinding
                    val store = activity.accountStore
                    val account = activity.accounts!![position] as Account?
                    var accountName: String? = null
                    if (account != null) {
                        // A null account, a missing AccountManager or any exception from
                        // getUserData leaves the name null. The null is still bound, so a recycled
                        // row does not keep an earlier account's name.
                        val manager = store.accountManager as AccountManager?
                        if (manager != null) {
                            try {
                                accountName = manager.getUserData(account, "USER_ACCOUNT_NAME")
                            } catch (exception: Exception) {
                            }
                        }
                    }
                    binding.setVariable(2, accountName)
                }
                super.onBindViewHolder(holder, position)
            }
            25 -> {
                (holder as BindingViewHolder).binding.let { binding: ViewDataBinding ->
                    val groupView = source as BalanceGroupView
                    binding.setVariable(77, groupView.free)
                    // The width is written straight into the existing layoutParams, which does not
                    // trigger a layout by itself, so requestLayout is needed for it to apply. Free
                    // groups get 4dp and others 2dp, converted to pixels and truncated by toInt.
                    binding.root.findViewById<View>(R.id.green_bar)!!.let {
                        it.layoutParams.width = AppUtils.dpToPx(if (groupView.free) 4f else 2f).toInt()
                        it.requestLayout()
                    }
                }
                super.onBindViewHolder(holder, position)
            }
            26 -> {
                (holder as BindingViewHolder).binding.let { binding: ViewDataBinding ->
                    val combo = source as ComboSelectorView
                    binding.setVariable(196, combo.selectedItem)
                    // Entries are applied after variable 196, so a map entry keyed 196 replaces
                    // the selected item. Keys must be Int or the cast throws, and a null map adds
                    // nothing.
                    combo.variables?.forEach {
                        binding.setVariable(it.key as Int, it.value)
                    }
                }
                super.onBindViewHolder(holder, position)
            }
            27 -> {
                val binding = (holder as BindingViewHolder).binding as StateItemBinding
                val sheet = source as RegisterVehicleSheet
                // Uses the same state-row layout and key as kind 9, but the selection comes from
                // the sheet instead of an activity.
                binding.setVariable(196, sheet.selectedState)
                super.onBindViewHolder(holder, position)
            }
            28 -> {
                // The add-vehicle row shares the adapter; only vehicle rows take the selected id.
                val binding = (holder as BindingViewHolder).binding as? VehicleSelectBinding
                val sheet = source as SelectVehicleBottomSheet
                binding?.setVariable(196, sheet.selectedVehicleId)
                super.onBindViewHolder(holder, position)
            }
            29 -> {
                // The add-vehicle row shares the adapter; only vehicle rows take the selected id.
                val binding = (holder as BindingViewHolder).binding as? VehicleSelectBinding
                val sheet = source as SelectVehicleLegacySheet
                binding?.setVariable(196, sheet.selectedVehicleId)
                super.onBindViewHolder(holder, position)
            }
            else -> super.onBindViewHolder(holder, position)
        }
        // Runs after every kind's bind, including the else branch, so the header work in
        // onPostBind sees values the base bind has already set.
        onPostBind(holder, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // layoutPosition is the position as of the last layout pass, and it is what the overload
        // below receives.
        onViewAttachedToWindow(holder, holder.layoutPosition)
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            15 -> {
                // Only kind 15's first row is touched here: it gets 127 set to true each time it
                // is attached, and other rows and kinds keep what the bind set.
                if (position == 0) {
                    (holder as BindingViewHolder).binding.setVariable(127, true)
                }
            }
            else -> {}
        }
    }

    fun onPostBind(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            15 -> {
                if (position >= headerCount) return // the route's summary is its start's (the header's)
                (holder as BindingViewHolder).binding.setVariable(72, true)
                // Header rows get 72 true, and the header_route label is shown only for a
                // non-empty summary. For example, summary "br-116" shows "VIA BR-116" under the
                // default locale, while a null source or summary hides the label.
                holder.itemView.findViewById<TextView>(R.id.header_route)!!.also {
                    val planner = source as TollPlanner?
                    val summary = planner?.summary
                    it.visibility = if (summary != null && summary.isNotEmpty()) View.VISIBLE else View.GONE
                    if (summary != null) {
                        it.text = "VIA ${summary.uppercase(Locale.getDefault())}"
                    }
                }
            }
            19 -> {
                if (position >= headerCount) return // the model, year and its stepper are the header's

                val binding = (holder as BindingViewHolder).binding
                val activity = source as VehicleModelVersionActivity

                // Header rows receive the activity's model on every bind.
                binding.setVariable(253, activity.model)

                // This local shadows the adapter position, so the year index and both flags below
                // come from the activity's own position, not from the row.
                val position = activity.position
                // With years of size 3, activity position 2 sets 72 true and position 0 sets 127
                // true; a null years list leaves 72 false.
                binding.setVariable(72, activity.years != null && position == activity.years.size - 1)
                binding.setVariable(127, position == 0)

                val year = if (activity.years != null && activity.years.size > 0) activity.years[position] as VehiclePriceYear else null

                // activity.year changes only when the entry has both versions and a year,
                // otherwise the earlier year stays; variable 266 is then set only for a positive
                // year.
                if (year != null && year.versions != null && year.year != null) {
                    activity.year = year.year
                }

                if (activity.year > 0) {
                    binding.setVariable(266, activity.year.toString())
                }

                // The minus and plus buttons are stored on the activity and given
                // VehicleModelVersionClickListener instances built with this adapter and 0 or 1,
                // so the listeners are replaced on every header bind.
                activity.contentView = binding.root.findViewById(R.id.minus_button)
                activity.contentView.setOnClickListener(VehicleModelVersionClickListener(this, 0))

                activity.progressView = binding.root.findViewById(R.id.plus_button)
                activity.progressView.setOnClickListener(VehicleModelVersionClickListener(this, 1))

                // While vehicle info is pending, both stepper buttons and the vehicle image are
                // set to GONE.
                if (activity.pendingVehicleInfo) {
                    activity.progressView.visibility = View.GONE
                    activity.contentView.visibility = View.GONE
                    val image = binding.root.findViewById<ImageView>(R.id.vehicle_image)!!
                    image.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Only kind 23 changes holder creation. When a new row contains header_widget, that view is
     * cast to HeaderTaxesDashboard and given a RatingPresenterHost built from the activity and 3,
     * once per created holder rather than per bind; rows without the widget are returned
     * unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (kind) {
        23 -> super.onCreateViewHolder(parent, type).also { it: RecyclerView.ViewHolder ->
            val widget = it.itemView.findViewById<View?>(R.id.header_widget)
            widget?.let {
                val activity = source as VehicleTaxesDashboardActivity
                (it as HeaderTaxesDashboard).setListener(RatingPresenterHost(activity, 3))
            }
        }
        else -> super.onCreateViewHolder(parent, type)
    }

}
