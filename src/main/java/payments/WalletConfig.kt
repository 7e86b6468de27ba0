/*
 * A single compile-time constant pins the Google Pay wallet environment to production.
 */
package payments

import com.google.android.gms.wallet.WalletConstants

/** Google Pay client settings shared by GooglePayService and GooglePayUtils. */
object WalletConfig {
    const val ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION
}
