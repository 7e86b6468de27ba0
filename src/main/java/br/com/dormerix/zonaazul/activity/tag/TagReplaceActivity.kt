/*
 * Shows the reasons a user can pick to replace a tag and returns to the calling screen with
 * RESULT_OK once the view model reports that the replacement is confirmed. onCreate starts loading
 * the reasons, sets the Compose content and collects replaceConfirmed. The composables read
 * stateFlow and show the reasons list only while screenState is CacheMarker, and the loading
 * overlay while it is RequestStarted. Tapping a reason goes to selectReplaceReason. The "action"
 * and "reason" extras read at start are sent back unchanged in the result.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import kotlinx.coroutines.launch
import app.tag.ui.TagReplaceReasonsScreen
import app.checkout.model.CacheMarker
import app.checkout.model.RequestStarted
import app.checkout.model.ServiceType
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.theme.AppTheme

class TagReplaceActivity : BaseActivity() {

  companion object {

    @Composable
    private fun renderRoot(activity: TagReplaceActivity) {
      // collectAsState recomposes the whole tree on each SessionState that stateFlow emits.
      val state = activity.viewModel.stateFlow.collectAsState()

      AppTheme {
        renderScaffold(activity, state)
      }
    }

    @Composable
    private fun renderScaffold(
      activity: TagReplaceActivity,
      state: State<SessionState>,
    ) {
      Scaffold(
        topBar = {
          renderToolbar(activity)
        },
        backgroundColor = AppTheme.colors.background,
      ) { paddingValues ->
        renderBody(state, activity, paddingValues)
      }
    }

    @Composable
    private fun renderToolbar(activity: TagReplaceActivity) {
      ToolBar(
        title = stringResource(R.string.zul_tag_dashboard),
        onBackClick = { activity.finish() },
        iconEnd = "HELP",
        onEndClick = { activity.openHelpCenter(null, null) },
      )
    }

    @Composable
    private fun renderBody(
      state: State<SessionState>,
      activity: TagReplaceActivity,
      paddingValues: PaddingValues,
    ) {
      // Any state other than CacheMarker, RequestStarted included, draws no reasons list, so only
      // the overlay can appear in the body.
      if (state.value.screenState is CacheMarker) {
        TagReplaceReasonsScreen(
          modifier = Modifier.padding(paddingValues),
          reasons = state.value.replaceReasons,
          onTagReplaceReasonClicked = { reason ->
            activity.viewModel.selectReplaceReason(reason)
          },
        )
      }

      // This is recomputed on every recomposition, so the overlay follows the view model:
      // RequestStarted shows it and any other state hides it.
      activity.isLoading.value = state.value.screenState is RequestStarted

      LoadingViewCompose(state = activity.isLoading)
    }

  }

  /**
   * viewModels keeps one TagOrderViewModel across configuration changes and calls the factory only
   * on first access.
   */
  private val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 16) }

  /**
   * This is kept on the activity, not in the composition, so renderBody can write to it and
   * LoadingViewCompose can observe the same State.
   */
  private val isLoading = mutableStateOf(false)

  public override fun onResume() {
    super.onResume()
    // The screen is tracked under the logTag inherited from BaseActivity, which this class does
    // not assign.
    AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Launched in viewModelScope, so loading continues through activity recreation and is
    // cancelled only when the view model is cleared.
    viewModel.viewModelScope.launch { viewModel.loadReplaceReasons() }
    // These are read once and handed unchanged to finishWithResult. Each is null if the caller
    // left it out.
    val action = intent.getStringExtra("action")
    val reason = intent.getStringExtra("reason")

    setContent { renderRoot(activity = this) }

    // The collector lives in lifecycleScope and ends with the activity. Each emission of
    // replaceConfirmed closes the screen with a result.
    lifecycleScope.launch {
      viewModel.replaceConfirmed.collect { finishWithResult(action, reason) }
    }

    // Back only finishes, with no setResult call, so the caller receives RESULT_CANCELED.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        finish()
      }
    })
  }

  /**
   * The activity's own launch intent is reused as the result data, with ORIGIN added and action
   * and reason written back.
   */
  fun finishWithResult(action: String?, reason: String?) {
    intent.putExtra("ORIGIN", ServiceType.TAG_REQUEST.value)
    intent.putExtra("action", action)
    intent.putExtra("reason", reason)
    setResult(RESULT_OK, intent)
    finish()
    applyExitTransition()
  }
}
