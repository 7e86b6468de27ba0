/*
 * Serves as a no-argument callback for the Porto card quote screen, with its behavior fixed by the
 * action index given at construction, so one class can back several buttons. Each branch acts on
 * the activity it holds: it reads the activity's formState value at call time and then launches a
 * screen, shows a sheet, logs analytics or navigates. Missing parts of the form state are passed
 * on as null extras or cause the sheet to be skipped.
 */
package app.insurer

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreatePortoCardActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuotePortoCardMoreInfoActivity
import br.com.dormerix.zonaazul.model.form.QuoteSheet

/**
 * Ações da tela de criação do cartão Porto, escolhidas pelo índice [action].
 */
class PortoCardActions(
  val activity: InsurerQuoteCreatePortoCardActivity,
  val action: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  /**
   * Dispatches on action; every index other than 0, 1 and 2 falls through to the combo helper.
   */
  override fun invoke() {
                                      when (action) {
                                                          0 -> {
                                                                                              // Launched through the result launcher rather than
                                                                                              // startActivity, so the activity's registered
                                                                                              // callback receives what the more-info screen
                                                                                              // returns.
                                                                                              val moreInfoIntent = Intent(activity, InsurerQuotePortoCardMoreInfoActivity::class.java)
                                                                                            // formState is read separately for each extra, and
                                                                                            // both reads take the value current at this moment;
                                                                                            // a null state yields null extras.
                                                                                            val dataState = activity.formState.value
                                                                                  val moreInfo = dataState?.moreInfo?.detail
                                                                                  moreInfoIntent.putExtra("moreInfo", moreInfo)
                                                                                  val dataState1 = activity.formState.value
                                                                                  val sheetProp: QuoteSheet? = dataState1?.callToAction?.sheet
                                                                                  moreInfoIntent.putExtra("sheet", sheetProp)
                                                                                  activity.resultLauncher.launch(moreInfoIntent)
                                                                                  // Runs after the launch so the slide animation
                                                                                  // accompanies the screen that was just opened.
                                                                                  activity.animateSlideFromRight()
                                                            }
                                                          1 -> {
                                                                                            val dataState = activity.formState.value
                                                                                  val sheet = dataState?.callToAction?.sheet
                                                                                  // Without a sheet nothing is shown, but the
                                                                                  // analytics event below is still logged.
                                                                                  if (sheet != null) {
                                                                                                          activity.confirmationBottomSheet.showQuote(sheet, null, activity.selectVehicleSheet as Int?, null, true)
                                                                                  }
                                                                                  val bundle = Bundle()
                                                                                  val journeyVersion = activity.journeyVersion
                                                                                  // A null journeyVersion is logged as an empty
                                                                                  // string, so the key is always present in the event.
                                                                                  bundle.putString("journey_version", journeyVersion ?: "")
                                                                                  AnalyticsTracker.getInstance(activity).logEvent(bundle, "get_porto_card_button")
                                                            }
                                                          2 -> {
                                                                                            // Index 2 behaves like the system back button.
                                                                                            activity.onBackPressed()
                                                            }
                                                          else -> {
                                                                                            // Any other index shows the combo helper on this
                                                                                            // activity, with null as the second argument.
                                                                                            activity.getComboHelper().showOn(activity, null)
                                                            }
                                                
        }
  }
}
