/*
 * Pairs a nullable Long id with a raw HashMap, which is stored by reference.
 */
package app.events;

import java.util.HashMap;

public final class MapHolder {

    public final Long id;
    public final HashMap values;

    public MapHolder(Long id, HashMap values) {
        this.id = id;
        this.values = values;
    }

}
