/*
 * Writes a link into a row by storing the object key of another managed proxy's backing row.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class ButtonLambdas {

    public static void setLink(RealmObjectProxy realmProxy, Row row, long columnIndexTo) {
        long pkValue = realmProxy.realmGet$proxyState().getRow$realm().getObjectKey();
        row.setLink(columnIndexTo, pkValue);
    }
}
