/*
 * Runs a caller's block against a fresh connection from the held database, wrapped as a
 * TransactionExecutor; close() closes that database.
 */
package app.db.transaction

import actions.ConnectionSource
import actions.ScopedRunner
import app.core.CameraUpdateData
import helper.SupportDatabase

class DatabaseTransactor(
    private val holder: CameraUpdateData
) : ScopedRunner {

    override suspend fun <R> runWith(
        mode: Boolean,
        block: suspend (ConnectionSource) -> R
    ): R? {
        // The cast throws ClassCastException unless holder.value is a SupportDatabase.
        val database = holder.value as SupportDatabase
        val wrapper = RequestWrapper(database.openConnection())
        return block(TransactionExecutor(wrapper))
    }

    override fun close() {
        (holder.value as SupportDatabase).close()
    }
}
