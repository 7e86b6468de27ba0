package launchers

import app.sheet.OdometerListener

/**
 * FuelingReceiptActivity's listener for its odometer sheet (OdometerBannerSheet, kind 13). The sheet's
 * listener interface declares no calls, so this listener has nothing to answer.
 */
class MailLauncher(@JvmField val owner: Any, @JvmField val kind: Int) : OdometerListener
