/*
 * Records a boolean flag under a fixed key in a shared map each time it is called, and skips the
 * write when the map is null.
 */
package app.insurer.views;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapPutAction implements Function1 {
    public final Map map;
    public final String key;
    public final int id;

    public MapPutAction(int i, String str, Map map) {
        this.id = i;
        this.map = map;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Boolean value = (Boolean) obj;
                if (this.map != null) {
                    this.map.put(this.key, value);
                }
                return Unit.INSTANCE;
            default:
                String text = (String) obj;
                if (this.map != null) {
                    // Stores true for any non-null text and false for null; for example "abc"
                    // gives true, and the text's content is never read.
                    this.map.put(this.key, Boolean.valueOf(text != null));
                }
                return Unit.INSTANCE;
        }
    }
}
