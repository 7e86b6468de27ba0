/*
 * Holds the monthly-parking state loaded for a user and lays it out as a sequence of pages.
 * totalPageCount counts the pages, and getPageContent picks the item for a page index in this
 * order: pending order, migration garages, credentials, warning, then the hire item. writeToParcel
 * writes the fields to a Parcel, and Creator reads them back in the identical order, with an int
 * presence flag before each nullable Boolean or object.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class CredentialsLoaded(
    val callToAction: String? = null,
    val showHireButton: Boolean? = null,
    val hireButtonEnabled: Boolean? = null,
    val canHire: Boolean? = null,
    val hireButtonStyle: String? = null,
    val migration: ParkingMonthlyMigration? = null,
    val credentials: List<Credential>? = null,
    val pendingOrder: MonthlyParkingOrder? = null,
    val toast: Toast? = null,
    val warning: Warning? = null,

    ) : Parcelable {

    /**
     * Computed once, on first access, from the val fields. Callers use it as the page count that
     * getPageContent indexes into.
     */
    val totalPageCount: Int by lazy {
        countPages(this)
    }

  /**
   * Adds one page each for a pending order, a warning and a shown hire button, plus one per
   * migration garage and per credential; the toast is not counted. An empty state sums to 0, and
   * takeIf turns that into 1. Example: an order, 2 garages and 3 credentials give 1+2+3 = 6.
   */
  private fun countPages(credentialsLoaded: CredentialsLoaded) = (
    (credentialsLoaded
      .pendingOrder
      ?.let { 1 }
      ?: 0) + (credentialsLoaded
      .warning
      ?.let { 1 }
      ?: 0) + (credentialsLoaded
      .migration
      ?.garages
      ?.size
      ?: 0) + (credentialsLoaded
      .credentials
      ?.size
      ?: 0) + (if (credentialsLoaded.showHireButton == true) 1 else 0))
    .takeIf { it > 0 }
    ?: 1

  /**
   * Walks the sections in page order and subtracts each section's size from cursor until cursor
   * falls inside one. Example with an order, 2 garages and 3 credentials: page 4 drops to 3 after
   * the order, then to 1 after the garages, and returns the credential at index 1. Negative pages
   * return null.
   */
  fun getPageContent(page: Int): PageContent? {
    if (page < 0) return null

    var cursor = page

    pendingOrder?.let {
      // The post-decrement compares the old value, so page 0 selects the order and any later page
      // moves on with one step used up.
      if (cursor-- == 0) return PageContent.PendingOrderItem(it)
    }

    migration
      ?.garages
      ?.let { garages ->
        if (cursor < garages.size) return PageContent.MigrationItem((garages[cursor]))
        cursor -= garages.size
      }

    credentials?.let {
      if (cursor < it.size) {
        return PageContent.CredentialItem(it[cursor])
      }
      cursor -= it.size
    }

    // The warning takes the page right after the credentials; past it, the page index is no longer
    // checked, so any later page returns the hire item if shown.
    warning?.let {
      if (cursor-- == 0) return PageContent.CredentialWarning(it)
    }

    showHireButton?.let {
      if (it) return PageContent.HireItem(it)
    }

    return null
  }

  override fun describeContents() = 0

  /**
   * The order of these writes is the wire format, and createFromParcel must read the same fields
   * in the same order. A nullable Boolean takes two ints: a 0/1 presence flag, then the value as
   * 0/1.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(callToAction)
    if (showHireButton == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (showHireButton) 1 else 0)
    }
    if (hireButtonEnabled == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (hireButtonEnabled) 1 else 0)
    }
    if (canHire == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (canHire) 1 else 0)
    }
    dest.writeString(hireButtonStyle)
    dest.writeInt(if (migration == null) 0 else 1)
    migration?.writeToParcel(dest, flags)
    if (credentials == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size is written before the items so the reader knows how many Credential entries
      // follow.
      dest.writeInt(credentials.size)
      for (credential in credentials) {
        credential.writeToParcel(dest, flags)
      }
    }
    dest.writeInt(if (pendingOrder == null) 0 else 1)
    pendingOrder?.writeToParcel(dest, flags)
    dest.writeInt(if (toast == null) 0 else 1)
    toast?.writeToParcel(dest, flags)
    dest.writeInt(if (warning == null) 0 else 1)
    warning?.writeToParcel(dest, flags)
  }

  companion object {
    @Suppress("unused") // read by the Android Parcelable framework
    @JvmField
    val CREATOR: Parcelable.Creator<CredentialsLoaded> = Creator()
  }

  class Creator : Parcelable.Creator<CredentialsLoaded> {
    override fun createFromParcel(parcel: Parcel) = CredentialsLoaded(
      callToAction = parcel.readString(),
      showHireButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      hireButtonEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      canHire = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      hireButtonStyle = parcel.readString(),
      migration = if (parcel.readInt() == 0) {
        null
      } else {
        ParkingMonthlyMigration.CREATOR.createFromParcel(parcel)
      },
      credentials = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<Credential>(size)
        repeat(size) { list.add(Credential.CREATOR.createFromParcel(parcel)) }
        list
      },
      pendingOrder = if (parcel.readInt() == 0) {
        null
      } else {
        MonthlyParkingOrder.CREATOR.createFromParcel(parcel)
      },
      toast = if (parcel.readInt() == 0) {
        null
      } else {
        Toast.CREATOR.createFromParcel(parcel)
      },
      warning = if (parcel.readInt() == 0) {
        null
      } else {
        Warning.CREATOR.createFromParcel(parcel)
      },
    )

    override fun newArray(size: Int) = arrayOfNulls<CredentialsLoaded>(size)
  }
}
