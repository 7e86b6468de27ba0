package app.events;

import java.util.List;

import app.ui.style.AbstractConfigurator;

/**
 * items is set after construction and may stay null.
 */
public final class ItemsListEvent extends AbstractConfigurator {
    public List items;

    public ItemsListEvent(Object holder,int state) {
        super(holder,state);
    }
}
