/*
 * Gathers settings and assembles an l_2 in newImageLoader. Both caches and the config are passed
 * as wu.d_2 wrappers around factories, not as built objects, and every call makes new wrappers.
 */
package ae;

import android.content.Context;

import ae.l_2;

import app.debits.ui.ConfigSupplier;

import kotlin.collections.EmptyList;

import coil.internal.p_2;

public final class ImageLoaderBuilder {
    public final Context appContext;
    public le.c_2 eventListener;
    public ComponentRegistry components;
    public final p_2 options;

    public ImageLoaderBuilder(Context context) {
        // Only the application context is kept, so a builder made from an Activity does not hold
        // on to that Activity.
        this.appContext = context.getApplicationContext();
        this.eventListener = qe.j_2.a;
        this.components = null;
        this.options = new p_2();
    }

    public final l_2 newImageLoader() {
        le.c_2 eventListener = this.eventListener;
        wu.d_2 memoryCacheLazy = new wu.d_2(new CacheFactory(this, 0));
        wu.d_2 diskCacheLazy = new wu.d_2(new CacheFactory(this, 1));
        wu.d_2 configLazy = new wu.d_2(new ConfigSupplier(5));
        ComponentRegistry componentRegistry = this.components;
        // With no registry assigned, all five lists are empty.
        if (componentRegistry == null) {
            EmptyList empty = EmptyList.INSTANCE;
            componentRegistry = new ComponentRegistry(empty, empty, empty, empty, empty);
        }
        return new l_2(this.appContext, eventListener, memoryCacheLazy, diskCacheLazy, configLazy, componentRegistry, this.options);
    }
}
