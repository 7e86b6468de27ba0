/*
 * Reads the object key of the row backing a managed proxy object.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class ObjectKeyHelper {

    public static long getObjectKey(RealmObjectProxy realmProxy) {
        return realmProxy.realmGet$proxyState().getRow$realm().getObjectKey();
    }
}
