/*
 * Asks the user to confirm sending a receipt or slip by email. onCreate reads the ids and the mail
 * type from intent extras and wires send, cancel and close to MailReceiptClickListener by number.
 * onStart then picks the message text from the mail type and fills in the email of the stored
 * user, which it reads from Realm.
 */
package br.com.dormerix.zonaazul.activity.dialog

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.User
import br.com.jalravo.ftz.R
import databinding.DialogMailReceiptBinding
import io.realm.Realm
import app.productbuy.listeners.MailReceiptClickListener

class MailReceiptDialog : BaseActivity() {
    @JvmField var orderId: Long = 0
    @JvmField var couponId: Long = 0
    private var monthlyReceipts: String? = null

    private lateinit var binding: DialogMailReceiptBinding
    private fun getBinding(): DialogMailReceiptBinding {
        return binding
    }

    private var mailType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_mail_receipt)

        orderId = intent.getLongExtra("orderId", -1)
        couponId = intent.getLongExtra("couponId", -1)
        monthlyReceipts = intent.getStringExtra("monthly_receipts")
        mailType = intent.getStringExtra("mail_type_extra")
        val receiptId = intent.getLongExtra("receiptId", -1)
        val receiptType = intent.getStringExtra("receiptType")

        getBinding().sendButton.setOnClickListener(MailReceiptClickListener(this, 0))
        getBinding().cancelButton.setOnClickListener(MailReceiptClickListener(this, 1))
        getBinding().closeButton.setOnClickListener(MailReceiptClickListener(this, 2))
    }

    override fun onStart() {
        super.onStart()

        // Only these three values set a message, and any other value or null keeps the layout's
        // text. The mail type itself is the first format argument, and for "comprovantes"
        // monthlyReceipts comes after it.
        when (mailType) {
            "boleto" -> getBinding().message.text = getString(
                R.string.dialog_confirm_send_email_text,
                mailType,
                userEmail
            )
            "comprovante" -> getBinding().message.text =
                getString(R.string.dialog_send_email_text, mailType, userEmail)
            "comprovantes" -> getBinding().message.text = getString(
                R.string.dialog_send_monthly_receipts_text,
                mailType, monthlyReceipts, userEmail
            )
        }
    }

    companion object {
        /**
         * Opens the default Realm on every read, takes the first User if there is one and closes
         * the instance. The email is copied out before close because a managed Realm object cannot
         * be read after its Realm is closed. Returns null when no user is stored.
         */
        @JvmStatic val userEmail: String?
            get() {
                var email: String? = null
                val realm = Realm.getDefaultInstance()
                val user = realm.where(
                    User::class.java
                )
                    .findFirst()
                if (user != null) {
                    email = user.email
                }
                realm.close()
                return email
            }
    }
}
