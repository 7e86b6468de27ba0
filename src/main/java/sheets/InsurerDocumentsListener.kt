/*
 * A single no-argument callback; whatever picking or uploading follows happens in the implementer.
 */
package sheets

/** The screen behind InsurerDocumentsBottomSheet: its upload button asks the screen to pick the documents. */
interface InsurerDocumentsListener {
    fun onUploadDocuments()
}
