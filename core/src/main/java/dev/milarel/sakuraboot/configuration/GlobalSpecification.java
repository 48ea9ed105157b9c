package dev.milarel.sakuraboot.configuration;

import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.lang.reflect.Field;

/**
 * Decides which fields are relation fields: those mapped with a JPA relationship annotation.
 */
public class GlobalSpecification {

    /**
     * Tells whether the field holds a relationship to other entities.
     *
     * @param field the field to check
     * @return true for a relation field
     */
    public boolean isRelationship(final Field field) {
        // Only these four annotations count, and only when they sit on the field itself.
        // Annotations on getters are not seen.
        return field.isAnnotationPresent(OneToOne.class)
                || field.isAnnotationPresent(OneToMany.class)
                || field.isAnnotationPresent(ManyToOne.class)
                || field.isAnnotationPresent(ManyToMany.class);
    }
}
