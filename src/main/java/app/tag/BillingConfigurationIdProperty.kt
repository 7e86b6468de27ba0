/*
 * Holds a reference to OrderDraft's billingConfigurationId property, usable as a getter function.
 */
package app.tag

import app.checkout.model.OrderDraft

internal val BillingConfigurationIdProperty = OrderDraft::billingConfigurationId
