/*
 * Describes a linked account by its type, a display label and an optional email, and can travel
 * through a Parcel. Its identifier for Comparable is the type, so two accounts of the same type
 * share one identifier.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class SocialAccount(var type: String, var label: String, var email: String? = null) :
        Parcelable, Comparable {

    /**
     * Builds an account with no email by passing null to the primary constructor; the two
     * assignments store the same values again.
     */
    constructor(type: String, label: String) : this(type, label, null) {
        this.type = type
        this.label = label
    }

    override val identifier: String?
        get() = type

    /**
     * type is a plain String, so these names are offered values, not a limit on what it may hold.
     */
    object TYPE {
        const val EMAIL = "Email"
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.label)
        dest.writeString(this.email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialAccount> = object : Parcelable.Creator<SocialAccount> {
            // The !! calls throw NullPointerException if the parcel yields null for type or label;
            // writeToParcel always writes them from non-null properties.
            override fun createFromParcel(source: Parcel): SocialAccount {
                return SocialAccount(
                        type = source.readString()!!,
                        label = source.readString()!!,
                        email = source.readString())
            }

            override fun newArray(size: Int): Array<SocialAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
