package dev.milarel.sakuraboot.util;

import dev.milarel.sakuraboot.configuration.GlobalSpecification;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.function.BiConsumer;

import org.springframework.lang.Nullable;
import org.springframework.util.ReflectionUtils;

/**
 * Walks the relation fields of an object.
 */
public final class RelationshipUtils {

    /**
     * Built once and shared by every call that passes no specification.
     */
    private static final GlobalSpecification DEFAULT_SPECIFICATION = new GlobalSpecification();

    private RelationshipUtils() {
    }

    /**
     * Calls the callback for each relation field of the data's class and superclasses that holds
     * a value; a collection calls it once per element.
     *
     * @param data                the object to walk
     * @param callback            receives the field and the related value
     * @param globalSpecification decides the relation fields; null applies the default rule
     */
    public static void doWithRelationFields(final Object data, final BiConsumer<Field, Object> callback,
                                            @Nullable final GlobalSpecification globalSpecification) {
        var specification = globalSpecification != null ? globalSpecification : DEFAULT_SPECIFICATION;
        // Walks the fields of the class and its superclasses. Only fields accepted by
        // isRelationship reach the body.
        ReflectionUtils.doWithFields(data.getClass(), field -> {
            // Needed to read private fields.
            ReflectionUtils.makeAccessible(field);
            var value = field.get(data);
            // The callback gets each element of a collection in turn, so an empty collection
            // triggers no call at all.
            if (value instanceof Collection<?> collection) {
                collection.forEach(element -> callback.accept(field, element));
            } else if (value != null) {
                callback.accept(field, value);
            }
        }, specification::isRelationship);
    }
}
