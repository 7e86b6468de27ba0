/*
 * One class serves three callback interfaces and picks its behaviour from kind, with first and
 * second holding the inputs each branch casts them to. As a database function it loads a batch of
 * stored events, with the requested priority first, and attaches their metadata rows. As a guarded
 * block it either deletes events by id or records dropped-event counts. As an async transform it
 * either checks capture-session surface results or stops a camera controller and closes its stream
 * surface. Each cast assumes the caller paired kind with matching objects; a mismatch fails with
 * ClassCastException.
 */
package app.eventdata;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import app.camera.CameraController;
import app.camera.SyncCaptureSessionBase;

import app.camerastream.StreamSurface;

import app.camerasurface.ClosedSurfaceException;
import app.camerasurface.PendingSurface;

import app.codec.Logger2;

import app.dropreason.DropReason;

import app.eventbuilder.EventBuilder;

import app.eventmodel.EventContext;

import app.eventstore.DatabaseFunction;
import app.eventstore.EventStore;
import app.eventstore.MetadataEntry;
import app.eventstore.StoreConfig;
import app.eventstore.StoredEvent;

import app.priority.EventPriority;

import app.sync.GuardedBlock;

import app.tasks.AsyncTransform;
import app.tasks.FailedFuture;
import app.tasks.FutureUtils;

import app.upload.EventUploader;

import com.google.common.util.concurrent.ListenableFuture;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Library code (Firebase data-transport event store, CameraX capture session) that R8 merged into EventMetadataTask;
 * nothing in the app calls it. Kept out of the build.
 */
public final class EventMetadataTaskLibraryCode implements GuardedBlock, DatabaseFunction, AsyncTransform {

    /**
     * In execute, 1 deletes events and any other value records drops; in apply, 4 releases the
     * camera and any other value checks surfaces; applyToDatabase ignores it.
     */
    public final int kind;
    /**
     * Holds the event store, the uploader, the capture session or the camera controller, depending
     * on which method and kind read it.
     */
    public final Object first;
    /**
     * Holds the query context, the id list, the name-to-count map, the pending-surface list or the
     * stream surface, matching what first holds.
     */
    public final Object second;

    public EventMetadataTaskLibraryCode(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object applyToDatabase(Object db) {
        // Both event loads and the metadata query below run on the one database handed in, so they
        // read the same data.
        EventStore repository = (EventStore) first;
        EventContext query = (EventContext) second;
        SQLiteDatabase sqlDb = (SQLiteDatabase) db;
        StoreConfig filter = repository.config;
        // Loads up to batchSize events of the requested priority first, so that priority is never
        // crowded out by the others.
        ArrayList eventIds = repository.loadEvents(sqlDb, query, filter.batchSize);
        // Fill the remaining batch with events of the other priorities
        for (EventPriority priority : EventPriority.values()) {
            if (priority != query.priority) {
                // Each other priority only gets the space left; e.g. batchSize 10 with 7 loaded
                // allows 3 more, and 0 left stops the loop.
                int limit = filter.batchSize - eventIds.size();
                if (limit > 0) {
                    eventIds.addAll(repository.loadEvents(sqlDb, query.withPriority(priority), limit));
                } else {
                    break;
                }
            }
        }
        // Keys are boxed Long event ids; later lookups box StoredEvent.id the same way, so equal
        // ids match.
        HashMap hashMap = new HashMap();
        // Ids are numeric and concatenated straight into the clause; with no events loaded this
        // yields "event_id IN ()".
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        // For ids 4, 9 and 12 this builds "event_id IN (4,9,12)"; the comma is left off after the
        // last id.
        for (int i = 0; i < eventIds.size(); i++) {
            stringBuilder.append(((StoredEvent) eventIds.get(i)).id);
            if (i < eventIds.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        // Only the id filter is given, with no ordering, so rows for one event may arrive in any
        // order, which the per-event set tolerates.
        Cursor cursor = sqlDb.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows per event id; a set drops duplicate name/value pairs for
                // the same event.
                Object obj = hashMap.get(eventId);
                if (obj == null) {
                    obj = new HashSet();
                    hashMap.put(eventId, obj);
                }
                ((Set) obj).add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so a failing row read still releases the cursor.
            cursor.close();
        }
        // Replaces events in place through the iterator, keeping batch order; events without
        // metadata are left as loaded.
        ListIterator listIterator = eventIds.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long id = storedEvent.id;
            if (hashMap.containsKey(id)) {
                // The event is rebuilt through its builder rather than changed in place; HashSet
                // iteration means the metadata pairs are added in no fixed order.
                EventBuilder builder = storedEvent.event.toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(id)) {
                    builder.addMetadata(entry.name, entry.value);
                }
                // The id and context are carried over unchanged; only the event gains metadata.
                listIterator.set(new StoredEvent(id, storedEvent.context, builder.build()));
            }
        }
        // The result is the same list object loadEvents returned, now extended and with some
        // elements replaced.
        return eventIds;
    }

