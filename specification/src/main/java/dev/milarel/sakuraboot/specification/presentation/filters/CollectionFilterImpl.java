package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.CollectionFilter;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.springframework.lang.Nullable;

/**
 * Plain bean of {@link CollectionFilter}, bound from request parameters.
 *
 * @param <T> type of the collection's elements
 */
@Data
public class CollectionFilterImpl<T extends Serializable> implements CollectionFilter<T> {

    @Nullable
    private List<T> equal;

    @Nullable
    private List<T> notEqual;

    @Nullable
    private Boolean isEmpty;

    @Nullable
    private T isMember;

    @Nullable
    private T isNotMember;
}
