/*
 * Shows the success screen after a tag request, filled with text from TagOrderViewModel. onCreate
 * sets the analytics screen name and starts loadRequestConfirmation. It also copies each value
 * emitted by requestedTagText into requestedTag, which the composable passes to
 * TagRequestedScreen. A loading overlay follows the RequestStarted state. Back, the toolbar back
 * button and the finish action all close the screen without setting a result.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.factory.ViewModelFactory
import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.SimpleText
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import kotlinx.coroutines.launch
import app.tag.ui.TagRequestedScreen
import app.checkout.model.RequestStarted
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel

class TagRequestConfirmationActivity : BaseActivity() {

  companion object {

    @Composable
    private fun renderRoot(activity: TagRequestConfirmationActivity) {
      // Collecting here recomposes the body each time screenState changes.
      val state = activity.viewModel.stateFlow.collectAsState()
      // Unlike the replace screen, nothing is wrapped in AppTheme here, and the scaffold
      // background is transparent.
      Scaffold(
        topBar = {
          renderToolbar(activity)
        },
        backgroundColor = Color.Transparent,
      ) { paddingValues ->
        renderBody(activity, state, paddingValues)
      }
    }

    @Composable
    private fun renderToolbar(activity: TagRequestConfirmationActivity) {
      ToolBar(
        title = stringResource(R.string.zul_toll_subscribe),
        onBackClick = { activity.finish() },
        iconEnd = "HELP",
        onEndClick = { activity.openHelpCenter(null, null) },
      )
    }

    @Composable
    private fun renderBody(
      activity: TagRequestConfirmationActivity,
      state: State<SessionState>,
      paddingValues: PaddingValues,
    ) {
      // The screen is always drawn. whatsapp is null until requestedTagText first emits.
      TagRequestedScreen(
        modifier = Modifier.padding(paddingValues),
        whatsapp = activity.requestedTag.value,
        onFinishTagOperationClicked = { activity.finish() },
      )

      // Written during each recomposition: RequestStarted shows the overlay and any other state
      // hides it.
      activity.isLoading.value = state.value.screenState is RequestStarted

      LoadingViewCompose(state = activity.isLoading)
    }
  }

  private val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 18) }

  /**
   * Connects the flow to Compose. It starts as null and takes each value collected in onCreate.
   */
  private val requestedTag: MutableState<SimpleText?> = mutableStateOf(null)
  private val isLoading = mutableStateOf(false)

  public override fun onResume() {
    super.onResume()
    AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The name is set before onResume runs, so trackScreen uses it. The !! throws if getScreenName
    // returns null.
    logTag = AnalyticsTracker.getScreenName(
      null,
      R.string.screen_toll_tag_request_success,
      this,
    )!!
    // Runs in viewModelScope, so the load is not restarted by the view model itself when the
    // activity is recreated.
    viewModel.viewModelScope.launch { viewModel.loadRequestConfirmation() }

    setContent { renderRoot(activity = this) }

    // Tied to lifecycleScope, so collection stops when the activity is destroyed.
    lifecycleScope.launch {
      viewModel.requestedTagText.collect { requestedTag.value = it }
    }

    // Back closes the screen without a result, the same as the toolbar back button.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        finish()
      }
    })
  }
}
