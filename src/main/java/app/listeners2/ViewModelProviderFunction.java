/*
 * Supplies one piece of the pay-ticket activity's view model setup as a Kotlin no-argument
 * function, picked by the action code. Code 0 gives the default factory, 1 gives the
 * ViewModelStore, and any other code gives the default creation extras.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.EstaparPayTicketActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderFunction implements Function0 {
    public final int action;
    public final EstaparPayTicketActivity activity;

    public ViewModelProviderFunction(EstaparPayTicketActivity estaparPayTicketActivity, int i) {
        this.action = i;
        this.activity = estaparPayTicketActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
