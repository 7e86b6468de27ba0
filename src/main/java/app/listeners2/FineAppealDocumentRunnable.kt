package app.listeners2

import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity

/**
 * Realiza a ação de acordo com o código passado ao instanciar o listener.
 *
 * @property activity referência para a activity de recurso, utiliza este parâmetro para realizar
 * algumas ações dentro da própria activity.
 * @property action ação a ser realizada: `0` oculta o carregamento, `1` muda o fluxo para pedido e
 * os demais valores exibem o carregamento.
 */
class FineAppealDocumentRunnable constructor(
    private val activity: FineAppealDocumentActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {

            // Action 0 hides loading, 1 switches to the order flow, and any other value shows
            // loading.
            0 -> {
                activity.hideLoading()
            }

            1 -> {
                // flowType is set before the refresh so onLocationRefreshed already sees the order
                // flow.
                activity.flowType = "ORDER"
                activity.onLocationRefreshed(false)
            }

            else -> {
                activity.showLoading()
            }

        }
    }

}
