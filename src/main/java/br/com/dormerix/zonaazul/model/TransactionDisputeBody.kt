/*
 * Bundles the optional fields of a dispute over a transaction, each defaulting to null.
 */
package br.com.dormerix.zonaazul.model

data class TransactionDisputeBody(val transactionId: String? = null,
                                  val reason: String? = null,
                                  val attachmentUrl: String? = null,
                                  val attachmentKey: String? = null,
                                  val fileKey: String? = null)
