/*
 * Holds composable lambdas as single instances. The ones with a LazyItemScope receiver match the
 * content type a lazy list's item builder takes: image, spacer, disclaimer and progress. The plain
 * ones render OTPRequestCodeView or OTPRequestCodeScreen with fixed sample arguments. Each is a
 * val of an object, so its lambda is built once, when the object is first used, and the same
 * instance is handed to every composition. The items share no state with one another.
 */
package app.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalravo.ftz.R
import app.theme.AppTheme
import app.theme.ColorPalette

// Shared list items and preview content of the OTP request code UI
internal object OtpRequestCodeSingletons {

    /**
     * Scales the drawable to the full width while keeping its aspect ratio, and leaves 30dp below
     * it. The null contentDescription keeps it out of accessibility services.
     */
    val imageItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_otp_gfx),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Passes the raw number with a null second argument and both flags true. phoneViewPreview1 is
     * the opposite case: the formatted number with both flags false.
     */
    val phoneViewPreview: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.padding(horizontal = 20.dp)) {
                OTPRequestCodeView("+5511999999999", null, true, true, {})
            }
        }
    }

    /**
     * Gives the same 30dp gap as the bottom padding of the image and disclaimer items.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
    }

    /**
     * The positional order of Text's arguments here is text, modifier, color. Font size and
     * alignment must be named because they come later in the signature.
     */
    val disclaimerItem: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 30.dp)
        val string = stringResource(R.string.verify_phone_number_disclaimer)
        val color = AppTheme.colors.secondaryText
        val textAlign = TextAlign.Center
        val fontSize = 14.sp
        Text(string, modifier, color, fontSize = fontSize, textAlign = textAlign)
    }

    val screenWithPhone: @Composable () -> Unit = {
        OTPRequestCodeScreen("+5511999999999", "(11) 99999-9999", false, false, true, {}, {}, {})
    }

    val emptyScreen: @Composable () -> Unit = {
        OTPRequestCodeScreen("", null, true, false, false, {}, {}, {})
    }

    val phoneViewPreview1: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.padding(horizontal = 20.dp)) {
                OTPRequestCodeView("+5511999999999", "(11) 99999-9999", false, false, {})
            }
        }
    }

    val emptyViewPreview: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.padding(horizontal = 20.dp)) {
                OTPRequestCodeView("", null, true, false, {})
            }
        }
    }

    /**
     * Centres a 32dp indicator with 24dp above and below it, so the row is 32 + 48 = 80dp tall.
     */
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp)
        val alignment = Alignment.Center
        Box(modifier, alignment) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = ColorPalette.progressIndicator
            )
        }
    }

    /**
     * Passes the formatted number as the first argument, where screenWithPhone passes the raw one.
     */
    val phoneScreen: @Composable () -> Unit = {
        OTPRequestCodeScreen("(11) 99999-9999", null, true, true, true, {}, {}, {})
    }
}
