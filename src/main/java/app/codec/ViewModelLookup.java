/*
 * Fetches a DefaultViewModelExtras from a ViewModelStore through a ViewModelResolver built on the
 * default factory and empty creation extras.
 */
package app.codec;

import androidx.lifecycle.ViewModelStore;

import app.errors.ErrorReporter;
import app.reflect.CreationExtrasEmpty;
import app.factory.ViewModelFactory;
import app.provider.ViewModelResolver;
import app.viewmodel.DefaultFactory;
import app.viewmodel.DefaultViewModelExtras;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class ViewModelLookup {
    public static DefaultViewModelExtras obtainViewModel(ViewModelStore store) {
        ViewModelFactory factory = DefaultFactory.INSTANCE;
        CreationExtrasEmpty extras = CreationExtrasEmpty.INSTANCE;
        ViewModelResolver provider = new ViewModelResolver(store, factory, extras);

        KClass kClass = Reflection.a(DefaultViewModelExtras.class);
        String className = kClass.f();
        // With a null className no key can be formed, so the error is reported and, if report
        // returns, the result is null.
        if (className != null) {
            // The key joins the fixed DefaultKey prefix with className, so each class gets its own
            // slot.
            return (DefaultViewModelExtras) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kClass);
        }
        ErrorReporter.report("Local and anonymous classes can not be ViewModels");
        return null;
    }
}
