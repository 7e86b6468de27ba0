// Stand-in for Realm Java's io.realm.RealmModel: the marker type of stored model classes.
package io.realm;

public interface RealmModel {
}
