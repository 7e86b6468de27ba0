/*
 * Shows a form for a tag portability request in Compose. onCreate reads a TagPortabilityBody and
 * an order id from the intent and sets the content. It also collects view-model effects while
 * STARTED and finishes the activity on Back. Text submitted from the form goes to a
 * TagActionLambda built from the body, the activity and the id. A loading overlay follows the view
 * model's RequestStarted state.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.factory.ViewModelFactory
import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.jalravo.ftz.R
import app.checkout.model.RequestStarted
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.checkout.model.Back
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.compose.util.ComposeHelpers.setExtrasLoader
import kotlinx.coroutines.launch
import app.navigation.BackPressCallback
import app.tag.ui.FormPortabilityTag
import app.tag.TagActionLambda
import app.tag.TagPortabilityAction

class TagPortabilityActivity : BaseActivity() {
    /**
     * Shared by the effect collector in onCreate and by the composables, which read its stateFlow.
     */
    val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 13) }

    private val loading: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_release_confirm, this)!!
        setExtrasLoader(intent, TagPortabilityBody::class.java)

        // From API 33 the typed getParcelableExtra is used, and older versions use the deprecated
        // generic form. If "body" is absent, body is null, and it stays nullable through the
        // composables.
        @Suppress("DEPRECATION")
        val body = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("body", TagPortabilityBody::class.java)
        } else {
            intent.getParcelableExtra<TagPortabilityBody>("body")
        }
        // -1 marks a missing "tagOrderId" extra; the value is passed unchanged to TagActionLambda.
        val itemId = intent.getLongExtra("tagOrderId", -1L)

        // Because of the safe call, a missing body logs "null" instead of throwing.
        Log.i("UPLOAD>", "registrationPlates: ${body?.registrationPlates}")

        setContent { drawScaffoldContent(this@TagPortabilityActivity, body, itemId) }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A Back effect finishes the activity only while it is at least STARTED, since
                // collection is cancelled when it stops.
                viewModel.effectFLow.collect {
                    when (it) {
                        is Back -> finish()
                        else -> {}
                    }
                }
            }
        }
        // The callback is bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 8),
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, not just the first, using the logTag set in onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(
            this@TagPortabilityActivity,
            logTag,
        )
    }

    @Composable
    fun drawToolbarContent(context: TagPortabilityActivity) {
        val title = stringResource(R.string.zul_tag_portability)

        ToolBar(
            title = title,
            onBackClick = remember(context) {
                { TagPortabilityAction(context, 1).invoke(); Unit }
            },
            iconEnd = "HELP",
            onEndClick = remember(context) {
                { TagPortabilityAction(context, 2).invoke(); Unit }
            },
        )
    }

    @Composable
    fun drawScaffoldContent(
        context: TagPortabilityActivity,
        body: TagPortabilityBody?,
        itemId: Long,
    ) {
        // Each new state recomposes the body, which updates the loading overlay.
        val dtState = viewModel.stateFlow.collectAsState()
        Scaffold(
            topBar = { drawToolbarContent(context) },
            backgroundColor = Color.Transparent,
            content = {
                drawBodyContent(body, context, itemId, dtState, it)
            },
        )
    }

    @Composable
    fun drawBodyContent(
        body: TagPortabilityBody?,
        context: TagPortabilityActivity,
        itemId: Long,
        dtState: State<SessionState>,
        it: PaddingValues,
    ) {
        // The form gets the Scaffold padding and a String callback. The callback is rebuilt only
        // when body, context or itemId changes, and each call builds a fresh TagActionLambda and
        // passes it the text.
        FormPortabilityTag(
            it,
            remember(body, context, itemId) {
                { text: String -> TagActionLambda(body, context, itemId).invoke(text); Unit }
            },
        )

        // The overlay is on exactly while screenState is RequestStarted and off in every other
        // state.
        loading.value = dtState.value.screenState is RequestStarted
        LoadingViewCompose(loading)
    }
}
