/*
 * Walks the user through registering fuel data for one fuel type as a paged series of text-input
 * steps. onCreate reads the fuel type from the "bundle" extra and seeds the pill list with it. It
 * then calls onLocationRefreshed, which posts a Code request on the EventBus; the matching
 * FuelQuestionsListEvent builds one pager page per returned question and sets the step total.
 * currentPosition, selectedItems and answers hold the step state: a back step and onActivityResult
 * each remove the last pill and the last answer. A reply is used only when its request equals the
 * last one posted.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BalanceGroupAdapter
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.binding.FuelAnswerInput
import app.binding.TabbedListBinding
import br.com.dormerix.zonaazul.adapter.LockableViewPager
import br.com.dormerix.zonaazul.model.FuelType
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.Code
import app.events.FuelQuestionsFailure
import app.events.FuelQuestionsListEvent
import app.fuel.ui.CouponPagerAdapter
import app.fuel.ui.FuelControlRegisterCallbacks
import app.fuel.ui.FuelRegisterClickListener
import app.intercom.IntercomHelper
import app.util2.AppUtils

class FuelControlRegisterActivity : BaseActivity() {
    lateinit var binding: TabbedListBinding
    var itemAdapter: BalanceGroupAdapter? = null
    lateinit var lockableViewPager: LockableViewPager
    /**
     * Set from the last matching FuelQuestionsListEvent; may be null when the reply carries no
     * list.
     */
    var questions: List<*>? = null
    val fieldViews = ArrayList<FuelAnswerInput?>()
    /**
     * Zero-based index of the visible pager page; the step number shown is this plus firstStep.
     */
    var currentPosition = 0
    /**
     * Offset between page index and step number, so page 0 shows as step 1 and the step total is
     * firstStep plus the question count.
     */
    val firstStep = 1
    var selectedItems: ArrayList<FuelType>? = null
    var answers: ArrayList<Parcelable>? = null
    /**
     * The last request posted; replies whose request differs are dropped.
     */
    var request: Code? = null
    var extras: Bundle? = null
    var fuelType: FuelType? = null

    /**
     * Shows the loader and posts a new Code request keyed by the fuel type. Replacing request
     * means replies to any earlier request no longer match. The argument is not read here.
     */
    override fun onLocationRefreshed(isProviderAvailable: Boolean) {
        binding.loadingView.show()
        request = Code().apply { questionKey = fuelType?.type }
        EventBus.getDefault().post(request)
    }

    /**
     * Removes the last pill and the last answer on every returning result, whatever the request or
     * result code; null or empty lists are left as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val items = selectedItems
        if (items != null && items.isNotEmpty()) {
            items.removeAt(items.size - 1)
        }
        val answerList = answers
        if (answerList != null && answerList.isNotEmpty()) {
            answerList.removeAt(answerList.size - 1)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When not on the first page, moves back one page and removes the last pill and answer.
     * Example: at currentPosition 2 it removes one of each, moves to page 1 and shows step 2. On
     * page 0 it sets RESULT_CANCELED and closes with a slide.
     */
    override fun onBackPressed() {
        if (currentPosition > 0) {
            val items = selectedItems
            if (items != null && items.isNotEmpty()) {
                items.removeAt(items.size - 1)
            }
            val answerList = answers
            if (answerList != null && answerList.isNotEmpty()) {
                answerList.removeAt(answerList.size - 1)
            }
            // Hands the shortened list back to the adapter so the pills are redrawn.
            itemAdapter?.setContentItems(selectedItems)
            currentPosition--
            binding.setCurrentStep(currentPosition + firstStep)
            lockableViewPager.setCurrentItem(currentPosition, true)
            return
        }
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_register)
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        val footer = binding.footer
        // The footer is lifted by the navigation bar height so it sits above that bar.
        val params = footer.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navigationBarHeight
        footer.layoutParams = params
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing bundle becomes an empty one, so fuelType is null, the first pill has null
        // fields and the request is keyed by a null type.
        extras = intent.getBundleExtra("bundle")
        if (extras == null) {
            extras = Bundle()
        }
        fuelType = extras?.getParcelable<FuelType>("fuelType")
        answers = ArrayList()
        val items = ArrayList<FuelType>()
        selectedItems = items
        // The first pill shows the fuel type the flow was started with.
        items.add(0, FuelType(type = fuelType?.type, title = fuelType?.title))
        binding.setCurrentStep(firstStep)
        binding.appBar.titleView.setText(getString(R.string.fuel_control_navigation_title))
        binding.appBar.helpButton.setOnClickListener(FuelRegisterClickListener(this, 0))
        // The !! throws if no screen name comes back; onResume needs logTag to be set here.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel_control, this)!!
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("FUEL_CONTROL", currentUser)
        val adapter = BalanceGroupAdapter(this, R.layout.item_register_fuel_pill, 79)
        itemAdapter = adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(5.0f).toInt(), AppUtils.dpToPx(5.0f).toInt(), 0, 0, false))
        binding.recyclerView.adapter = itemAdapter
        val currentAdapter = itemAdapter
        if (currentAdapter != null) {
            currentAdapter.contentClickListener = FuelControlRegisterCallbacks(this)
        }
        currentAdapter?.setContentItems(selectedItems)
        val viewPager = binding.viewPager
        lockableViewPager = viewPager
        // Sets the scroll duration used by the animated page change in onBackPressed.
        viewPager.setScrollDuration(400)
        binding.footer.setOnClickListener(FuelRegisterClickListener(this, 1))
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, FuelControlRegisterCallbacks(this))
        // Fetches the questions at once; the loader stays up until a matching success or failure
        // event arrives.
        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(event: FuelQuestionsListEvent) {
        // Example: three questions give a step total of 4, and pages 0 to 2 show as steps 1 to 3.
        // A null list counts as 0, which leaves a total of 1 and an empty pager.
        if (event.request == request) {
            binding.loadingView.hide()
            val items = event.list
            questions = items
            val size = items?.size ?: 0
            binding.setTotalSteps(firstStep + size)
            // One text input page per question.
            val layouts = IntArray(size) { R.layout.component_item_text_edit }
            val pagerAdapter = CouponPagerAdapter(this, layouts)
            lockableViewPager.adapter = pagerAdapter
            lockableViewPager.setCurrentItem(0, false)
            val views = fieldViews
            // Runs only when fieldViews holds exactly one entry; if that entry or its maskedText
            // is null, nothing is focused.
            if (views.isNotEmpty() && views.size == 1) {
                // A single question gets the focus and the keyboard right away.
                val maskedText = views[0]?.maskedText
                if (maskedText != null) {
                    val maskedBinding = maskedText.binding
                    // The keyboard is requested only if the edit text actually took focus.
                    if (maskedBinding.editText.requestFocus()) {
                        (maskedText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(maskedBinding.editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on each resume, using the logTag set in onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: FuelQuestionsFailure) {
        // Failures for other requests are ignored; a matching one hides the loader before the
        // error is handled.
        if (event.request == request) {
            binding.loadingView.hide()
            handleRequestError(event)
        }
    }

    companion object {
        @JvmField
        val initialPosition = 0
    }
}
