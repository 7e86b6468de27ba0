/*
 * Each value shape has one core write or read, and every other function forwards to it, including
 * those in the separate ListParcelWriter, BooleanParcelWriter and ListParcelReader objects, so all
 * the names produce the same bytes. Parcel stores no field names, so a model's writeToParcel and
 * createFromParcel must call these helpers in the same order. A null passed to a writer fails at
 * its !! after the marker has already been written.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/*
 * Shared Parcel helpers of the models' hand-written writeToParcel/createFromParcel code. A present
 * value is written as the marker the caller hands in (always 1), then the value; the caller writes
 * the single 0 for null itself. Collections write the marker and their size, and hand back an
 * iterator for the caller to write each element. Readers take one element per call and return the
 * next index (index + step), so the callers' loops stop at the stored size. Values may be typed
 * nullable (a model's var) but are only handed in after the caller's null check.
 */

object ParcelLongWriter {
    @JvmStatic
    fun write(dest: Parcel, marker: Int, value: Long?) {
        dest.writeInt(marker)
        dest.writeLong(value!!)
    }

    @JvmStatic
    fun writeLongValue(dest: Parcel, marker: Int, value: Long?) = write(dest, marker, value)

    @JvmStatic
    fun writeFlaggedLong(dest: Parcel, marker: Int, value: Long?) = write(dest, marker, value)
}

object ParcelIntegerWriter {
    @JvmStatic
    fun write(dest: Parcel, marker: Int, value: Int?) {
        dest.writeInt(marker)
        dest.writeInt(value!!)
    }

    @JvmStatic
    fun writeIntValue(dest: Parcel, marker: Int, value: Int?) = write(dest, marker, value)
}

object ParcelFloatWriter {
    @JvmStatic
    fun write(dest: Parcel, marker: Int, value: Float?) {
        dest.writeInt(marker)
        dest.writeFloat(value!!)
    }

    @JvmStatic
    fun writeNullableFloat(dest: Parcel, marker: Int, value: Float?) = write(dest, marker, value)

    @JvmStatic
    fun writeFloatToParcel(dest: Parcel, marker: Int, value: Float?) = write(dest, marker, value)
}

/** A present Boolean goes out as the marker, then 1 for true or 0 for false. */
object ParcelBooleanWriter {
    @JvmStatic
    fun write(dest: Parcel, marker: Int, value: Boolean?) {
        dest.writeInt(marker)
        // For example, true with marker 1 writes the ints 1, 1, and false writes 1, 0.
        dest.writeInt(if (value!!) 1 else 0)
    }
}

object BooleanParcelWriter {
    @JvmStatic
    fun writeBooleanToParcel(dest: Parcel, marker: Int, value: Boolean?) = ParcelBooleanWriter.write(dest, marker, value)
}

object ParcelListWriter {
    @JvmStatic
    fun <T> write(dest: Parcel, marker: Int, list: Collection<T>?): Iterator<T> {
        // The size goes before the elements so a reader knows how many to take. A list of three
        // gives 1, 3, then the three items the caller writes from the returned iterator. That
        // iterator walks this same collection, so the collection must not change until every item
        // is written, or the stored count is wrong.
        dest.writeInt(marker)
        dest.writeInt(list!!.size)
        return list.iterator()
    }

    @JvmStatic
    fun <T> writeList(dest: Parcel, marker: Int, list: Collection<T>?): Iterator<T> = write(dest, marker, list)

    @JvmStatic
    fun <T> writeListAndIterate(dest: Parcel, marker: Int, list: Collection<T>?): Iterator<T> = write(dest, marker, list)
}

object ListParcelWriter {
    @JvmStatic
    fun <T> writeListToParcel(dest: Parcel, marker: Int, list: Collection<T>?): Iterator<T> =
        ParcelListWriter.write(dest, marker, list)
}

/** Maps go out as the marker, the size, then the entries, which the caller writes as key and value. */
object ParcelMapWriter {
    @JvmStatic
    fun <K, V> write(dest: Parcel, marker: Int, map: Map<K, V>?): Iterator<Map.Entry<K, V>> {
        // A two-entry map gives 1, 2, and then the caller writes key, value, key, value in the
        // map's own iteration order.
        dest.writeInt(marker)
        dest.writeInt(map!!.size)
        return map.entries.iterator()
    }

    @JvmStatic
    fun <K, V> writeHeaderAndIterate(dest: Parcel, marker: Int, map: Map<K, V>?): Iterator<Map.Entry<K, V>> =
        write(dest, marker, map)
}

object ParcelListReader {
    @JvmStatic
    fun <T> read(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>?, index: Int, step: Int): Int {
        list?.add(creator.createFromParcel(parcel))
        return index + step
    }

    @JvmStatic
    fun <T> readItem(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>?, index: Int, step: Int): Int =
        read(creator, parcel, list, index, step)

    @JvmStatic
    fun <T> readInto(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>?, index: Int, step: Int): Int =
        read(creator, parcel, list, index, step)
}

object ListParcelReader {
    @JvmStatic
    fun <T> readIntoList(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>?, index: Int, step: Int): Int =
        ParcelListReader.read(creator, parcel, list, index, step)
}

/** Stores the key the caller already read with the string value that follows it. */
object ParcelMapReader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun read(parcel: Parcel, map: MutableMap<*, *>?, key: String?, index: Int, step: Int): Int {
        (map as MutableMap<String?, String?>?)?.put(key, parcel.readString())
        return index + step
    }

    @JvmStatic
    fun readInto(parcel: Parcel, map: MutableMap<*, *>?, key: String?, index: Int, step: Int): Int =
        read(parcel, map, key, index, step)

    @JvmStatic
    fun readMapEntry(parcel: Parcel, map: MutableMap<*, *>?, key: String?, index: Int, step: Int): Int =
        read(parcel, map, key, index, step)

    @JvmStatic
    fun readStringString(parcel: Parcel, map: MutableMap<*, *>?, key: String?, index: Int, step: Int): Int =
        read(parcel, map, key, index, step)
}
