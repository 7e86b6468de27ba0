package app.magazine;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MagazineStateViewModel extends ViewModel {
    /**
     * state exposes the same holder as mutableState; both start out null until a feed is set.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow state = mutableState;
}
