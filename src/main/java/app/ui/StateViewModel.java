package app.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.listeners2.ListenerAction;

import flows.EventFlow;
import flows.FlowAwaitKt;
import flows.MutableStateFlow;
import flows.ReadOnlySharedFlow;
import flows.ReadOnlyStateFlow;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow _state;
    public final EventFlow _events;
    public final ListenerAction repository;
    public final ReadOnlyStateFlow state;
    public final ReadOnlySharedFlow events;

    public StateViewModel(ListenerAction repository2, SavedStateHandle savedStateHandle) {
        this.repository = repository2;
        // The screen starts with the false flag and ListParcelWriter.DEFAULT until the repository
        // updates it.
        this._state = FlowAwaitKt.createStateFlow(new ViewState(false, ListParcelWriter.DEFAULT));
        this.state = new ReadOnlyStateFlow(this._state);
        // Events go through a separate flow so one-off events are not replayed as part of the
        // state.
        this._events = FlowAwaitKt.createEventFlow(7, null);
        this.events = new ReadOnlySharedFlow(this._events);
    }
}
