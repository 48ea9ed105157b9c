package dev.milarel.sakuraboot.specification.api.presentation;

import dev.milarel.sakuraboot.specification.api.presentation.filters.Filter;

import java.io.Serializable;

import org.springframework.lang.Nullable;

/**
 * Base interface for filter presentations that combine filtering capabilities with entity identification.
 * <p>
 * This interface is {@link Serializable} and is parameterized by a {@link Filter} type, providing a unified
 * contract for objects that need to support entity identification, unique filtering and inclusive searches.
 *
 * <p>Results will be returned with the AND behavior of the filters
 *
 * @param <F> the type of the filter implementation
 */
public interface FilterPresentation<F extends Filter> extends Serializable {

    /**
     * Gets the filter for matching the entity's unique identifier.
     * <p>
     * This filter is used to perform queries based on the entity's primary key or unique identifier.
     *
     * @return the ID filter, or {@code null} if no ID filtering is required
     */
    @Nullable
    F getId();

    /**
     * Gets whether the query should use DISTINCT to eliminate duplicate results.
     * <p>
     * When set to true, the query will return only distinct entities, which is particularly useful
     * when joins are involved that might produce duplicate rows.
     *
     * @return true if DISTINCT should be applied, false otherwise, or null if not specified
     */
    @Nullable
    Boolean getDistinct();

    /**
     * Gets whether the query should use an inclusive search strategy.
     * <p>
     * The interpretation of this setting depends on the specific implementation.
     * <p>
     * A null value indicates that the default behavior should be used.
     *
     * @return true if inclusive searching should be applied, false if exclusive, or null for default
     */
    @Nullable
    Boolean getInclusive();
}
