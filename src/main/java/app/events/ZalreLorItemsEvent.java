package app.events;

import java.util.List;

import app.ui.style.AbstractConfigurator;

/**
 * Success event carrying the toll tag list; state is always 2.
 */
public final class ZalreLorItemsEvent extends AbstractConfigurator {
    public final List tags;

    public ZalreLorItemsEvent(StringPairHolderUu2 holder,List tags) {
        super(holder,2);
        this.tags=tags;
    }
}
