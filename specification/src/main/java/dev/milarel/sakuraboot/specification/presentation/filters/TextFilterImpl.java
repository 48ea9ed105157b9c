/*
 * Bean for filtering a String attribute. The equality, list and null fields come from the
 * superclass, and this class adds substring, prefix and suffix values and a case flag. Lombok's
 * equality and toString cover both.
 */
package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.TextFilter;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.lang.Nullable;

/**
 * Plain bean of {@link TextFilter}, bound from request parameters.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TextFilterImpl extends CommonFilterImpl<String> implements TextFilter {

    @Nullable
    private String contains;

    @Nullable
    private String notContains;

    @Nullable
    private String startWith;

    @Nullable
    private String endWith;

    /**
     * Boxed Boolean rather than a primitive, so the flag can stay null when unset.
     */
    @Nullable
    private Boolean caseSensitive;
}
