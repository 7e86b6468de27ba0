/*
 * Shows the welcome screen, which lists stored accounts when there are any and offers
 * document-and-password sign-in or a social sign-in picker. Accounts come from the launching
 * intent, or from accountStore when the intent has none. Clicks on accounts and accountStore
 * callbacks both go to WelcomeAccountListener instances. When a token is available,
 * onTokenAvailable copies document and authToken into user and pendingTitle. sendSession then
 * builds a LoginRequest and posts it on the EventBus, which this activity registers with in
 * onCreate. onValidationSuccess either resends that request or falls back to connecting a social
 * account.
 */
package br.com.dormerix.zonaazul.activity

import app.fuel.ui.MultiTypeRecyclerAdapter
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.jalravo.ftz.R
import app.listeners2.BaseUserActivity
import app.listeners2.WelcomeAccountListener
import app.listeners2.WelcomeTask
import app.binding.WelcomeBinding
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import app.databinding.AppFlags
import app.events.LoginRequest
import app.util2.AppUtils
import java.util.concurrent.atomic.AtomicBoolean
import android.accounts.Account

class WelcomeActivity : BaseUserActivity() {
    lateinit var binding: WelcomeBinding
    lateinit var recyclerView: RecyclerView

    /**
     * Sent as the sixth LoginRequest argument; onTokenAvailable fills it from authToken.
     */
    var pendingTitle: String? = null

    /** The stored account picked on this screen and what GetTokenCallback read from it. */
    @JvmField
    var authToken: String? = null
    @JvmField
    var document: String? = null
    /**
     * Sent as the fourth LoginRequest argument; onTokenAvailable fills it from document.
     */
    var user: String? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onBeforeSocialConnect() {
        // Posting through runOnUiThread lets this run from callbacks on other threads; hideLoading
        // does the same with code 1.
        runOnUiThread(WelcomeTask(this, 0))
    }

    override fun onValidationSuccess() {
        // Once sendSession has stored a LoginRequest, validation success rebuilds and reposts it
        // from the current fields; with none, the social account flow runs instead.
        if (loginRequest != null) sendSession() else connectSocialAccount()
    }

    fun sendSession() {
        // WelcomeTask 0 is queued before the request is posted.
        onBeforeSocialConnect()
        // Only user and pendingTitle are filled, and every other field is null. Storing the
        // request in loginRequest is what sends later onValidationSuccess calls down the
        // sendSession branch.
        loginRequest = LoginRequest(
            null,
            null,
            null,
            user,
            null,
            pendingTitle,
            null,
            null,
            )
        EventBus.getDefault().post(loginRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)

        binding.container.setPadding(0, AppUtils.dpToPx(15F).toInt(), 0, 0)

        // Falls back to an empty string, so onResume never tracks a null tag.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_welcome, this) ?: ""
        welcomeShown = false

        // Reads the shared flag; the value is not used here.
        val flag: AtomicBoolean = AppFlags.flag

        EventBus.getDefault().register(this)

        binding.content.setVisibility(View.VISIBLE)

        // Sign in with document and password; the social buttons open the sign-in picker.
        binding.signInButton.setOnClickListener { openAccountUser(true) }
        binding.googleButton.setOnClickListener { showSocialAccountPicker() }
        binding.facebookButton.setOnClickListener { showSocialAccountPicker() }
        binding.appleButton.setOnClickListener { showSocialAccountPicker() }

        // An account list passed in the intent wins, and the store is read only when that extra is
        // absent; an empty list passed in is kept as is.
        accounts = intent.getParcelableArrayListExtra<Account>("ACCOUNT_LIST")

        if (accounts == null) accounts = accountStore.loadAccounts()

        accounts?.let {
            // An empty list binds false and skips the whole list setup below.
            val hasAccounts = it.size > 0
            binding.setHasAccounts(hasAccounts)

            if (hasAccounts) {
                val adapter = MultiTypeRecyclerAdapter(this)

                // With 3 accounts each row gets a 10dp spacing converted to pixels; with a single
                // account the spacing is 0.
                val spacing = (if ((accounts?.size ?: 0) > 1) AppUtils.dpToPx(10F).toInt() else 0)

                val decoration = SpacingItemDecoration(0, 0, 0, spacing, true)
                binding.accountsRecyclerView.addItemDecoration(decoration)
                binding.accountsRecyclerView.layoutManager = LinearLayoutManager(this)
                binding.accountsRecyclerView.adapter = adapter

                adapter.setContentItems(accounts)

                adapter.contentClickListener = WelcomeAccountListener(this)
                // The adapter and the store each get their own listener, both bound to this
                // activity.
                accountStore.listener = WelcomeAccountListener(this)
            }
        }

        recyclerView = binding.recyclerView
    }

    /**
     * GetTokenCallback found a token for the picked account: it signs in with the account's
     * document and that token.
     */
    fun onTokenAvailable() {
        // Relies on document and authToken being set before the call; if either is null, the
        // request carries null.
        user = document
        pendingTitle = authToken
        sendSession()
    }

    /** Without a stored token the user signs in with document and password. */
    fun onTokenUnavailable(expired: Boolean) {
        // Loading is hidden first so the indicator does not stay on over the sign-in form.
        hideLoading()
        openAccountUser(true)
    }

    override fun hideLoading() {
        runOnUiThread(WelcomeTask(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, using the tag computed once in onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
