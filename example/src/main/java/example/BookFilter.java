package example;

import dev.milarel.sakuraboot.specification.presentation.AbstractBasicFilter;
import dev.milarel.sakuraboot.specification.presentation.filters.BooleanFilterImpl;
import dev.milarel.sakuraboot.specification.presentation.filters.CollectionFilterImpl;
import dev.milarel.sakuraboot.specification.presentation.filters.DateFilterImpl;
import dev.milarel.sakuraboot.specification.presentation.filters.NumberFilterImpl;
import dev.milarel.sakuraboot.specification.presentation.filters.TextFilterImpl;
import dev.milarel.sakuraboot.specification.presentation.filters.UUIDFilterImpl;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Criteria on books, bound from query parameters such as {@code title.contains=dune}.
 */
@Getter
@Setter
public class BookFilter extends AbstractBasicFilter<NumberFilterImpl<Long>> {

    /**
     * Each field filters the Book attribute of the same name. The id filter comes from
     * AbstractBasicFilter as a Long number filter.
     */
    private TextFilterImpl title;

    private NumberFilterImpl<Integer> pages;

    /**
     * Uses the fixed-type subclass below, so the request parameters bind to LocalDate.
     */
    private LocalDateFilter published;

    private BooleanFilterImpl available;

    private UUIDFilterImpl reference;

    private CollectionFilterImpl<String> tags;

    /**
     * Date filter of a fixed type: request parameters bind to the type of a field, and a type
     * variable only tells Temporal.
     */
    public static class LocalDateFilter extends DateFilterImpl<LocalDate> {
    }
}
