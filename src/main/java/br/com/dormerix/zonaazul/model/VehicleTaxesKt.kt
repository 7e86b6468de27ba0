/*
 * Copies IpvaDetail's debit value, payability flag and status icon and description onto a
 * VehicleTaxes, overwriting those four fields and leaving the rest untouched.
 */
@file:JvmName("VehicleTaxesKt")

package br.com.dormerix.zonaazul.model

import br.com.dormerix.zonaazul.model.debits.IpvaDetail

fun VehicleTaxes.applyDetail(detail: IpvaDetail) {
    debitValue = detail.debitValue
    canBePaid = detail.canBePaid
    statusIconUrl = detail.statusIconUrl
    statusDescription = detail.statusDescription
}
