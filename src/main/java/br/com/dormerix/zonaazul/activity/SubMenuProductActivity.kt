/*
 * Loads the order-credits product groups into a RecyclerView and passes results from the screens
 * it opens back to its caller. onCreate builds the adapter and the list, shows the loading state
 * view and posts a new Placeholder on the default EventBus as a request token. The two onEvent
 * handlers accept only events whose request equals that token. They hide the state view and then
 * either fill the adapter or show the error. onActivityResult decides by result code first and by
 * request code second.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import databinding.ActivitySubMenuProductBinding
import app.callbacks2.ScreenCallbacks
import app.events.ItemsEvent
import app.events.NetworkFailureEvent
import app.events.Placeholder
import app.listeners.BalanceGroupAdapter
import app.listeners2.BaseActivity
import app.util2.AppUtils
import app.util2.ValidationUtils
import br.com.jalravo.ftz.R
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.intercom.IntercomHelper

class SubMenuProductActivity : BaseActivity() {
    lateinit var binding: ActivitySubMenuProductBinding
    /**
     * Holds the token of the request posted in onCreate, and replies are matched against it with
     * ==.
     */
    var orderEventTag: Placeholder? = null
    var menuAdapter: BalanceGroupAdapter? = null

    companion object {
        const val RESULT_NONE = 0
    }

    /**
     * Result codes 7 and 5 take effect whatever the request code. Otherwise, request codes 232 and
     * 233 pass RESULT_OK on together with its data and turn anything else into RESULT_NONE, which
     * is 0, the same value as RESULT_CANCELED. Request codes 5 and 7 are forwarded like the
     * matching result codes, and every matched branch finishes the activity.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            7 -> {
                setResult(7, intent)
                finish()
            }

            5 -> {
                setResult(5, data)
                finish()
            }

            else -> when (requestCode) {
                232, 233 -> {
                    if (resultCode == Activity.RESULT_OK) setResult(Activity.RESULT_OK, data)
                    else setResult(RESULT_NONE)
                    finish()
                }

                5 -> {
                    setResult(5, data)
                    finish()
                }

                7 -> {
                    setResult(7, intent)
                    finish()
                }

                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        animateSlideFromLeft()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_menu_product)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.setTitle(R.string.order_credits_navigation_title)

        // The !! throws if getScreenName returns null, and logTag is reused by onResume and by the
        // failure handler.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_sub_menu_products, this)!!

        if (currentUser == null) currentUser = VehicleRepository.getUser()
        IntercomHelper.updateUser("ORDER_CREDITS", currentUser)

        menuAdapter = BalanceGroupAdapter(this, R.layout.item_menu_product, 48)

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0,
            AppUtils.dpToPx(10f).toInt(),
            true
        ))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = menuAdapter
        menuAdapter?.contentClickListener = ScreenCallbacks(this, 26)
        binding.stateView.show()

        // The token is created before posting so that replies carrying this object can be told
        // apart from replies to other requests.
        orderEventTag = Placeholder()
        EventBus.getDefault().post(orderEventTag)
    }

    /**
     * EventBus delivers to these handlers only while this object is registered with it.
     */
    @Subscribe
    fun onEvent(event: ItemsEvent) {
        if (event.request == orderEventTag) {
            binding.stateView.hide()
            menuAdapter?.setContentItems(event.items)
        }
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: NetworkFailureEvent) {
        if (event.request == orderEventTag) {
            binding.stateView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
