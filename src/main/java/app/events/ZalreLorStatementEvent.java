/*
 * Its public statement field is mutable and starts null; the empty constructor never sets it.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ZalreLorStatementMonthlyBody;

public final class ZalreLorStatementEvent {

    public ZalreLorStatementMonthlyBody statement;

    public ZalreLorStatementEvent() {
    }

}
