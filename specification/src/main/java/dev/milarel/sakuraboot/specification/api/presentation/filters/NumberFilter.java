package dev.milarel.sakuraboot.specification.api.presentation.filters;

import org.springframework.lang.Nullable;

/**
 * Defines numeric-specific filtering operations for querying entities by numeric properties.
 * This interface extends CommonFilter to include equality operations (equal, notEqual, in, notIn)
 * and adds specialized filtering capabilities for numeric comparisons.
 *
 * <p>Notes (filter behavior).
 * <ul>
 *   <li>{@link #getGreaterThan} and {@link #getLessThan} - define exclusive range bounds (&gt;, &lt;).</li>
 *  <li>{@link #getGreaterThanOrEqual} and {@link #getLessThanOrEqual} - define inclusive range bounds (&gt;=, &lt;=).</li>
 *   <li>Numeric range filter (greater/less than):
 *       <ul>
 *         <li>If both {@code greaterThan} and {@code lessThan} are set:
 *             <ul>
 *               <li>{@code greaterThan < lessThan} → range (greaterThan, lessThan) (exclusive on both ends)</li>
 *               <li>{@code greaterThan >= lessThan} → empty result (no values can match)</li>
 *             </ul>
 *         </li>
 *         <li>Same logic applies to {@code greaterThanOrEqual} and {@code lessThanOrEqual}</li>
 *         <li>Mixed combinations ({@code greaterThan} + {@code lessThanOrEqual}, etc.) are also possible</li>
 *         <li>Any of the bounds can be {@code null}:
 *             <ul>
 *               <li>Only {@code greaterThan} set → {@code > greaterThan}</li>
 *               <li>Only {@code lessThanOrEqual} set → {@code <= lessThanOrEqual}</li>
 *             </ul>
 *         </li>
 *       </ul>
 *       Range conditions can be combined with {@code equal} / {@code in}.
 *   </li>
 *   <li>If there are more than one value of equality group:
 *       <ul>
 *         <li>{@code in} and {@code equal} are treated as <b>one membership group</b>,
 *             all combined with <b>AND</b>.
 *         <ul>
 *           <li>If either is {@code null} or empty, it is ignored.</li>
 *           <li>If the equal value is not in the in list, it's no use to use the equal field</li>
 *           <li>If the list contains more than one element, it behaves like SQL
 *             <pre>{@code WHERE field IN (...)}</pre>.</li>
 *         </ul>
 *         </li>
 *         <li>The same logic also applies to {@code notEqual} / {@code notIn}.</li>
 *       </ul>
 *   </li>
 *   <li>
 *     Methods returning {@code Boolean} are optional: {@code null} means “no filter for this field”.
 *   </li>
 * </ul>
 *
 */
public interface NumberFilter<N extends Number> extends CommonFilter<N> {

    /**
     * Returns the value that values must be greater than for the filter to match (exclusive lower bound).
     * <p>
     * This is an exclusive greater-than comparison (&gt;), meaning results must have values strictly greater than this value.
     * Can be combined with {@link #getLessThan()} to define a numeric range (greaterThan, lessThan)
     * or with {@link #getLessThanOrEqual()} to define a numeric range (greaterThan, lessThanOrEqual].
     * </p>
     *
     * @return the exclusive lower bound value, or {@code null} if filtering is not applied based on this property
     */
    @Nullable
    N getGreaterThan();

    /**
     * Returns the value that values must be greater than or equal to for the filter to match (inclusive lower bound).
     * <p>
     * This is an inclusive greater-than-or-equal comparison (&gt;=), meaning results must have values greater than
     * or equal to this value. Can be combined with {@link #getLessThanOrEqual()} to define a numeric range
     * [greaterThanOrEqual, lessThanOrEqual] or with {@link #getLessThan()} to define a numeric range
     * [greaterThanOrEqual, lessThan).
     * </p>
     *
     * @return the inclusive lower bound value, or {@code null} if filtering is not applied based on this property
     */
    @Nullable
    N getGreaterThanOrEqual();

    /**
     * Returns the value that values must be less than for the filter to match (exclusive upper bound).
     * <p>
     * This is an exclusive less-than comparison (&lt;), meaning results must have values strictly less than this value.
     * Can be combined with {@link #getGreaterThan()} to define a numeric range (greaterThan, lessThan)
     * or with {@link #getGreaterThanOrEqual()} to define a numeric range [greaterThanOrEqual, lessThan).
     * </p>
     *
     * @return the exclusive upper bound value, or {@code null} if filtering is not applied based on this property
     */
    @Nullable
    N getLessThan();

    /**
     * Returns the value that values must be less than or equal to for the filter to match (inclusive upper bound).
     * <p>
     * This is an inclusive less-than-or-equal comparison (&lt;=), meaning results must have values less than
     * or equal to this value. Can be combined with {@link #getGreaterThan()} to define a numeric range
     * (greaterThan, lessThanOrEqual] or with {@link #getGreaterThanOrEqual()} to define a numeric range
     * [greaterThanOrEqual, lessThanOrEqual].
     * </p>
     *
     * @return the inclusive upper bound value, or {@code null} if filtering is not applied based on this property
     */
    @Nullable
    N getLessThanOrEqual();
}
