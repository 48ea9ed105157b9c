package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.NumberFilter;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.lang.Nullable;

/**
 * Plain bean of {@link NumberFilter}, bound from request parameters.
 *
 * @param <N> type of the filtered attribute
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class NumberFilterImpl<N extends Number> extends CommonFilterImpl<N> implements NumberFilter<N> {

    /**
     * The four bounds are separate fields and none is checked against another here. callSuper
     * keeps the inherited fields in equality and text.
     */
    @Nullable
    private N greaterThan;

    @Nullable
    private N greaterThanOrEqual;

    @Nullable
    private N lessThan;

    @Nullable
    private N lessThanOrEqual;
}
