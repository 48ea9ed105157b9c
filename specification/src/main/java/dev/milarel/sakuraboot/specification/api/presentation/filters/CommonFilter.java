package dev.milarel.sakuraboot.specification.api.presentation.filters;

import java.io.Serializable;
import java.util.List;

import org.springframework.lang.Nullable;

/**
 * Defines common filtering operations for entity querying
 * This interface provides standard comparison, membership, and null checking operations
 * that are applicable to most property types.
 *
 * <p>Notes (filter behavior).
 * <ul>
 *   <li>Methods returning {@link List} produce no filter when they return {@code null} or an empty list.</li>
 *   <li>Methods returning {@code Boolean} are optional: {@code null} means "no filter for this field"</li>
 * </ul>
 *
 */
public interface CommonFilter<T extends Serializable> extends Filter {
    @Nullable
    T getEqual();

    /**
     * A null or empty list adds no condition, like getNotIn.
     */
    List<T> getIn();

    @Nullable
    T getNotEqual();

    List<T> getNotIn();

    /**
     * Null adds no condition. True or false selects null or non-null values.
     */
    @Nullable
    Boolean getIsNull();
}
