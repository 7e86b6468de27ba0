package account

import br.com.dormerix.zonaazul.model.OTPAuth
import errors.ApiError

/** An outcome of asking the server to send an SMS code. */
abstract class OtpRequestState

/** The code went out; [otpAuth] is what the validation screen checks the code against. */
data class OtpCodeSentState(val otpAuth: OTPAuth?) : OtpRequestState()

/** The request failed: the server's [message], HTTP [code] and the [error]. */
data class OtpRequestErrorState(val message: String?, val code: Int?, val error: ApiError?) : OtpRequestState()
