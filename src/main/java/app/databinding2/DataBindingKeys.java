/*
 * Maps data binding variable ids to their names in a SparseArray that the static block fills once,
 * at class load.
 */
package app.databinding2;

import android.util.SparseArray;

/** The design-system mapper's binding variable names by id (only the "_all" key, id 0). */
public final class DataBindingKeys {
    public static final SparseArray<String> keysById = new SparseArray<>(1);

    static {
        keysById.put(0, "_all");
    }

    private DataBindingKeys() {
    }
}
