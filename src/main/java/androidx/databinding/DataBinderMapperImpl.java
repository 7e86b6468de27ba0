/*
 * Merges two binding mappers so layouts from both the app and the base adapters resolve through
 * one object.
 */
package androidx.databinding;

/**
 * The data-binding mapper DataBindingUtil loads (the data-binding compiler generates it): the
 * app's mapper plus the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding constructs it.
     */
    DataBinderMapperImpl() {
        addMapper(new br.com.jalravo.ftz.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
