package checkprice

import app.cache.InitialState
import app.cache.LoadState
import br.com.dormerix.zonaazul.model.FaqConfig

/** UI state of the check-price screen: its load phase and the FAQ it shows once loaded. */
data class ActivityHost(
    val contentState: LoadState = InitialState,
    val content: FaqConfig? = null,
)
