/*
 * The ordinals run from 0 for PersonalInfo to 3 for Recharge, so comparing steps follows the
 * declared order.
 */
package app.checkout.model

/** Steps of the tag order checkout, in order; each has its own rule for advancing. */
enum class CheckoutStep {
    PersonalInfo,
    Vehicles,
    Address,
    Recharge,
}
