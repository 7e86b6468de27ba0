/*
 * Mutable pair of a plate string and an activate body, both null until they are assigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ZalreLorActivateBody;

public final class ZalreLorActivateHolder {
    public String plate;
    public ZalreLorActivateBody body;
}
