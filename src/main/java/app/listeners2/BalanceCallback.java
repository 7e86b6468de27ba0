/*
 * Defers handing a stored Balance to a one-argument callback, so it can be passed where a
 * no-argument Kotlin function is expected. Whatever kind holds, invoke passes balance to callback
 * and returns Unit.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.model.Balance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BalanceCallback implements Function0<Unit> {

	public final Function1<Balance, Unit> callback;

	public final Balance balance;

	@Override public final Unit invoke() {
		switch (kind) {
			case 0:
				callback.invoke(balance);
				return Unit.INSTANCE;
			default:
				callback.invoke(balance);
				return Unit.INSTANCE;
		}
	}

	public final int kind;

	public BalanceCallback(final Function1<Balance, Unit> callback, final Balance balance, final int kind) {
		this.kind = kind;
		this.callback = callback;
		this.balance = balance;
	}
}
