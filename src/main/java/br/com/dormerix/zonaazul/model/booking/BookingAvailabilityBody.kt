/*
 * Holds a set of booking-related values as mutable properties that all default to null, or to
 * false for the two flags, so an instance can be created empty and filled in piece by piece.
 */
package br.com.dormerix.zonaazul.model.booking

class BookingAvailabilityBody(
	var localId: String? = null,
	var eventId: Long? = null,
	var garageId: Long? = null,
	var garageGroupId: Long? = null,
	var fareId: Long? = null,
	var discountId: Long? = null,
	var isDiscountApplied: Boolean = false,
	var initialDateTime: String? = null,
	var finishDateTime: String? = null,
	var preferredWallet: String? = null,
	var document: String? = null,
	var registrationPlate: String? = null,
	var isPromotionCodeApplied: Boolean = false,
	var promotionCode: String? = null,
	var value: Float? = null,
	var appliedDiscount: BookingDiscountApplied? = null,
	var filterId: Long? = null,
	var code: Long? = null
)
