/*
 * Builds a ResourceHandle for a model and names the data class that handle yields.
 */
package app.image.loader;

public interface ModelLoader {
   ResourceHandle buildFetcher(Object model);

   Class getDataClass();
}
