/*
 * A cancellable loader that reports its data class and source, and delivers its results through a
 * DataCallback.
 */
package app.image.loader;

import datasource.DataSource;

public interface InputStreamSource {
   void cancel();

   void cleanup();

   Class getDataClass();

   DataSource getDataSource();

   void loadData(com.bumptech.glide.d_2 priority, DataCallback callback);
}
