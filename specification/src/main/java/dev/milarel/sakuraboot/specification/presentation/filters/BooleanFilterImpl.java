/*
 * Bean for filtering a Boolean attribute. It inherits the common equal, in, notEqual, notIn and
 * isNull fields and adds one field. Lombok's equality and toString include the superclass fields.
 */
package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.BooleanFilter;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.lang.Nullable;

/**
 * Plain bean of {@link BooleanFilter}, bound from request parameters.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BooleanFilterImpl extends CommonFilterImpl<Boolean> implements BooleanFilter {

    /**
     * Must be marked nullable because the package makes fields non-null by default.
     */
    @Nullable
    private Boolean isTrue;
}
