/*
 * Picks between a static error image and an embedded View animation by comparing the status with
 * two exact, case-sensitive strings, so "error" in lower case gets the animation. The box keeps
 * the same 196 dp height in both branches, so switching status does not shift the layout. The two
 * previews render one status from each branch.
 */
@file:JvmName("FuelingAnimations")

package fuel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import br.com.dormerix.zonaazul.view.LoadingFuelingView
import br.com.jalravo.ftz.R

/**
 * The pump animation of the fueling screen for a session [status]: a failed session ("ERROR", "CANCELED", the states
 * FuelingViewModel reports as FuelingFailed) shows the fueling error picture, any other status (e.g. "LOADING" before
 * the first session, "FUELING") the looping fueling animation of LoadingFuelingView.
 */
@Composable
fun FuelingAnimationView(status: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().height(196.dp), contentAlignment = Alignment.Center) {
        if (status == "ERROR" || status == "CANCELED") {
            Image(
                painter = painterResource(id = R.drawable.fueling_error), contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(196.dp), contentScale = ContentScale.Fit,
            )
        } else {
            // The factory runs when the view is first created, and the same LoadingFuelingView is
            // kept while this branch stays shown; it gets no size modifier and sits centered in
            // the box.
            AndroidView(factory = { context -> LoadingFuelingView(context) })
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FuelingAnimationPreview() {
    FuelingAnimationView(status = "FUELING")
}

@Preview(showBackground = true)
@Composable
fun FuelingAnimationErrorPreview() {
    FuelingAnimationView(status = "ERROR")
}
