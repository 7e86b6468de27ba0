/*
 * Two stateless sheets that report the user's choice through a callback taking Any?.
 * ValidateDeviceType passes the text key of the chosen channel, and BottomSheetConfirmation passes
 * a Boolean. Callers must check the value's type and content themselves.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet

/**
 * Device validation (ValidateDeviceTypeActivity): the server's title and text, and a choice between a code by SMS
 * ("phone") and one by e-mail ("email"), handed to [onSelect].
 */
@Composable
fun ValidateDeviceType(sheet: TrustedDeviceSheet?, onSelect: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A null sheet, title or text leaves that line out; the buttons always show.
        sheet?.title?.let { Text(it, fontWeight = FontWeight.Bold) }
        sheet?.text?.let { Text(it) }
        // The keys "phone" and "email" are what onSelect receives; the labels are for display
        // only.
        Button(onClick = { onSelect("phone") }, modifier = Modifier.fillMaxWidth()) { Text("Receber c\u00f3digo por SMS") }
        OutlinedButton(onClick = { onSelect("email") }, modifier = Modifier.fillMaxWidth()) {
            Text("Receber c\u00f3digo por e-mail")
        }
    }
}

/** Asks whether [value] (a masked phone number or e-mail) is still valid; [onConfirm] gets true or false. */
@Composable
fun BottomSheetConfirmation(message: String, value: String?, onConfirm: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(message)
        value?.let { Text(it, fontWeight = FontWeight.Bold) }
        // Both buttons take weight 1f, so each gets half the row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // "Não" sends false and "Sim" sends true.
            OutlinedButton(onClick = { onConfirm(false) }, modifier = Modifier.weight(1f)) { Text("N\u00e3o") }
            Button(onClick = { onConfirm(true) }, modifier = Modifier.weight(1f)) { Text("Sim") }
        }
    }
}
