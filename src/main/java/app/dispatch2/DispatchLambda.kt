package app.dispatch2

import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.OdometerSheet

// Single function object whose behaviour is picked by [kind]; [target] is the captured receiver. The library
// lambdas R8 merged in are kept in DispatchLambdaLibraryCode, the lambda bodies nothing creates in
// DispatchLambdaOtherVersion.
class DispatchLambda : Function1<Any?, Any?> {

    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Each kind casts target and input to the types that branch expects; pairing a kind with the
     * wrong target or input throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // 12 and any other value
            else -> {
                val receiptActivity = target as FuelingReceiptActivity
                val sheet = input as OdometerSheet
                val bottomSheet = receiptActivity.paymentView
                bottomSheet.setBanner(Banner(sheet.title, sheet.text, sheet.actionLabel))
                val bottomSheet2 = receiptActivity.paymentView
                bottomSheet2.show()
                Unit
            }
        }
    }
}
