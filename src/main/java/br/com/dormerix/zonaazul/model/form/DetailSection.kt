/*
 * Describes one detail section with a title, subtitle, text and two optional lists, and moves it
 * through a Parcel. Each list is written as a presence flag, then its size, then its elements. The
 * private constructor reads each list back in the same sequence through the element types'
 * creators. The layout of writeToParcel and the constructor must stay in step, because they share
 * no field names.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.Bullets
import kotlinx.parcelize.parcelableCreator

class DetailSection : Parcelable {

    val title: String?
    val subtitle: String?
    val text: String?
    val items: List<InsurerDetailSection>?
    val bullets: List<Bullets>?

    constructor(title: String? = null, subtitle: String? = null, text: String? = null, items: List<InsurerDetailSection>? = null, bullets: List<Bullets>? = null) {
        this.title = title
        this.subtitle = subtitle
        this.text = text
        this.items = items
        this.bullets = bullets
    }

    private constructor(`in`: Parcel) {
        this.title = `in`.readString()
        this.subtitle = `in`.readString()
        this.text = `in`.readString()

        // A flag of 0 means the list was null. Anything else means a size and that many elements
        // follow.
        if (`in`.readInt() == 0) {
            items = null
        } else {
            val size = `in`.readInt()
            val list = ArrayList<InsurerDetailSection>(size)
            var i = 0
            while (i != size) {
                // Elements are read straight through InsurerDetailSection.CREATOR with no class
                // name before them, matching writeToParcel, which calls item.writeToParcel
                // directly rather than writeParcelable.
                list.add(InsurerDetailSection.CREATOR.createFromParcel(`in`))
                i++
            }
            items = list
        }

        if (`in`.readInt() == 0) {
            bullets = null
        } else {
            val size = `in`.readInt()
            val list = ArrayList<Bullets>(size)
            var i = 0
            while (i != size) {
                // parcelableCreator from kotlinx.parcelize gets the creator of Bullets, so each
                // bullet is read without any class name in the stream.
                list.add(parcelableCreator<Bullets>().createFromParcel(`in`))
                i++
            }
            bullets = list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(text)

        // Example: items holding two sections writes 1, 2, then both sections. An empty list
        // writes 1, 0 and reads back as an empty list, not as null.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }

        if (bullets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bullets.size)
            for (item in bullets) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DetailSection> = object : Parcelable.Creator<DetailSection> {
            override fun createFromParcel(`in`: Parcel): DetailSection {
                return DetailSection(`in`)
            }

            override fun newArray(size: Int): Array<DetailSection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
