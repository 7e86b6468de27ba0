package app.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.builders.ListBuilder;
import kotlin.jdk7.AutoCloseableKt;

import app.codec.CursorUtils;

import collections.CollectionUtils;
import collections.ListUtils;
import collections.Lists;

import sorting.PaymentTypeComparator;

import sqlite.DbConnection;
import sqlite.DbCursor;

public abstract class DbSchemaReader {
    /**
     * The cursor is stepped to its end but never closed here, so the caller keeps ownership of it.
     */
    public static final List readForeignKeys(DbCursor cursor) {
        int idColumn = CursorUtils.columnIndexOf(cursor, "id");
        int seqColumn = CursorUtils.columnIndexOf(cursor, "seq");
        int fromColumn = CursorUtils.columnIndexOf(cursor, "from");
        int toColumn = CursorUtils.columnIndexOf(cursor, "to");
        ListBuilder builder = Lists.newBuilder();
        while(cursor.step()) {
            builder.add(new ForeignKeyInfo(((int)cursor.getLong(idColumn)), ((int)cursor.getLong(seqColumn)), cursor.getText(fromColumn), cursor.getText(toColumn)));
        }
        return ListUtils.sorted(Lists.build(builder));
    }

    public static final IndexInfo readIndexInfo(DbConnection connection, String name, boolean unique) {
        DbCursor cursor = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        IndexInfo indexInfo;
        try {
            int seqnoColumn = CursorUtils.columnIndexOf(cursor, "seqno");
            int cidColumn = CursorUtils.columnIndexOf(cursor, "cid");
            int nameColumn = CursorUtils.columnIndexOf(cursor, "name");
            int descColumn = CursorUtils.columnIndexOf(cursor, "desc");
            // If any of the four columns is absent, the cursor is closed at once and null is
            // returned instead of an IndexInfo.
            if(seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                AutoCloseableKt.closeFinally(cursor, null);
                return null;
            }
            // Both maps are keyed by seqno, so a repeated seqno keeps only the values of its last
            // row.
            Map columnsBySeqno = new LinkedHashMap();
            Map ordersBySeqno = new LinkedHashMap();
            while(cursor.step()) {
                // negative cid marks an expression or the rowid, not a table column
                if(((int)cursor.getLong(cidColumn)) < 0) {
                    continue;
                }
                int seqno = (int)cursor.getLong(seqnoColumn);
                String columnName = cursor.getText(nameColumn);
                // Any positive desc value gives DESC, so 1 yields DESC and 0 yields ASC.
                String order = cursor.getLong(descColumn) > 0L ? "DESC" : "ASC";
                columnsBySeqno.put(seqno, columnName);
                ordersBySeqno.put(seqno, order);
            }
            // Entries are ordered by PaymentTypeComparator(5) and only their values are kept,
            // which gives the column names as a list.
            Iterable sortedColumns = ListUtils.sortedWith(columnsBySeqno.entrySet(), new PaymentTypeComparator(5));
            Collection columnList = new ArrayList(CollectionUtils.sizeOrDefault(sortedColumns, 10));
            for(Object entry: sortedColumns) {
                columnList.add(((Map.Entry)entry).getValue());
            }
            List columns = ListUtils.toList(((List)columnList));
            // The same steps run on the order map, but with PaymentTypeComparator(6).
            Iterable sortedOrders = ListUtils.sortedWith(ordersBySeqno.entrySet(), new PaymentTypeComparator(6));
            Collection orderList = new ArrayList(CollectionUtils.sizeOrDefault(sortedOrders, 10));
            for(Object entry: sortedOrders) {
                orderList.add(((Map.Entry)entry).getValue());
            }
            List orders = ListUtils.toList(((List)orderList));
            indexInfo = new IndexInfo(name, unique, columns, orders);
        }
        catch(Throwable error) {
            // The caught error is rethrown unchanged after closeFinally receives it, and
            // closeFinally attaches any failure from closing to it as suppressed, so the original
            // error is not replaced.
            try {
                throw error;
            }
            catch(Throwable rethrown) {
                AutoCloseableKt.closeFinally(cursor, error);
                throw rethrown;
            }
        }
        AutoCloseableKt.closeFinally(cursor, null);
        return indexInfo;
    }
}
