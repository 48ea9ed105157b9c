package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.CommonFilter;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.springframework.lang.Nullable;

/**
 * Plain bean of {@link CommonFilter}, bound from request parameters.
 *
 * @param <T> type of the filtered attribute
 */
@Data
public class CommonFilterImpl<T extends Serializable> implements CommonFilter<T> {

    @Nullable
    private T equal;

    @Nullable
    private List<T> in;

    @Nullable
    private T notEqual;

    @Nullable
    private List<T> notIn;

    @Nullable
    private Boolean isNull;
}
