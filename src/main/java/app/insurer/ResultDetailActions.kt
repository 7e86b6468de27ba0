/*
 * Serves as a two-argument callback for the quote result detail screen, where the action index
 * chosen at construction decides how the two untyped arguments are read. For index 0 they are a
 * link type and a link, both strings. For any other index they are a Compose Composer and an Int,
 * which are forwarded to the activity's scaffold or toolbar content function. Callers must pass
 * argument types that match the index, because the casts depend on it.
 */
package app.insurer

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteResultDetailActivity

/**
 * Ações da tela de detalhe do resultado da cotação, escolhidas pelo índice [action].
 * A ação 0 abre um link pelo seu tipo: PDF no visualizador interno, link externo no navegador.
 */
class ResultDetailActions(
  val activity: InsurerQuoteResultDetailActivity,
  val action: Int,
) : kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Unit> {
  override fun invoke(
    first: kotlin.Any?,
    second: kotlin.Any?,
  ) {
                                      when (action) {
                                                          0 -> {
                                                                                            // The type is compared with the LinkType values; a
                                                                                            // type matching neither PDF nor EXTERNAL_LINK makes
                                                                                            // the call do nothing.
                                                                                            val linkType = first as String?
                                                                                            val link = second as String?
                                                                                            if (linkType == LinkType.PDF.value) {
                                                                                            val pdfIntent = Intent(activity, PDFRendererActivity::class.java)
                                                                                            // The PDF link travels to the viewer under the
                                                                                            // imageUrl key.
                                                                                            pdfIntent.putExtra("imageUrl", link)
                                                                                            activity.startActivity(pdfIntent)
                                                                                            activity.playOpenTransition()
                                                                                                                                              } else if (linkType == LinkType.EXTERNAL_LINK.value) {
                                                                                            // An ACTION_VIEW intent for the parsed link lets the
                                                                                            // system choose the app that opens it, typically a
                                                                                            // browser.
                                                                                            val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                                                                                            activity.startActivity(intent)
                                                                                                                                              }
                                                            }
                                                          1 -> {
                                                                                            // Index 1 composes the screen body; the Int is the
                                                                                            // Compose change mask, passed through unchanged.
                                                                                            InsurerQuoteResultDetailActivity.scaffoldContent(activity, first as Composer, second as Int)
                                                            }
                                                          else -> {
                                                                                            // Any other index composes the toolbar with the same
                                                                                            // two arguments.
                                                                                            InsurerQuoteResultDetailActivity.toolbarContent(activity, first as Composer, second as Int)
                                                            }
                                                
        }
  }
}
