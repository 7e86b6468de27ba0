/*
 * Holds an injected handler plus two flows: a one-shot event stream and a state holder that starts
 * in the initial state. Each public read-only flow wraps the mutable one beside it, so writers use
 * eventChannel and stateFlow while collectors read eventFlow and stateStream.
 */
package app.util;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dialog.DialogDismissHandler;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import checkprice.ActivityHost;

import app.cache.InitialState;

public final class FlowViewModel extends ViewModel {

    public final MutableSharedFlow eventChannel;

    public final SharedFlow eventFlow;

    public final MutableStateFlow stateFlow;

    public final StateFlow stateStream;

    public final DialogDismissHandler repository;

    public FlowViewModel(final DialogDismissHandler repository, final SavedStateHandle savedStateHandle) {

        this.repository = repository;

        // With no replay and no buffer, emit suspends until every current subscriber has taken the
        // event, and an event sent while nobody collects is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);

        // State starts as an ActivityHost holding InitialState; stateStream wraps this
        // same stateFlow.
        this.stateFlow = StateFlowKt.MutableStateFlow(new ActivityHost(InitialState.INSTANCE, null));
        this.stateStream = FlowKt.asStateFlow(this.stateFlow);
    }
}
