package dev.milarel.sakuraboot.specification.api.presentation.filters;

import java.io.Serializable;
import java.time.temporal.Temporal;

import org.springframework.lang.Nullable;

/**
 * Defines date-specific filtering operations for querying entities by date properties.
 * This interface extends CommonFilter to include equality operations (equal, notEqual)
 * and adds specialized filtering capabilities for date/time fields:
 *
 * <p>Notes (filter behavior).
 * <ul>
 *   <li>{@link #getFrom} and {@link #getTo} - defines a range filter. You can use them separately or together.
 *   <li>Date range filter (from/to):
 *       <ul>
 *         <li>If both {@code from} and {@code to} are set:
 *             <ul>
 *               <li>{@code from < to} → range [from, to] (inclusive on both ends)</li>
 *               <li>{@code from == to} → exact match (equivalent to {@code equal}/{@code in})</li>
 *               <li>{@code from > to} → the two ends are swapped (range [to, from])</li>
 *             </ul>
 *         </li>
 *         <li>Any of the two limits can be {@code null}:
 *             <ul>
 *               <li>Only {@code from} set → {@code >= from}</li>
 *               <li>Only {@code to} set → {@code <= to}</li>
 *             </ul>
 *         </li>
 *       </ul>
 *       Both range limits ({@code from} and {@code to}) can be combined with {@code equal} / {@code in}.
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
public interface DateFilter<T extends Temporal & Comparable<? super T> & Serializable> extends CommonFilter<T> {

    /**
     * Range filter: lower bound of the date range.
     * <ul>
     *   <li>If {@code null} → not applied</li>
     *   <li>Can be combined with {@link #getEqual()} or {@link #getIn()}:
     *       they are evaluated as an <b>OR</b> inside the group,
     *       and this range is added with the <b>AND</b> group.</li>
     * </ul>
     * @return the lower bound (inclusive) or null
     */
    @Nullable
    T getFrom();

    /**
     * Range filter: upper bound of the date range.
     * <ul>
     *   <li>If {@code null} → not applied</li>
     *   <li>Can be combined with {@link #getEqual()} or {@link #getIn()}:
     *       they are evaluated as an <b>OR</b> inside the group,
     *       and this range is added with the <b>AND</b> group.</li>
     * </ul>
     * @return the upper bound (inclusive) or null
     */
    @Nullable
    T getTo();

}
