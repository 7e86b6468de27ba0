package app.magazine;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MagazineStateViewModel extends ViewModel {
    /**
     * state and article expose the same holder as mutableState; all start out null until a feed is set.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow state = mutableState;
    /** The article screen sets the loaded article here (the same holder). */
    public final MutableStateFlow article = mutableState;
}
