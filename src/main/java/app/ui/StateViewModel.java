/*
 * View model that holds a screen state in a StateFlow and one-off events in a SharedFlow, exposing
 * only read-only views of both. The repository is kept as a field for the model's own use.
 */
package app.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.listeners2.ListenerAction;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow _state;
    public final MutableSharedFlow _events;
    public final ListenerAction repository;
    public final StateFlow state;
    public final SharedFlow events;

    public StateViewModel(ListenerAction repository2, SavedStateHandle savedStateHandle) {
        this.repository = repository2;
        // The screen starts with the false flag and the idle status until the repository
        // updates it.
        this._state = StateFlowKt.MutableStateFlow(new ViewState(false, VehicleCheckState.INSTANCE));
        this.state = FlowKt.asStateFlow(this._state);
        // With no replay or buffer, an event emitted while no collector is active is dropped, and
        // an emit waits on slow collectors.
        this._events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow(this._events);
    }
}
