/*
 * Holds a button's title, style and two ThemeColor values as a Realm model that can also be
 * parceled. Default values on every parameter give the class the no-argument constructor that
 * Realm model classes need. The fields are written in the order title, titleColor, buttonStyle and
 * buttonColor, and read back into the constructor in that same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class CallToAction(
  var title: String? = null,
  var titleColor: ThemeColor? = null,
  var buttonStyle: String? = null,
  var buttonColor: ThemeColor? = null
) : RealmObject(), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    // Each ThemeColor is written with its class name through writeParcelable, so the reader can
    // load it with this class's loader.
    dest.writeParcelable(titleColor, flags)
    dest.writeString(buttonStyle)
    dest.writeParcelable(buttonColor, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CallToAction> = object : Parcelable.Creator<CallToAction> {
      override fun createFromParcel(parcel: Parcel): CallToAction {
        return CallToAction(
          parcel.readString(),
          parcel.readParcelable(CallToAction::class.java.classLoader),
          parcel.readString(),
          parcel.readParcelable(CallToAction::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<CallToAction?> {
        return arrayOfNulls(size)
      }
    }
  }
}
