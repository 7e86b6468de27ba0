// Stand-in for Realm Java's io.realm.ImportFlag. The in-memory store writes every value, so the
// flag changes nothing there (it only spared change notifications in the real engine).
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
