/*
 * Shows a detail screen for a card quote, built from two parcelable extras. onCreate stores the
 * "moreInfo" extra in Compose state and the "sheet" extra in a plain field. It then draws a
 * scaffold with a toolbar and a detail body. The toolbar's end button and the body's click each
 * build a PortoCardMoreInfoLambda for this activity and invoke it at once, passing 2 and 0
 * respectively.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.ui.ToolBar
import app.insurer.BaseActivity
import app.insurer.InsuranceQuotePortoCardMoreInfo
import app.insurer.PortoCardMoreInfoLambda
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormPortoMoreInfoDetail
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import androidx.activity.compose.setContent

class InsurerQuotePortoCardMoreInfoActivity : BaseActivity(0) {
  var quoteSheet: QuoteSheet? = null
  /**
   * Held in MutableState so the body recomposes whenever a new detail is assigned. It stays null
   * if the extra is absent.
   */
  val detailState: MutableState<FormPortoMoreInfoDetail?> = mutableStateOf(null)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Assigned before setContent, so the first composition already sees the detail.
    detailState.value = intent?.getParcelableExtra("moreInfo")
    quoteSheet = intent?.getParcelableExtra("sheet")
    setContent {
      createScaffoldContent(this)
    }
  }

  companion object {
    const val DEFAULT_FLAG = 0

    @Composable
    fun createScaffoldContent(activity: InsurerQuotePortoCardMoreInfoActivity) {
      Scaffold(
        topBar = { createToolbarContent(activity) },
        backgroundColor = AppTheme.colors.background,
        content = { paddingValues -> createBodyContent(activity, paddingValues) }
      )
    }

    @Composable
    fun createToolbarContent(activity: InsurerQuotePortoCardMoreInfoActivity) {
      Column() {
        // The end button constructs a new lambda object on each click and calls it immediately.
        ToolBar(
          title = stringResource(R.string.insurer_quotation_navigation_title),
          onBackClick = { activity.onBackPressed() },
          onEndClick = { PortoCardMoreInfoLambda(activity, 2)() }
        )
      }
    }

    @Composable
    fun createBodyContent(activity: InsurerQuotePortoCardMoreInfoActivity, paddingValues: PaddingValues) {
      // Passes whatever detail is current, including null, straight to the body composable.
      InsuranceQuotePortoCardMoreInfo(
        modifier = Modifier.padding(paddingValues),
        detail = activity.detailState.value,
        onClick = { PortoCardMoreInfoLambda(activity, 0)() }
      )
    }
  }
}
