package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel

// A leading non-positive int marks a null list; otherwise the size and the items follow.
fun <T> Parcel.readRealmList(clazz: Class<T>): RealmList<T>? where T : RealmModel, T : Parcelable = when {
    // Readers and writers must agree on layout: one int flag (0 for null, 1 present), then the
    // size, then each item, so a change here needs the matching writer changed too.
    readInt() <= 0 -> null
    else -> {
        RealmList<T>().also { list ->
            val size = readInt()
            for (i in 0 until size)
                // Items are rebuilt with the class loader of the given class, which must match the
                // type the writer stored.
                list.add(readParcelable(clazz.classLoader))
        }
    }
}

fun Parcel.readStringRealmList(): RealmList<String>? = when {
    readInt() <= 0 -> null
    else -> {
        RealmList<String>().also { list ->
            val size = readInt()
            for (i in 0 until size)
                list.add(readString())
        }
    }
}

fun <T> Parcel.writeRealmList(realmList: RealmList<T>?, clazz: Class<T>) where T : RealmModel, T : Parcelable = run {
    writeInt(when (realmList) {
        // An empty list still writes 1 and a size of 0, so it reads back empty rather than null.
        null -> 0
        else -> 1
    })
    realmList?.let {
        writeInt(it.size)
        it.forEach { writeParcelable(it, 0) }
    }
}

fun Parcel.writeStringRealmList(realmList: RealmList<String>?) = run {
    writeInt(when (realmList) {
        null -> 0
        else -> 1
    })
    realmList?.let {
        writeInt(it.size)
        it.forEach { writeString(it) }
    }
}
