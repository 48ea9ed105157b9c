package dev.milarel.sakuraboot.test;

import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;
import org.springframework.util.ClassUtils;
import org.springframework.util.NumberUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Creates beans whose fields, superclasses' included, hold sample values of their types.
 */
public final class BeanCreatorHelper {

    private BeanCreatorHelper() {
    }

    /**
     * A new bean with the first set of sample values.
     *
     * @param beanClass the bean class, with a no-argument constructor
     * @param <T>       the bean type
     * @return the bean
     */
    public static <T> T getBean(final Class<T> beanClass) {
        return create(ResolvableType.forClass(beanClass), false);
    }

    /**
     * A new bean with the second set of sample values, each different from the first.
     *
     * @param beanClass the bean class, with a no-argument constructor
     * @param <T>       the bean type
     * @return the bean
     */
    public static <T> T getSecondBean(final Class<T> beanClass) {
        return create(ResolvableType.forClass(beanClass), true);
    }

    /**
     * The type carries the generics, so a field typed by a type variable gets a value of the
     * actual type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T create(final ResolvableType type, final boolean second) {
        // A type that does not resolve, such as an unbound type variable, falls back to Object.
        var beanClass = type.resolve(Object.class);
        // Needs a no-argument constructor. BeanUtils throws BeanInstantiationException otherwise,
        // and also for interfaces and abstract classes.
        var bean = (T) BeanUtils.instantiateClass(beanClass);
        ReflectionUtils.doWithFields(beanClass, field -> {
            ReflectionUtils.makeAccessible(field);
            // Resolving the field against the owner type turns a field declared as T into the
            // actual type argument, such as String for CommonFilterImpl<String>.
            field.set(bean, sample(ResolvableType.forField(field, type), second));
        }, field -> !Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()));
        return bean;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object sample(final ResolvableType type, final boolean second) {
        // Primitives map to their wrappers, so int takes the Number branch and boolean the Boolean
        // branch.
        var valueClass = ClassUtils.resolvePrimitiveIfNecessary(type.resolve(Object.class));
        if (List.class.isAssignableFrom(valueClass)) {
            // A one-element collection of the element type. It is copied into an ArrayList because
            // List.of is immutable.
            return new ArrayList<>(List.of(sample(type.asCollection().getGeneric(), second)));
        }
        if (Set.class.isAssignableFrom(valueClass)) {
            return new HashSet<>(Set.of(sample(type.asCollection().getGeneric(), second)));
        }
        if (valueClass == String.class) {
            return second ? "second" : "first";
        }
        if (valueClass == Boolean.class) {
            // true for the first bean, false for the second.
            return !second;
        }
        if (Number.class.isAssignableFrom(valueClass)) {
            // Gives 1 or 2 in the field's own number type, for example 2L for a Long field.
            return NumberUtils.convertNumberToTargetClass(second ? 2 : 1, (Class<Number>) valueClass);
        }
        if (valueClass == UUID.class) {
            // Only the low bits differ: 1 for the first bean, 2 for the second.
            return new UUID(0, second ? 2 : 1);
        }
        if (valueClass == LocalDate.class) {
            return LocalDate.of(2000, 1, second ? 2 : 1);
        }
        if (valueClass == LocalDateTime.class) {
            return LocalDateTime.of(2000, 1, second ? 2 : 1, 0, 0);
        }
        if (valueClass.isEnum()) {
            var constants = valueClass.getEnumConstants();
            // The first and last constants differ only if the enum has two or more. An enum with
            // no constants throws ArrayIndexOutOfBoundsException.
            return constants[second ? constants.length - 1 : 0];
        }
        // Any other type is a nested bean, filled the same way.
        return create(type, second);
    }
}
