package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.DateFilter;

import java.io.Serializable;
import java.time.temporal.Temporal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.lang.Nullable;

/**
 * Plain bean of {@link DateFilter}, bound from request parameters.
 *
 * @param <T> type of the filtered attribute
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DateFilterImpl<T extends Temporal & Comparable<? super T> & Serializable> extends CommonFilterImpl<T> implements DateFilter<T> {

    /**
     * The bound on T requires Comparable, so from and to are values that can be ordered. callSuper
     * keeps the inherited fields in equality and text.
     */
    @Nullable
    private T from;

    @Nullable
    private T to;
}
