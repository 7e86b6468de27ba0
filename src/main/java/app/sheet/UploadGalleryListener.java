/*
 * Declares no methods; code here casts it to TypedDelegate and uses its target as an
 * UploadGalleryActivity.
 */
package app.sheet;

public interface UploadGalleryListener {
}
