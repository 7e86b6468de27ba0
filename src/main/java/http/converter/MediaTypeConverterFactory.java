/*
 * Creates Retrofit body converters that share one media type and one configuration object. Both
 * converter methods turn the Java Type into a KotlinTypeInfo through the type bindings of
 * config.format and then wrap it. Requests go into a TaskHolder that also carries the media type,
 * while responses go into a DeserializationStrategyConverter built from the type info and config
 * only.
 */
package http.converter;

import app.codec.TypeInfoResolver;
import app.core.CameraUpdateData;
import app.dispatch.TaskHolder;
import app.holder.BadgeUi;
import app.holder.CheckoutComposables;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.DeserializationStrategyConverter;
import format.MagazineComposables;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;
import okhttp3.MediaType;
import types.KotlinTypeInfo;

/**
 * retrofit2.Converter factory that binds every request and response body to the single media type and shared
 * config given at construction.
 */
public final class MediaTypeConverterFactory extends CheckoutComposables {
    public final MediaType mediaType;
    public final CameraUpdateData config;

    public MediaTypeConverterFactory(MediaType mediaType, CameraUpdateData config) {
        this.mediaType = mediaType;
        this.config = config;
    }

    @Override
    public final retrofit2.Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, BadgeUi retrofit) {
        // type and methodAnnotations must be non-null, or requireNonNull throws
        // NullPointerException before any lookup. parameterAnnotations and retrofit are neither
        // checked nor used.
        Objects.requireNonNull(type);
        Objects.requireNonNull(methodAnnotations);
        // config.format is cast to MagazineComposables, so a config holding any other format fails
        // here with a ClassCastException.
        final KotlinTypeInfo typeInfo = TypeInfoResolver.resolve(((MagazineComposables) config.format).typeBindings, type);
        return new TaskHolder(mediaType, typeInfo, config, false, 15);
    }

    @Override
    public final retrofit2.Converter responseBodyConverter(Type type, Annotation[] annotations, BadgeUi retrofit) {
        // Only type and annotations are checked here; retrofit is ignored.
        Objects.requireNonNull(type);
        Objects.requireNonNull(annotations);
        final KotlinTypeInfo typeInfo = TypeInfoResolver.resolve(((MagazineComposables) config.format).typeBindings, type);
        return new DeserializationStrategyConverter(typeInfo, config);
    }
}
