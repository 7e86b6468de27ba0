package app.util;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.x0_2;

import app.dialog.DialogDismissHandler;

import wv.i2_2;
import wv.o1;
import wv.p1_2;
import wv.v1;
import wv.x_2;

import app.state.InitialState;

public final class FlowViewModel extends g1_2 {

    public final v1 eventChannel;

    public final o1 eventFlow;

    public final i2_2 stateFlow;

    public final p1_2 stateStream;

    public final DialogDismissHandler repository;

    public FlowViewModel(final DialogDismissHandler repository, final x0_2 savedStateHandle) {

        this.repository = repository;

        // The channel is created before the flow that wraps it, so eventFlow always reads from
        // this same eventChannel.
        this.eventChannel = x_2.b(7, null);
        this.eventFlow = new o1(this.eventChannel);

        // State starts as an ActivityHost holding InitialState.DEFAULT; stateStream wraps this
        // same stateFlow.
        this.stateFlow = x_2.c(new ActivityHost(InitialState.DEFAULT, null));
        this.stateStream = new p1_2(this.stateFlow);
    }
}
