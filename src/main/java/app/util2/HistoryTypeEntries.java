/*
 * Exposes every History.Type constant as one EnumEntries list.
 */
package app.util2;

import br.com.dormerix.zonaazul.model.History;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class HistoryTypeEntries {

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(History.Type.values());
}
