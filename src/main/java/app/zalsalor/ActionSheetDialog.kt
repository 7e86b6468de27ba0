/*
 * Shows a list of payment options as a sheet laid over the host activity's content view and
 * reports the user's choice to analytics. show fills the adapter. When isHidden is false, show
 * also attaches the view full-screen and calls animateVisibility(false), which slides the sheet
 * in. Tapping a list item calls selectOption, which stores the choice and sets canBack. The fields
 * activity, paymentOptions and debitCategory are lateinit, so show must run before refresh,
 * selectOption or an item click.
 */
package app.zalsalor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.PaymentSheetBinding
import app.listeners.BalanceGroupAdapter
import app.productbuy.listeners.DialogAnimationListener
import app.listeners.ItemClickListener
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.jalravo.ftz.R
import app.clicks.ClickListenerWrapper
import app.decoration.SpacingItemDecoration
import java.util.Locale

class ActionSheetDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    internal val binding: PaymentSheetBinding
    private val adapter: BalanceGroupAdapter
    /**
     * Set by show; reading it earlier throws UninitializedPropertyAccessException, and
     * selectOption takes its first element for the amount.
     */
    internal lateinit var paymentOptions: List<out PaymentOption>
    internal lateinit var debitCategory: String
    @JvmField var listener: PaymentOptionsListener? = null
    @JvmField var selectedOption: PaymentOption? = null
    /** The same listener under the name the sheet animation (DialogAnimationListener) reads. */
    val optionsListener: PaymentOptionsListener? get() = listener
    /**
     * Set by animateVisibility to the opposite of its argument, so it is true after the sheet
     * slides in and false after it slides out; show only re-attaches the view while it is false.
     */
    internal var isHidden: Boolean = false
    /** isHidden under the name the sheet animation reads (true while the sheet is being shown). */
    val dismissed: Boolean get() = isHidden
    /**
     * False after show and true after selectOption; only those two methods change it.
     */
    var canBack: Boolean = false
        private set
    /**
     * Set in animateVisibility and not cleared by this class, so a later call is dropped until
     * other code resets it.
     */
    internal var animating: Boolean = false
    internal lateinit var activity: Activity
    /**
     * Re-runs show with the last stored activity, options and category, so it needs an earlier
     * show call.
     */
    fun refresh() {
        show(activity, paymentOptions, debitCategory)
    }

    fun setDismissEventListener(listener: PaymentOptionsListener?) {
        this.listener = listener
    }

    /**
     * Passing false slides the sheet in and fades the back button in; passing true does the
     * reverse. The view is made VISIBLE either way.
     */
    fun animateVisibility(visible: Boolean) {
        if (animating) {
            return
        }

        this.animating = true
        this.visibility = View.VISIBLE

        this.isHidden = !visible

        // The overlay is only turned on when showing; hiding leaves it as it is.
        if (!visible) {
            binding.overlay.setVisibility(View.VISIBLE)
        }

        val toAnim: View = binding.sheetRoot
        val toToggle: View = binding.backButton
        // The Y offset is a fraction of the sheet's own height: for a 600 px sheet, false moves it
        // from 600 px below its place up to 0, and true moves it from 0 down to 600 px.
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, if (visible) 0f else 1f, Animation.RELATIVE_TO_SELF, if (visible) 1f else 0f)
        anim.setDuration(300)
        anim.setInterpolator(DecelerateInterpolator(1.5f))
        anim.setAnimationListener(DialogAnimationListener(this, visible, 6))
        toAnim.startAnimation(anim)
        // Drops any fade still running on the back button so the new one starts from its own first
        // value.
        toToggle.clearAnimation()
        // isHidden was set just above, so showing fades from 0 to 1 and hiding fades from 1 to 0.
        val alphaIn = AlphaAnimation(if (this@ActionSheetDialog.isHidden) 0f else 1f, if (this@ActionSheetDialog.isHidden) 1f else 0f)
        alphaIn.setDuration(400)
        alphaIn.setInterpolator(LinearInterpolator())
        toToggle.startAnimation(alphaIn)
    }

    fun show(activity: Activity, paymentOptions: List<out PaymentOption>, debitCategory: String) {
        this.activity = activity
        // The bottom padding keeps the list above the system navigation bar.
        val navigationbarHeight: Int = AppUtils.getNavigationBarHeight(activity)
        val sheetRoot: View = binding.sheetRoot
        sheetRoot.setPadding(0, 0, 0, navigationbarHeight)

        this.paymentOptions = paymentOptions

        this.debitCategory = debitCategory
        AnalyticsTracker.getInstance(getContext()).trackScreen(activity, AnalyticsTracker.getScreenName(debitCategory, R.string.screen_payment_option_options, getContext()))
        binding.header.setPix(false)
        binding.setPaymentOption(null)
        binding.setDebitCategory(debitCategory)
        this.canBack = false

        adapter.setContentItems(paymentOptions)
        // Runs only when the sheet is not already on screen; otherwise show just swaps the list
        // content and header state.
        if (!this.isHidden) {
            // Kept INVISIBLE until animateVisibility makes it VISIBLE at the start of the slide.
            this.setVisibility(View.INVISIBLE)

            val content: ViewGroup = activity.requireViewById<ViewGroup>(android.R.id.content)
            val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // A view that has a parent cannot be added to another, so it is detached first;
            // calling show twice moves the view rather than adding it again.
            if (this.getParent() != null) {
                val parent: ViewGroup = (this.getParent()) as ViewGroup
                parent.removeView((this).let({ it }))
            }
            content.addView((this).let({ it }), params)
            this.animateVisibility(false)
        }
    }

    /**
     * Needs show to have run, because paymentOptions is read below.
     */
    fun selectOption(activity: Activity, option: PaymentOption?) {
        this.activity = activity
        this.selectedOption = option
        this.canBack = true

        // null when option or its paymentType is null, and true only for exactly "PIX".
        val isPix: Boolean? = option?.paymentType?.let { it == "PIX" }

        binding.header.setPix(isPix)
        binding.setPaymentOption(option)

        val paymentType: String? = option?.paymentType
        // Anything other than exactly "PIX", including a null option, is logged as credit.
        val optionType: String = if (paymentType == "PIX") "pix" else "credit"

        // first() throws NoSuchElementException on an empty list. A totalDisplay of 12.5 is sent
        // as tax_amount "12.5", and null is sent as an empty string.
        val totalAmount: Float? = paymentOptions.first().totalDisplay
        val params: HashMap<String, String> = hashMapOf(Pair("tax_amount", totalAmount?.toString()
                                                   ?: ""
                                                   ), Pair("event_parameter_1", optionType)
                                                    )

        val data: Bundle = Bundle()
        data.putString("event_parameter_1", Locale.ROOT.let({ optionType.lowercase(it) }))
        AnalyticsTracker.getInstance(getContext()).logEvent(data, "choose_payment_method")
        AnalyticsTracker.getInstance(getContext()).trackScreenWithParams(null, AnalyticsTracker.getScreenName(debitCategory, R.string.screen_payment_option_detail, getContext()), params)
    }

    init {
        // Inflated with attachToParent set to true, so the layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), br.com.jalravo.ftz.R.layout.bottom_sheet_payment_options, this, true)
        this.adapter = BalanceGroupAdapter(context, br.com.jalravo.ftz.R.layout.item_payment_option, 151)
        binding.backButton.setOnClickListener((PaymentSheetClickListener(this, 0)))
        binding.closeButton.setOnClickListener((PaymentSheetClickListener(this, 1)))
        binding.header.backIcon.setOnClickListener(ClickListenerWrapper(PaymentSheetClickListener(this, 2)))
        binding.header.closeIcon.setOnClickListener(ClickListenerWrapper(PaymentSheetClickListener(this, 3)))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, AppUtils.dpToPx(15f).toInt(), true))
        binding.recyclerView.setNestedScrollingEnabled(false)
        // Uses the activity stored by the last show or selectOption; a click before either throws,
        // because the field is lateinit.
        adapter.contentClickListener = ItemClickListener { _, item, _ -> selectOption(activity, item as PaymentOption?) }
    }

    companion object {
        private val DEFAULT_INDEX: Int = 0
    }
}
