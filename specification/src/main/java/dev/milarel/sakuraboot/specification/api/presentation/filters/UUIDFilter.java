package dev.milarel.sakuraboot.specification.api.presentation.filters;

import java.util.UUID;

/**
 * Defines UUID-specific filtering operations for querying entities by UUID properties.
 * This interface extends CommonFilter to include equality operations (equal, notEqual, in, notIn).
 * <p>
 * It follows the same pattern as other data-type specific filters (BooleanFilter, DateFilter, etc.)
 * to maintain a consistent API.
 * <p>
 * Current functionality inherits from {@link CommonFilter}.
 *
 * @see CommonFilter
 */
public interface UUIDFilter extends CommonFilter<UUID> {
}
