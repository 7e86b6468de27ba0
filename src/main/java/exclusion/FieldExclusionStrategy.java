/*
 * Tells Gson to skip a field only when its declaring class is exactly RealmObject; fields declared
 * by a model or its other superclasses are kept, and no whole class is ever skipped.
 */
package exclusion;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.RealmObject;

/**
 * Keeps Gson off the fields that RealmObject itself declares, so only the models' own fields are
 * read and written.
 */
public final class FieldExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getDeclaringClass().equals(RealmObject.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
