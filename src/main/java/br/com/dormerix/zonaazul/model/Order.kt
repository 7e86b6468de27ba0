package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * An order of the user (purchase, bank slip, PIX), stored by Realm as the user's pending order;
 * the @Ignore fields come only with the server's reply.
 */
@Parcelize
open class Order(
    @PrimaryKey var id: Long? = null,
    var category: String? = null,
    var date: Date? = null,
    var total: Float? = null,
    var cads: Int? = null,
    var paymentType: String? = null,
    var paymentUrl: String? = null,
    var documentNumber: String? = null,
    var dueDate: String? = null,
    var externalReference: Long? = null,
    var qrCode: String? = null,
    var authentication: String? = null,
    var hasSentReceipt: Boolean? = null,
    var issuer: BankIssuer? = null,
    var bankAccount: BankAccount? = null,
    @Ignore var status: String? = null,
    @Ignore var paymentMethod: PaymentMethod? = null,
    @Ignore var remainingTime: Long? = null,
    @Ignore var userFunds: Funds? = null,
    @Ignore var npsReview: Boolean? = null,
    @Ignore var showBrandAmbassador: Boolean? = null
) : RealmObject(), Parcelable
