package dev.milarel.sakuraboot.specification.api.presentation.filters;

/**
 * Defines boolean-specific filtering operations for querying entities by boolean properties.
 * This interface extends CommonFilter to include equality operations (equal, notEqual, in, notIn)
 * and adds specialized filtering capabilities for boolean comparisons.
 * <p>
 * Notes (filter behavior).
 * <ul>
 *   <li>{@link #getIsTrue} - check if the field is exactly true (not false)</li>
 *   <li>Methods returning {@code Boolean} are optional: {@code null} means "no filter for this field"</li>
 * </ul>
 *
 */
public interface BooleanFilter extends CommonFilter<Boolean> {

    /**
     * Check if the property is true (not false)
     * This is a boolean-specific operation that complements the general equality operations
     * from CommonFilter by providing a more explicit way to check for true values.
     * @return Boolean indicating if We want true values
     */
    Boolean getIsTrue();
}
