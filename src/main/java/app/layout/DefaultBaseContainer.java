/*
 * Base container whose constructor passes null or zero for every BaseContainer argument.
 */
package app.layout;

import app.container.BaseContainer;

public abstract class DefaultBaseContainer extends BaseContainer {
    protected DefaultBaseContainer() {
        super(null, null,
                0, null, null,
                null, 0);
    }
}
