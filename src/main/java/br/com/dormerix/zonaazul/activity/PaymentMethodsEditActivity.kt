/*
 * Manages the saved cards of one type. loadPaymentMethods reads them from the local Realm into
 * methods and refreshes the list, whose first row is a header with the add button. Replies to
 * delete and restore requests arrive on EventBus, and each subscriber acts only on a reply whose
 * request is the very object held in deleteEvent or actionEvent. After a removal the card is
 * deleted locally and kept in deletedMethod for the undo bar; a successful restore writes it back.
 * Every change reloads the list and notifies DashboardRepository.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DashboardRepository
import app.dispatch3.EventDispatcher
import app.dispatch3.EventRouter
import app.events.DashboardRequestEvent
import app.events.IdHolder
import app.events.PaymentMethodHolder
import app.events.PaymentMethodRemovalFailure
import app.events.PaymentMethodRemoved
import app.events.PaymentMethodUpdateError
import app.events.PaymentMethodUpdateSuccess
import app.listeners2.BaseActivity
import app.listeners2.PaymentMethodClickHandler
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Saved cards of one type ("TYPE_EXTRA": CREDIT or DEBIT; SubMenuPaymentActivity): lists them from
 * the local store, deletes one (EventDispatcher kind 22), offers to undo the last delete in the
 * action bar at the bottom (PaymentMethodClickHandler) and adds a card (EventRouter kind 20).
 */
class PaymentMethodsEditActivity : BaseActivity() {

    /** The bar offering to restore the card just deleted. */
    class ActionSheet(val view: View) {
        val message: TextView = view.requireViewById<TextView>(R.id.action_sheet_message)
        val button: View = view.requireViewById<View>(R.id.action_sheet_button)

        /**
         * Visibility switches between VISIBLE and GONE, so a hidden bar takes no space.
         */
        fun show() {
            view.visibility = View.VISIBLE
        }

        fun dismiss() {
            view.visibility = View.GONE
        }
    }

    /** The views of layout/activity_payment_methods_edit. */
    class Binding(val root: View) {
        val list: RecyclerView = root.requireViewById<RecyclerView>(R.id.payment_methods_list)
        val emptyText: View = root.requireViewById<View>(R.id.empty_text)
        val loadingView: LoadingView = root.requireViewById<LoadingView>(R.id.loading_view)
        @JvmField val actionSheet = ActionSheet(root.requireViewById<View>(R.id.action_sheet))
    }

    lateinit var binding: Binding
    /**
     * Defaults to CREDIT; onCreate overwrites it from the intent.
     */
    var cardType: String = "CREDIT"
    /**
     * Holds detached copies, so they stay readable after the Realm instance that loaded them is
     * closed.
     */
    var methods: List<PaymentMethod> = emptyList()

    /** The requests in flight; replies to other requests are ignored. */
    var deleteEvent: IdHolder? = null
    @JvmField
    var actionEvent: PaymentMethodHolder? = null
    var requestEvent: DashboardRequestEvent? = null

    /** The card removed last, kept so the delete can be undone. */
    var deletedMethod: PaymentMethod? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Row 0 is the header with the add button; every other row is a card.
        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        // One more than the number of cards, so even an empty list still shows the header. For
        // example, two cards give three rows, and position 2 binds methods[1].
        override fun getItemCount(): Int = methods.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 0) R.layout.header_payment_methods_edit else R.layout.item_payment_method_edit
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (position == 0) {
                view.requireViewById<View>(R.id.add_button).setOnClickListener {
                    EventRouter(this@PaymentMethodsEditActivity, 20).onItemClick(it, null, 0)
                }
                return
            }
            val method = methods[position - 1]
            // A null detail or last-digits value shows as an empty string in the formatted title.
            view.requireViewById<TextView>(R.id.card_title).text =
                getString(R.string.payment_methods_edit_card_title, method.detail ?: "", method.lastDigits ?: "")
            view.requireViewById<View>(R.id.delete_button).setOnClickListener {
                // Passes the card and its index in methods, not its adapter position.
                EventDispatcher(this@PaymentMethodsEditActivity, 22).onItemClick(it, method, position - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_payment_methods_edit, null))
        setContentView(binding.root)
        // Any value other than DEBIT gets the credit title, but the query still filters on the raw
        // value.
        cardType = intent.getStringExtra("TYPE_EXTRA") ?: "CREDIT"
        setTitle(if (cardType == "DEBIT") R.string.payment_methods_edit_debit_title else R.string.payment_methods_edit_credit_title)
        screenName = title?.toString()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        loadPaymentMethods()
    }

    fun loadPaymentMethods() {
        // use closes the instance even if the read fails. copyFromRealm detaches the results
        // first, sorted ascending by order.
        Realm.getDefaultInstance().use { realm ->
            methods = realm.copyFromRealm(realm.where(PaymentMethod::class.java).equalTo("type", cardType).findAll().sort("order"))
        }
        // The header row stays even while the empty text is shown.
        binding.emptyText.visibility = if (methods.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    fun openAddCard() {
        val intent = Intent(this, CreatePaymentMethodActivity::class.java)
        intent.putExtra("TYPE_EXTRA", cardType)
        // Request code 0; onActivityResult reloads the list for any result, cancelled or not.
        startActivityForResult(intent, 0)
        animateSlideFromRight()
    }

    @Subscribe
    fun onEvent(event: PaymentMethodRemoved) {
        // With no delete in flight, the reply is ignored.
        val request = deleteEvent ?: return
        // The match is by identity, not equality: only the exact request object this screen stored
        // counts.
        if (event.request !== request) return
        binding.loadingView.hide()
        // The card is looked up before the local delete and reload, because after those it is no
        // longer in methods.
        deletedMethod = methods.firstOrNull { it.id == request.id }
        // If the row is already gone, findFirst returns null and nothing is deleted.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r -> r.where(PaymentMethod::class.java).equalTo("id", request.id).findFirst()?.deleteFromRealm() }
        }
        loadPaymentMethods()
        DashboardRepository(this, 0).onPaymentsEdited()
        // A card that was not in the list leaves no undo bar.
        val deleted = deletedMethod ?: return
        binding.actionSheet.message.text = getString(R.string.payment_methods_edit_deleted_message, deleted.lastDigits ?: "")
        // The handler is given the detached copy of the removed card.
        binding.actionSheet.button.setOnClickListener(PaymentMethodClickHandler(this, deleted))
        binding.actionSheet.show()
    }

    @Subscribe
    fun onEvent(event: PaymentMethodRemovalFailure) {
        if (event.request !== deleteEvent) return
        // A failed delete shows the request error and leaves the list unchanged.
        binding.loadingView.hide()
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    @Subscribe
    fun onEvent(event: PaymentMethodUpdateSuccess) {
        val request = actionEvent ?: return
        if (event.request !== request) return
        // A reply that carries no payment method changes nothing.
        val restored = request.paymentMethod ?: return
        // copyToRealmOrUpdate inserts the card, or overwrites the row with the same primary key.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r -> r.copyToRealmOrUpdate(restored) }
        }
        // The card is back, so there is nothing left to undo.
        deletedMethod = null
        loadPaymentMethods()
        DashboardRepository(this, 0).onPaymentsEdited()
    }

    @Subscribe
    fun onEvent(event: PaymentMethodUpdateError) {
        if (event.request !== actionEvent) return
        // A failed restore only shows the error; the card stays deleted locally.
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadPaymentMethods()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateSlideFromLeft()
    }
}
