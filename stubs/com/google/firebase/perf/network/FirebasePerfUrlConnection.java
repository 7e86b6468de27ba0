// Stand-in for Firebase Performance Monitoring's URL-connection wrapper (firebase-perf, not
// served): no network metrics are collected, the connection is handed back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
