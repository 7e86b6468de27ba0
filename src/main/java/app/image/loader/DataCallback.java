/*
 * Receives the outcome of a load: either the loaded data or the failure.
 */
package app.image.loader;

public interface DataCallback {
   void onDataReady(Object data);

   void onLoadFailed(Exception e);
}
