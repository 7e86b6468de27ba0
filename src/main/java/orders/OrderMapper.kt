/*
 * Builds a fresh Order and copies eleven fields one by one from a monthly parking order; the safe
 * calls make a null source leave each of them null. Any Order field not listed here keeps what the
 * Order constructor sets. @JvmStatic exposes toOrder to Java callers as a static method.
 */
package orders

import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder

/**
 * Copies a monthly plan's order into the plain [Order] the payment screens (Pix, bank slip, pending
 * order) read; a null order gives an Order with every field null.
 */
object OrderMapper {

    @JvmStatic
    fun toOrder(monthlyOrder: MonthlyParkingOrder?): Order {
        val order = Order()
        order.id = monthlyOrder?.id
        order.status = monthlyOrder?.status
        order.category = monthlyOrder?.category
        order.paymentType = monthlyOrder?.paymentType
        order.paymentMethod = monthlyOrder?.paymentMethod
        order.total = monthlyOrder?.total
        order.qrCode = monthlyOrder?.qrCode
        order.documentNumber = monthlyOrder?.documentNumber
        order.paymentUrl = monthlyOrder?.paymentUrl
        order.dueDate = monthlyOrder?.dueDate
        order.remainingTime = monthlyOrder?.remainingTime
        return order
    }
}
