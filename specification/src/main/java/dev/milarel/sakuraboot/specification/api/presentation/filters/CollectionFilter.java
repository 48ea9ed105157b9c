package dev.milarel.sakuraboot.specification.api.presentation.filters;

import java.io.Serializable;
import java.util.List;

import org.springframework.lang.Nullable;

/**
 * Defines collection-specific filtering operations for querying entities with collections of values.
 * This interface extends {@link Filter} and provides operations for checking collection membership,
 * emptiness, and equality of collection properties.
 *
 * <p>Notes (filter behavior).
 * <ul>
 *   <li>Methods returning {@link List} produce no filter when they return {@code null} or an empty list.</li>
 *   <li>{@link #getIsEmpty()} - check if the collection is empty or not</li>
 *   <li>{@link #getIsMember()} - check if the collection has a specific value</li>
 *   <li>{@link #getIsNotMember()} - check if the collection does not have a specific value</li>
 *   <li>Methods returning {@code Boolean} are optional: {@code null} means "no filter for this field"</li>
 * </ul>
 *
 */
public interface CollectionFilter<T extends Serializable> extends Filter {
    /**
     * Compares the whole collection. Not marked nullable, yet a null or empty list adds no
     * condition.
     */
    List<T> getEqual();

    List<T> getNotEqual();

    /**
     * Null adds no condition. True or false selects empty or non-empty collections.
     */
    @Nullable
    Boolean getIsEmpty();

    /**
     * A single value that must be an element of the collection. Null adds no condition.
     */
    @Nullable
    T getIsMember();

    @Nullable
    T getIsNotMember();
}
