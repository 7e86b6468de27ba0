/*
 * Exposes one wrapped connection both as a statement source and as a transaction runner.
 * withStatement prepares a statement for one block, while transaction hands off to runTransaction.
 * runTransaction begins a transaction according to mode and runs the block with a
 * TransactionCallback bound to this executor. It marks success only when the block returns, and
 * ends the transaction in every case.
 */
package app.db.transaction

import actions.ConnectionSource
import actions.TransactionCallback
import app.debits.coroutines.TransactionMode
import app.debits.coroutines.TransactionRunner
import driver.DatabaseConnection
import sqlite.Request2

class TransactionExecutor(
    private val executor: RequestWrapper
) : TransactionRunner, ConnectionSource {

    override suspend fun <R> withStatement(
        statement: String,
        block: (FormButtonCallback) -> R
    ): R {
        // use closes the prepared statement whether block returns or throws.
        return executor.prepareStatement(statement).use { block(it) }
    }

    override suspend fun <R> transaction(
        mode: TransactionMode,
        block: suspend (TransactionCallback) -> R
    ): R? {
        return runTransaction(mode, block)
    }

    override suspend fun getVersion(): Boolean {
        return executor.request.checkVersion()
    }

    override fun getConnection(): DatabaseConnection {
        return executor
    }

    private suspend fun <R> runTransaction(
        mode: TransactionMode,
        block: suspend (TransactionCallback) -> R
    ): R? {
        val connection = executor.request
        connection.checkVersion()

        when (mode) {
            TransactionMode.DEFERRED -> {
                val beginMethod = Request2.beginTransactionMethod
                val sessionMethod = Request2.getSessionMethod
                // Begins through the reflected methods when both are available.
                if (beginMethod.value != null && sessionMethod.value != null) {
                    // checkNotNull throws IllegalStateException if the reflected getter returns no
                    // session.
                    val session = checkNotNull(sessionMethod.value!!.invoke(connection.database))
                    beginMethod.value!!.invoke(session, 0, null, 0, null)
                } else {
                    connection.beginTransaction()
                }
            }
            TransactionMode.IMMEDIATE -> connection.beginImmediate()
            TransactionMode.EXCLUSIVE -> connection.beginTransaction()
        }

        try {
            val result = block(TransactionCallback(this))
            // Skipped when block throws, so the transaction ends without being marked successful.
            connection.setTransactionSuccessful()
            return result
        } finally {
            // Runs on both return and throw, so this method never leaves its transaction open.
            connection.endTransaction()
            connection.checkVersion()
        }
    }
}
