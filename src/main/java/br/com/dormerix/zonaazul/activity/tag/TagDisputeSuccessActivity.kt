/*
 * Shows the confirmation screen that follows sending proof for a tag passage dispute. onCreate
 * builds a Scaffold with a toolbar and passes its padding to TagDisputeSuccess. That composable
 * stacks an icon, a title, two explanatory paragraphs and a close button in a centred column. Both
 * the toolbar back arrow and the close button call onBackPressed, so every exit path leads to the
 * same receipt screen.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.listeners2.BaseActivity
import app.compose.ui.ToolBar
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.outline as BorderDefault

/**
 * A static screen with no input extras and no state of its own; all of its text is fixed in the
 * composables below.
 */
class TagDisputeSuccessActivity : BaseActivity() {

    /**
     * Only the IDE tooling renders this, once in light and once in dark mode. Padding with no
     * arguments adds zero padding, so the preview has no toolbar offset.
     */
    @Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
    @Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
    @Composable
    private fun TagDisputeSuccessPreview() {
        AppTheme {
            TagDisputeSuccess(Modifier.padding())
        }
    }

    @Composable
    private fun TagDisputeSuccess(modifier: Modifier) {
        // The modifier carries the Scaffold's inner padding, so fillMaxSize fills only the area
        // below the toolbar, not the whole window.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Arrangement.Center centres the group vertically in the free space, and the 20dp
            // padding keeps the centred text away from the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SuccessIcon()
                Spacer(modifier = Modifier.height(32.dp))
                SuccessTitle()
                Spacer(modifier = Modifier.height(24.dp))
                SuccessDescription()
                Spacer(modifier = Modifier.height(24.dp))
                // Routes through onBackPressed so this button and the toolbar arrow share the same
                // navigation to the receipt screen.
                CloseButton(onClick = { onBackPressed() })
            }
        }
    }
    
    @Composable
    private fun CloseButton(onClick: () -> Unit) {
        // A flat outlined pill: both elevations are 0, and a 20dp corner radius on a 40dp-high
        // button makes the ends fully round.
        Button(
            onClick = onClick,
            modifier = Modifier.height(height = 40.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = RoundedCornerShape(size = 20.dp),
            border = BorderStroke(width = 1.5.dp, color = BorderDefault),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.bgDefault(),
                contentColor = AppTheme.colors.labelDefault(),
                disabledBackgroundColor = colorResource(id = R.color.lightBluePressed)
                    .copy(alpha = .20f)
                    .compositeOver(background = MaterialTheme.colors.background)
            ),
            content = {
                Text(text = "Fechar")
            }
        )
    }
    
    @Composable
    private fun SuccessDescription() {
        // Both paragraphs share the same colour, size and 24sp line height, so wrapped lines keep
        // an even rhythm.
        Text(
            text = "Sua contestação será analisada junto a garagem responsável.",
            color = AppTheme.colors.labelSecondary(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        // This spacer sits inside the description, so together with the spacers in
        // TagDisputeSuccess there are 24dp gaps between the title, each paragraph and the button.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "O valor de contestação foi devolvido para o seu saldo e poderá ser debitado novamente após a análise do estabelecimento.",
            color = AppTheme.colors.labelSecondary(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
    
    @Composable
    private fun SuccessTitle() {
        Text(
            text = "Comprovante enviado!",
            color = AppTheme.colors.labelDefault(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
    
    @Composable
    private fun SuccessIcon() {
        Image(
            modifier = Modifier.size(62.dp),
            painter = painterResource(id = R.drawable.insurer_status_check),
            contentDescription = "Anexar arquivo"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppTheme wraps the Scaffold so that the AppTheme.colors calls inside it read the active
        // theme's palette.
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = "Contestar passagem",
                            onBackClick = { onBackPressed() }
                        )
                    },
                    backgroundColor = AppTheme.colors.bgDefault(),
                    content = { paddingValues: PaddingValues -> 
                        TagDisputeSuccess(modifier = Modifier.padding(paddingValues))
                    }
                )
            }
        }
    }

    // Returns to the receipt screen, clearing the activities above it
    override fun onBackPressed() {
        super.onBackPressed()
        // With FLAG_ACTIVITY_CLEAR_TOP, if a receipt activity is already in the task, the
        // activities above it are closed. Otherwise a new receipt activity is started.
        Intent(this, ZalreLorStatementReceiptActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
        // Ends this screen whatever the inherited back handling did, so it cannot remain in the
        // back stack.
        finish()
    }
}
