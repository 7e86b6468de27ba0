/*
 * Shows the delivery tracking of one tag order in Compose. onCreate stores the selected vehicle,
 * starts loading the order named by the "tagOrderId" extra, sets the content, and collects
 * view-model effects so that a Back effect finishes the activity. The composables read the view
 * model's stateFlow. Once screenState is CacheMarker, the header adds a step bar and the body
 * shows the order. The body also sets the shared stepIndex from the order's trackingStatus, and
 * shows a loading overlay while screenState is RequestStarted.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.factory.ViewModelFactory
import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.checkout.model.CacheMarker
import app.checkout.model.RequestStarted
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.checkout.model.Back
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import kotlinx.coroutines.launch
import app.navigation.BackPressCallback
import progress.StepProgressBar
import app.tag.ui.TagDeliveryStatusScreen
import app.tag.TagActionLambda
import app.tag.TagDeliveryCallback

class TagDeliveryStatusActivity : BaseActivity() {

    /**
     * One view model serves both the effect collector in onCreate and the composables, which read
     * its stateFlow.
     */
    private val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 12) }

    private val loading = mutableStateOf(false)
    /**
     * Set once in onCreate from VehicleRepository.getSelectedVehicle; none of the composables
     * shown here read it.
     */
    private val topInset = mutableStateOf<Vehicle?>(null)

    /**
     * drawBodyContent writes this and drawHeaderContent reads it; because it is snapshot state, a
     * new value recomposes the header's step bar.
     */
    private val stepIndex: MutableIntState = mutableIntStateOf(0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topInset.value =
            VehicleRepository.getSelectedVehicle(this@TagDeliveryStatusActivity)

        // If the extra is missing, the order with id 1 is requested.
        val itemId = intent.getLongExtra("tagOrderId", 1L)
        // The fetch runs in viewModelScope, so it is tied to the view model's life rather than to
        // this activity's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.getTagOrder(itemId)
        }

        // The !! throws if getScreenName returns null; onResume needs logTag to track the screen.
        logTag =
            AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_tracking_order, this)!!

        // The list order must match drawBodyContent's mapping: index 0, 1 and 2 stand for PLACED,
        // SHIPPED and DELIVERED.
        val steps = listOf("Solicitado", "Enviado", "Entregue")
        setContent { drawScreenContent(this@TagDeliveryStatusActivity, steps, itemId) }

        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops, so effects are handled only while the activity is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFLow.collect{
                    when(it){
                        is Back -> finish()
                        else -> {}
                    }
                }
            }
        }

        // Registered with this activity as owner, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 7),
        )
    }

    override fun onResume() {
        super.onResume()
        val appCaps =
            AnalyticsTracker.getInstance(this)
        appCaps.trackScreen(this@TagDeliveryStatusActivity, logTag)
    }

    @Composable
    fun drawScreenContent(
        context: TagDeliveryStatusActivity,
        steps: List<String>,
        itemId: Long
    ) {
        // Each new state emitted by the view model recomposes both the header and the body.
        val dtState = viewModel.stateFlow.collectAsState()
        Scaffold(
            topBar = { drawHeaderContent(context,dtState,steps) },
            backgroundColor = Color.Transparent,
            content = { paddingValues ->

                drawBodyContent(dtState,context,itemId,paddingValues)

            }
        )
    }

    @Composable
    fun drawHeaderContent(
        context: TagDeliveryStatusActivity,
        dtState: State<SessionState>,
        steps: List<String>,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val title = stringResource(R.string.zul_toll_delivery)

            ToolBar(
                title = title,
                onBackClick = remember(context){
                    { TagDeliveryCallback(context, 1).invoke(); Unit }
                },
                iconEnd = "HELP",
                onEndClick = remember(context){
                    { TagDeliveryCallback(context, 2).invoke(); Unit }
                }
            )

            val tagData = dtState.value.screenState

            // The bar shows only in the CacheMarker state, the same condition under which the body
            // shows the order and sets stepIndex.
            if(tagData is CacheMarker){
                StepProgressBar(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    steps = steps,
                    currentStepIndex = stepIndex.intValue
                )
            }
        }
    }

    @Composable
    fun drawBodyContent(
        dtState: State<SessionState>,
        context: TagDeliveryStatusActivity,
        itemId: Long,
        paddingValues: PaddingValues
    ) {
        val tagData = dtState.value.screenState

        if(tagData is CacheMarker ){
            dtState.value.tagOrder?.let {
                // For example, "SHIPPED" gives 1 and highlights the second step; any unknown
                // status falls back to 0, the first step.
                stepIndex.intValue = when (it.trackingStatus) {
                    "PLACED" -> 0
                    "SHIPPED" -> 1
                    "DELIVERED" -> 2
                    else -> 0
                }

                TagDeliveryStatusScreen(
                    order = it,
                    modifier = Modifier.padding(paddingValues),
                    function = remember(context,itemId,it){
                        // The remembered TagActionLambda is cast to a String callback and rebuilt
                        // whenever the context, item id or order changes.
                        @Suppress("UNCHECKED_CAST")
                        (TagActionLambda(context,itemId,it) as (String) -> Unit)
                    },
                )
            }

        }


        // The overlay is shown exactly while screenState is RequestStarted and is cleared in every
        // other state.
        loading.value = tagData is RequestStarted
        LoadingViewCompose(loading)
    }
}
