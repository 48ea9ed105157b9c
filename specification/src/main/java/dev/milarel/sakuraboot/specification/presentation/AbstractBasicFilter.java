package dev.milarel.sakuraboot.specification.presentation;

import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.specification.api.presentation.filters.Filter;
import dev.milarel.sakuraboot.util.ToStringUtils;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.lang.Nullable;
import org.springframework.util.ReflectionUtils;

/**
 * Base of the users' filters: the ID filter and the query options. Equality, hash code and text
 * cover every field of the concrete filter, so subclasses declare only their filters.
 *
 * @param <F> filter of the ID
 */
@Getter
@Setter
public abstract class AbstractBasicFilter<F extends Filter> implements FilterPresentation<F> {

    @Nullable
    private F id;

    @Nullable
    private Boolean distinct;

    @Nullable
    private Boolean inclusive;

    @Override
    public boolean equals(@Nullable final Object other) {
        // The runtime classes must match, so two filter subclasses with the same field values are
        // never equal, and the cast below cannot fail.
        return other != null && getClass().equals(other.getClass())
                && fields().equals(((AbstractBasicFilter<?>) other).fields());
    }

    @Override
    public int hashCode() {
        // Built from the same list as equals, so equal filters always have equal hash codes.
        return fields().hashCode();
    }

    @Override
    public String toString() {
        return ToStringUtils.toString(getClass().getSimpleName(), fields());
    }

    /**
     * Names and values of the instance fields, from the concrete class up to this one.
     */
    private List<Pair<String, Object>> fields() {
        var fields = new ArrayList<Pair<String, Object>>();
        // The walk starts at the concrete class and goes up through the superclasses. Two filters
        // of one class therefore list their fields in the same order, and comparing the lists is
        // meaningful.
        ReflectionUtils.doWithFields(getClass(), field -> {
            ReflectionUtils.makeAccessible(field);
            fields.add(Pair.of(field.getName(), field.get(this)));
        }, field -> !Modifier.isStatic(field.getModifiers()));
        return fields;
    }
}
