package app.util2;

import br.com.dormerix.zonaazul.model.History;

import enumutil.EnumEntriesList;
import kotlin.enums.EnumEntriesKt;

public abstract class HistoryTypeEntries {

    /**
     * Entries list built from all values of History.Type.
     */
    public static final EnumEntriesList entries = EnumEntriesKt.a(History.Type.values());
}
