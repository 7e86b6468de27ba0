/*
 * Request holder with final references to a name, a description and an item list; ApiCallback2's
 * default branch casts its data to this type.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

public final class ContactListData {
    public final List items;
    public final String name;
    public final String description;

    public ContactListData(String name, String description,  ArrayList items) {
        this.items = items;
        this.name = name;
        this.description = description;
    }
}
