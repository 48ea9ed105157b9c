package dev.milarel.sakuraboot.specification.api.presentation.filters;

import org.springframework.lang.Nullable;

/**
 * Defines text-specific filtering operations for querying entities by text properties
 * This interface extends CommonFilter to include equality and membership operations
 * and adds specialized text filtering capabilities like contains, startWith, and endWith.
 *
 * <p>Notes (filter behavior).
 * <ul>
 *   <li>{@link #getContains()} - check if the property contains the value in any part of it</li>
 *   <li>{@link #getNotContains()} - check if the property does not contain the value in any part of it</li>
 *   <li>{@link #getStartWith()} - check if the property starts with the value</li>
 *   <li>{@link #getEndWith()} - check if the property ends with the value</li>
 *   <li>{@link #getCaseSensitive()} - whether the comparison is case sensitive</li>
 *   <li>Methods returning {@code String} are optional: {@code null} means "no filter for this field"</li>
 * </ul>
 *
 */
public interface TextFilter extends CommonFilter<String> {

    /**
     * Returns the substring that the text property must contain for the filter to match.
     * <p>
     * This is a "contains" or "like" comparison, meaning the property value must include
     * this string somewhere within it.
     * </p>
     *
     * @return the substring to search for within the text property, or null if filtering is not applied based on this property
     */
    @Nullable
    String getContains();

    /**
     * Returns the substring that the text property must not contain anywhere for the filter to
     * match. It is the negation of getContains(). Null adds no condition. Case handling follows
     * getCaseSensitive(): true compares exactly, and false or null compares case-insensitively.
     * All text conditions set on one filter, and the CommonFilter ones, are combined with AND.
     */
    @Nullable
    String getNotContains();

    /**
     * Returns the prefix that the text property must start with for the filter to match.
     * <p>
     * This is a "starts with" comparison, meaning the property value must begin with
     * this string.
     * </p>
     *
     * @return the prefix that the text property must start with, or null if filtering is not applied based on this property
     */
    @Nullable
    String getStartWith();

    /**
     * Returns the suffix that the text property must end with for the filter to match.
     * <p>
     * This is an "ends with" comparison, meaning the property value must end with
     * this string.
     * </p>
     *
     * @return the suffix that the text property must end with, or null if filtering is not applied based on this property
     */
    @Nullable
    String getEndWith();

    /**
     * Indicates whether the text comparison should be case-sensitive.
     * <p>
     * If set to true, the filter will perform a case-sensitive comparison.
     * If set to false or null (default), the filter will perform a case-insensitive comparison.
     * </p>
     *
     * @return true for case-sensitive comparison, false or null for case-insensitive comparison
     */
    @Nullable
    Boolean getCaseSensitive();
}
