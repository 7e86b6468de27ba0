/*
 * Carries one availability entry and makes it Parcelable so it can be passed through Android
 * parcels. writeToParcel lays the fields out in one fixed order, and Creator.createFromParcel
 * reads them back in exactly that order. Nested objects are written with their own writeToParcel
 * and read with their own CREATOR. Any change to field order or encoding must be made identically
 * on both sides, or every later field is read from the wrong position.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingAvailabilityItem(
	val id: String? = null,
	val localId: String? = null,
	var title: String? = null,
	val place: String? = null,
	val subtitle: String? = null,
	val highlight: String? = null,
	val imageUrl: String? = null,
	val imageRenderingMode: String? = null,
	val eventId: Long? = null,
	val eventType: String? = null,
	val type: String? = null,
	val date: BookingDate? = null,
	val dates: List<BookingDate>? = null,
	val soccerMatch: BookingSoccerMatch? = null,
	val calendarType: String? = null,
	val travellingPackages: List<BookingTravellingPackage>? = null,
	val timeZone: String? = null,
	val initialDateTimeOffset: Int? = null,
	val minimumTime: Int? = null,
	val available: Boolean? = true,
	val tag: BookingTag? = null,
	val footer: BookingFooter? = null,
	val information: List<String>? = null
) : Parcelable {

	/**
	 * Reports no special content flags for this object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * writeString stores null itself, so string fields need no presence flag, unlike the numbers,
	 * objects and lists below.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(localId)
		dest.writeString(title)
		dest.writeString(place)
		dest.writeString(subtitle)
		dest.writeString(highlight)
		dest.writeString(imageUrl)
		dest.writeString(imageRenderingMode)
		// Nullable values are written as a presence flag followed by the value
		if (eventId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// eventId is a val, so the null check smart-casts it to a non-null Long here.
			dest.writeLong(eventId)
		}
		dest.writeString(eventType)
		dest.writeString(type)
		if (date == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			date.writeToParcel(dest, flags)
		}
		if (dates == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The size follows the presence flag, so an empty list (flag 1, size 0) stays distinct
			// from a null one (flag 0).
			dest.writeInt(dates.size)
			dates.forEach { item ->
				item.writeToParcel(dest, flags)
			}
		}
		if (soccerMatch == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			soccerMatch.writeToParcel(dest, flags)
		}
		dest.writeString(calendarType)
		if (travellingPackages == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(travellingPackages.size)
			travellingPackages.forEach { item ->
				item.writeToParcel(dest, flags)
			}
		}
		dest.writeString(timeZone)
		if (initialDateTimeOffset == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(initialDateTimeOffset)
		}
		if (minimumTime == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(minimumTime)
		}
		if (available == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean takes two ints: null writes 0, true writes 1 then 1, and false writes 1
			// then 0.
			dest.writeInt(if (available) 1 else 0)
		}
		if (tag == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			tag.writeToParcel(dest, flags)
		}
		if (footer == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			footer.writeToParcel(dest, flags)
		}
		// The list is written last and is paired with createStringArrayList at the end of
		// createFromParcel.
		dest.writeStringList(information)
	}

	/**
	 * Reads each field in the order writeToParcel wrote it and passes the values to the
	 * constructor by name.
	 */
	class Creator : Parcelable.Creator<BookingAvailabilityItem> {
		override fun createFromParcel(parcel: Parcel): BookingAvailabilityItem {
			val id = parcel.readString()
			val localId = parcel.readString()
			val title = parcel.readString()
			val place = parcel.readString()
			val subtitle = parcel.readString()
			val highlight = parcel.readString()
			val imageUrl = parcel.readString()
			val imageRenderingMode = parcel.readString()
			// A flag of 0 means null, and then no value follows in the parcel, so none is read.
			val eventId = if (parcel.readInt() == 0) null else parcel.readLong()
			val eventType = parcel.readString()
			val type = parcel.readString()
			val date = if (parcel.readInt() == 0) null else BookingDate.CREATOR.createFromParcel(parcel)
			// The list is sized from the stored count, and each element is read in turn through
			// BookingDate.CREATOR.
			val dates: ArrayList<BookingDate>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<BookingDate>(size)
				repeat(size) { list.add(BookingDate.CREATOR.createFromParcel(parcel)) }
				list
			}
			val soccerMatch = if (parcel.readInt() == 0) null else BookingSoccerMatch.CREATOR.createFromParcel(parcel)
			val calendarType = parcel.readString()
			val travellingPackages: ArrayList<BookingTravellingPackage>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<BookingTravellingPackage>(size)
				repeat(size) { list.add(BookingTravellingPackage.CREATOR.createFromParcel(parcel)) }
				list
			}
			val timeZone = parcel.readString()
			val initialDateTimeOffset = if (parcel.readInt() == 0) null else parcel.readInt()
			val minimumTime = if (parcel.readInt() == 0) null else parcel.readInt()
			// Any nonzero stored int reads back as true.
			val available = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val tag = if (parcel.readInt() == 0) null else BookingTag.CREATOR.createFromParcel(parcel)
			val footer = if (parcel.readInt() == 0) null else BookingFooter.CREATOR.createFromParcel(parcel)
			val information = parcel.createStringArrayList()

			return BookingAvailabilityItem(
					id = id,
					localId = localId,
					title = title,
					place = place,
					subtitle = subtitle,
					highlight = highlight,
					imageUrl = imageUrl,
					imageRenderingMode = imageRenderingMode,
					eventId = eventId,
					eventType = eventType,
					type = type,
					date = date,
					dates = dates,
					soccerMatch = soccerMatch,
					calendarType = calendarType,
					travellingPackages = travellingPackages,
					timeZone = timeZone,
					initialDateTimeOffset = initialDateTimeOffset,
					minimumTime = minimumTime,
					available = available,
					tag = tag,
					footer = footer,
					information = information,
			)
		}

		/**
		 * Returns an array of nulls of the requested size for callers to fill.
		 */
		override fun newArray(size: Int): Array<BookingAvailabilityItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BookingAvailabilityItem> = Creator()
	}
}
