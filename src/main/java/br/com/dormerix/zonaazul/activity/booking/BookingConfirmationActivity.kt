/*
 * Shows a booking confirmation screen built with Jetpack Compose and returns the booked id to
 * whoever launched it. onCreate reads a Long id from the launching intent, sets a light status
 * bar, then renders a toolbar, an illustration, a title, a description and a button inside the app
 * theme. The button sends back RESULT_OK with the same id under the same extra key and closes the
 * screen. The toolbar back arrow calls finish() without setting a result, so the caller sees
 * Android's default RESULT_CANCELED.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import br.com.jalravo.ftz.R
import app.listeners2.BaseActivity
import app.navigation.BackPressCallback
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import booking.ui.BookingConfirmationAction

class BookingConfirmationActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The toolbar background is transparent over a light palette colour, so status bar icons
        // are switched to dark to stay visible.
        WindowInsetsControllerCompat(this.window, this.window.decorView).isAppearanceLightStatusBars = true

        // When the extra is absent the id is -1, and that -1 is what the button later returns
        // unchanged.
        val bookedId = intent.getLongExtra("BOOKED_ID_EXTRA", -1)

        setContent {
            AppTheme {
                // The toolbar's end icon builds a BookingConfirmationAction for this activity with
                // argument 1 and invokes it at once, so a new instance is created on every tap.
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = stringResource(R.string.booking_title),
                            textColor = Color.Black,
                            backgroundColor = Color.Transparent,
                            onBackClick = { finish() },
                            iconEnd = "HELP",
                            onEndClick = {
                                BookingConfirmationAction(this@BookingConfirmationActivity, 1)()
                            }
                        )
                    },
                    backgroundColor = ColorPalette.paletteY
                ) { paddingValues ->
                    Column(
                        modifier = Modifier.padding(paddingValues),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This fixed 30dp gap is followed by a weighted spacer that pairs with the
                        // one after the description.
                        Spacer(modifier = Modifier.height(30.dp))
                        // Both weighted spacers have weight 1f, so they split the leftover height
                        // equally and centre the image-and-text block vertically.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = R.drawable.booking_confirmation_gfx),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        )

                        // Line height is 40sp for 32sp text, so wrapped title lines get 8sp of
                        // extra leading.
                        Text(
                            text = stringResource(R.string.booking_ticket_confirmation_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp, bottom = 12.dp),
                            color = Color.Black,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 40.sp
                        )

                        Text(
                            text = stringResource(R.string.booking_confirmation_description),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                        // This is the second half of the equal split set up by the weighted spacer
                        // above the image.
                        Spacer(modifier = Modifier.weight(1f))
                        Spacer(modifier = Modifier.height(16.dp))
                        // The result intent is set before finish(), because a result set after
                        // finishing would not reach the caller.
                        RoundButton(
                            text = stringResource(R.string.booking_details_button),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            type = "BLACK",
                            size = "EXTRA_LARGE",
                            onClick = {
                                setResult(RESULT_OK, Intent().putExtra("BOOKED_ID_EXTRA", bookedId))
                                finish()
                            }
                        )

                        // Keeps the bottom margin clear of the navigation bar
                        val bottomInsetHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        // The bottom padding is a fixed 30dp plus the navigation bar inset; with a
                        // 48dp inset the spacer is 78dp tall.
                        Spacer(modifier = Modifier.height(30.dp + bottomInsetHeight))
                    }
                }
            }
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed; the toolbar back arrow bypasses it by calling finish() directly.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 25))
    }
}
