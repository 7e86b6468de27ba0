/*
 * Gives access to a loaded resource and releases it through cleanup.
 */
package app.image.loader;

public interface ResourceHandle {
   void cleanup();

   Object getResource();
}
