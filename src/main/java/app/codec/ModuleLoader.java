/*
 * Loads a GlideModule by class name through reflection. parseModule resolves the class, and
 * loadModule calls its no-argument constructor and checks the type of the result.
 * throwInstantiationError turns each reflective failure into a RuntimeException that carries the
 * cause.
 */
package app.codec;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class ModuleLoader {

    /**
     * Returns the named GlideModule; a missing class, one that can't be instantiated or isn't a
     * GlideModule ends in a RuntimeException or an IllegalArgumentException.
     */
    public static GlideModule loadModule(String className) {
        Class<?> cls = ModuleLoader.parseModule(className);
        Object instance = null;
        try {
            // A null parameter-type array selects the no-argument constructor. A private one is
            // still found here, but newInstance then throws IllegalAccessException, which is
            // wrapped below.
            Constructor<?> ctor = cls.getDeclaredConstructor(null);
            instance = ctor.newInstance(null);
        } catch (IllegalAccessException throwable) {
            throwInstantiationError(cls, throwable);
        } catch (InstantiationException throwable) {
            throwInstantiationError(cls, throwable);
        } catch (NoSuchMethodException throwable) {
            throwInstantiationError(cls, throwable);
        } catch (InvocationTargetException throwable) {
            throwInstantiationError(cls, throwable);
        }
        // Reached only after a construction that succeeded, because throwInstantiationError always
        // throws. A class that builds fine but is not a GlideModule fails here.
        if (!(instance instanceof GlideModule)) {
            throw new RuntimeException(androidx.compose.foundation.text.a1_2.n(instance, "Expected instanceof GlideModule, but found: "));
        }
        return (GlideModule) instance;
    }

    private static Class<?> parseModule(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The ClassNotFoundException is kept as the cause.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    public static void throwInstantiationError(Class clazz, ReflectiveOperationException e) {
        throw new RuntimeException(androidx.compose.ui.platform.f_2.l(clazz, "Unable to instantiate GlideModule implementation for "), e);
    }
}
