/*
 * Holds a referral's title, code, share URL and campaign as a Realm object that can also travel in
 * an Android parcel. The four nullable strings are written and read back in one fixed order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

/**
 * Every argument has a default so Realm can build the object with no arguments, and the class is
 * open because Realm subclasses its model classes.
 */
open class Referral(
        var title: String? = null,
        var code: String? = null,
        var shareUrl: String? = null,
        var campaign: String? = null
) : RealmObject(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(code)
        dest.writeString(shareUrl)
        dest.writeString(campaign)
    }

    class Creator : Parcelable.Creator<Referral> {
        override fun createFromParcel(source: Parcel) : Referral = Referral(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )
        override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Referral> = Creator()
    }
}
