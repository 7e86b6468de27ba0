/*
 * Mutable holder of one statement body, which stays null until it is assigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ZalreLorStatementBody;

public final class ZalreLorStatementHolder {

    public ZalreLorStatementBody statement;

}