    @Override
    public Object execute() {
        Object result;
        // Any kind other than 1 records dropped events: second maps a name to a count, each
        // reported as an invalid payload.
        if (this.kind != 1) {
            EventUploader uploader = (EventUploader) this.first;
            // Each map entry gives one call, with the Integer value as the count and the String
            // key as the name; {"a"=3} records 3 drops for "a".
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                ((EventStore) uploader.clientMetricsStore).recordDroppedEvent(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
            }
            return null;
        }
        // Kind 1 takes second as any Iterable of ids; a fresh iterator is used only to test for
        // emptiness, and the Iterable itself is then passed on.
        EventUploader uploader = (EventUploader) this.first;
        Iterable iterable = (Iterable) this.second;
        EventStore repository = (EventStore) uploader.eventStore;
        // An empty id list skips the DELETE entirely, so no "in ()" statement is run.
        if (iterable.iterator().hasNext()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("DELETE FROM events WHERE _id in ");
            stringBuilder.append(EventStore.toIdList(iterable));
            // The statement is compiled and run directly on the store's database; execute returns
            // nothing, so the result is null on both paths.
            repository.getDatabase().compileStatement(stringBuilder.toString()).execute();
            result = null;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public ListenableFuture apply(Object classes) {
        // Kind 4 shuts the camera down; every other kind treats the input as the list of surface
        // lookups for the session.
        int i = this.kind;
        if (i != 4) {
            SyncCaptureSessionBase session = (SyncCaptureSessionBase) this.first;
            ArrayList arrayList = (ArrayList) this.second;
            List list = (List) classes;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[");
            stringBuilder.append(session);
            stringBuilder.append("] getSurface done with results: ");
            stringBuilder.append(list);
            // The whole result list, nulls included, is logged before any decision is made.
            Logger2.debug("SyncCaptureSessionBase", stringBuilder.toString());
            // No surfaces at all fails the session open rather than starting it empty.
            if (list.isEmpty()) {
                // Failures come back as already-failed futures rather than thrown exceptions, so
                // callers chaining on the future see the error.
                FailedFuture failed = new FailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
                return failed;
            } else if (list.contains(null)) {
                // The null's position in the results matches the pending surface at the same index
                // in second, so the failure can name the closed surface.
                PendingSurface surface = (PendingSurface) arrayList.get(list.indexOf(null));
                FailedFuture failed = new FailedFuture(new ClosedSurfaceException("Surface closed", surface), 1);
                return failed;
            } else {
                // When no entry is null, the same list is passed on as a completed future.
                return FutureUtils.completed(list);
            }
        } else {
            CameraController controller = (CameraController) this.first;
            // Stops before closing the stream surface, then returns the release future for the
            // caller to wait on.
            controller.stop();
            ((StreamSurface) this.second).close();
            // stop and close have already been called before this future is created; the caller
            // gets the controller's own release future.
            return controller.release();
        }
    }
}
