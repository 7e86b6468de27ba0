/*
 * Empty base for upload failures; subtypes such as FileTooLargeError add the details.
 */
package app.tag;

public abstract class UploadError {
}
