/*
 * Pairs a ProductList with the NamedValue used as its tag, passing that value and the constant 2
 * to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ProductList;

public final class ProductListEvent extends BaseEvent {
    public final ProductList products;

    public ProductListEvent(NamedValue tag, ProductList products) {
        super(tag, 2);
        this.products = products;
    }
}
