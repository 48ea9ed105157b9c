package dev.milarel.sakuraboot.test;

import java.lang.reflect.Modifier;

import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;
import org.springframework.util.ReflectionUtils;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Mixin of JUnit default tests for the equality and the text of a bean.
 *
 * @param <T> bean type
 */
public interface BeanTest<T> {

    /**
     * A bean; each call gives a new bean with the same values.
     */
    T getBean();

    /**
     * A bean with other values than {@link #getBean()}.
     */
    T getSecondBean();

    /**
     * Whether toString shows the fields whose value is null.
     */
    default boolean toStringIncludeNullValue() {
        // true suits texts that print every field, null or not. Override it when toString leaves
        // null fields out.
        return true;
    }

    @Test
    @DisplayName("GIVEN beans with the same and with other values, WHEN comparing, THEN only the same values are equal, with the same hash code")
    default void testEqualsAndHashCode() {
        T bean = getBean();
        // A second call rather than the same reference, so equality is tested between distinct
        // instances.
        T sameBean = getBean();

        // isNotEqualTo holds only if getSecondBean differs in at least one field that equals
        // compares.
        assertThat(bean).isEqualTo(sameBean).hasSameHashCodeAs(sameBean).isNotEqualTo(getSecondBean());
    }

    @Test
    @DisplayName("GIVEN a bean, WHEN calling toString, THEN it names every non-null field, and null fields only when they are included")
    default void testToString() {
        T bean = getBean();
        String text = bean.toString();

        // Superclass fields are walked too, so inherited fields must also appear in the text.
        ReflectionUtils.doWithFields(bean.getClass(), field -> {
            ReflectionUtils.makeAccessible(field);
            if (field.get(bean) != null || toStringIncludeNullValue()) {
                assertThat(text).contains(field.getName() + "=");
            } else {
                // This also fails when another field's name ends with this one, such as id and
                // uuid, since only name= is searched.
                assertThat(text).doesNotContain(field.getName() + "=");
            }
        }, field -> !Modifier.isStatic(field.getModifiers()));
    }
}
