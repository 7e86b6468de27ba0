// Stand-in for Realm Java's io.realm.RealmList: a plain list; the in-memory store
// (RealmStore) copies the model objects in it when its owner is stored or copied out.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
