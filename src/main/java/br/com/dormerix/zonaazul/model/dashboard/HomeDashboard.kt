/*
 * Pairs an optional hero with an optional list of sections and makes the pair Parcelable, reusing
 * Hero's and Section's own parcel code for their contents. The nested objects hold plain string
 * constants for layout, navigation, size, item type and font weight. Hero and Highlight keep such
 * values in String? fields that accept any text without checking it against these sets.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class HomeDashboard(
    val hero: Hero?,
    val sections: List<Section>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else Hero.CREATOR.createFromParcel(parcel),
        // Lista precedida por 0 (null) ou 1, seguido do tamanho e dos itens.
        if(parcel.readInt() == 0) null else {
            // The count read here sets both the list's initial capacity and how many times
            // Section.CREATOR runs, so it must equal the size that writeToParcel writes.
            val count = parcel.readInt()
            val list = ArrayList<Section>(count)
            repeat(count) {
                list.add(Section.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(hero == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hero.writeToParcel(parcel, flags)
        }

        // The list is written as a presence int, then the size, then each section in order. Two
        // sections write 1, 2 and both payloads. An empty list writes 1, 0 and reads back as an
        // empty list rather than null, while null writes only 0.
        if(sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    object LAYOUT {
        const val CAROUSEL = "CAROUSEL"
        const val MOSAIC = "MOSAIC"
    }

    object NAVIGATION {
        const val IN_APP_BROWSER = "IN_APP_BROWSER"
        const val SYSTEM = "SYSTEM"
        const val WEBVIEW = "WEBVIEW"
    }

    object SIZE {
        const val LARGE = "LARGE"
        const val SMALL = "SMALL"
    }

    object TYPE {
        const val CARD = "CARD"
        const val HERO = "HERO"
        const val HIGHLIGHT = "HIGHLIGHT"
    }


    /**
     * Unparceling looks up the static CREATOR field, which this companion's name supplies.
     * createFromParcel just delegates to the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<HomeDashboard> {
        override fun createFromParcel(parcel: Parcel): HomeDashboard {
            return HomeDashboard(parcel)
        }

        override fun newArray(size: Int): Array<HomeDashboard?> {
            return arrayOfNulls(size)
        }
    }

    object FONT_WEIGHT {
        const val ULTRALIGHT = "ULTRALIGHT"
        const val THIN = "THIN"
        const val LIGHT = "LIGHT"
        const val REGULAR = "REGULAR"
        const val MEDIUM = "MEDIUM"
        const val SEMIBOLD = "SEMIBOLD"
        const val BOLD = "BOLD"
        const val HEAVY = "HEAVY"
        const val BLACK = "BLACK"
    }

    override fun describeContents(): Int {
        return 0
    }


}
