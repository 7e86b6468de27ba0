package dialog

/**
 * The repository a view model is built with: it holds the API service ([api]) the view model calls
 * (TaxApi for the check-price screen, AuthApi for the password resend).
 */
class DialogDismissHandler(@JvmField val api: Any?)
