/*
 * Turns a filter object into a JPA Specification. build reads each field of the filter by
 * reflection, and each field holding a Filter becomes one predicate on the entity attribute with
 * that field's name. toPredicate tests the filter against each filter interface in turn, so a
 * filter that implements several of them collects conditions from each. Sub-conditions that are
 * unset add nothing, through addIfSet and addIfNotEmpty, so an empty filter matches every row.
 */
package dev.milarel.sakuraboot.specification.business;

import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.specification.api.presentation.filters.BooleanFilter;
import dev.milarel.sakuraboot.specification.api.presentation.filters.CollectionFilter;
import dev.milarel.sakuraboot.specification.api.presentation.filters.CommonFilter;
import dev.milarel.sakuraboot.specification.api.presentation.filters.DateFilter;
import dev.milarel.sakuraboot.specification.api.presentation.filters.Filter;
import dev.milarel.sakuraboot.specification.api.presentation.filters.NumberFilter;
import dev.milarel.sakuraboot.specification.api.presentation.filters.TextFilter;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Expression;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.lang.Nullable;
import org.springframework.util.ReflectionUtils;

/**
 * Builds the JPA specification of a filter: each field of a {@link Filter} type applies to the
 * entity attribute of the same name, with the rules documented on the filter interfaces.
 */
public final class SpecificationBuilder {

    /**
     * Only static methods are offered; no instance is made.
     */
    private SpecificationBuilder() {
    }

    /**
     * The conditions of one filter are combined with AND; the fields' results with AND, or with
     * OR when the filter is inclusive.
     *
     * @param filter criteria; null matches every entity
     * @param <E>    entity type
     * @return the specification
     */
    public static <E> Specification<E> build(@Nullable final FilterPresentation<?> filter) {
        // The filter is read each time the specification runs, not when it is built.
        return (root, query, builder) -> {
            if (filter == null) {
                // A conjunction is an always-true predicate.
                return builder.conjunction();
            }
            var predicates = new ArrayList<Predicate>();
            // doWithFields also walks superclasses, so the id field of a base filter is included;
            // null fields and fields that are not a Filter fail the instanceof check and are
            // skipped.
            ReflectionUtils.doWithFields(filter.getClass(), field -> {
                ReflectionUtils.makeAccessible(field);
                if (field.get(filter) instanceof Filter value) {
                    predicates.add(toPredicate(root.get(field.getName()), value, builder));
                }
            });
            // This sets distinct on whichever query runs the specification, including a count
            // query, which then counts distinct rows.
            if (Boolean.TRUE.equals(filter.getDistinct())) {
                query.distinct(true);
            }
            if (predicates.isEmpty()) {
                return builder.conjunction();
            }
            var array = predicates.toArray(Predicate[]::new);
            // With title.contains and id.equal both set, both must hold; when inclusive is true,
            // either one is enough.
            return Boolean.TRUE.equals(filter.getInclusive()) ? builder.or(array) : builder.and(array);
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Predicate toPredicate(final Path<?> path, final Filter filter, final CriteriaBuilder builder) {
        var predicates = new ArrayList<Predicate>();
        // Bound request parameters may be text or a wider type: values take the attribute's type.
        Function<Object, Object> convert = value -> DefaultConversionService.getSharedInstance().convert(value, path.getJavaType());
        if (filter instanceof CommonFilter<?> common) {
            addIfSet(predicates, common.getEqual(), value -> builder.equal(path, convert.apply(value)));
            addIfSet(predicates, common.getNotEqual(), value -> builder.notEqual(path, convert.apply(value)));
            addIfNotEmpty(predicates, common.getIn(), values -> path.in(values.stream().map(convert).toList()));
            addIfNotEmpty(predicates, common.getNotIn(), values -> builder.not(path.in(values.stream().map(convert).toList())));
            // true gives IS NULL and false gives IS NOT NULL; a null value adds no condition.
            addIfSet(predicates, common.getIsNull(), isNull -> isNull ? builder.isNull(path) : builder.isNotNull(path));
        }
        if (filter instanceof NumberFilter<?> number) {
            var numberPath = (Expression<Number>) path;
            addIfSet(predicates, number.getGreaterThan(), value -> builder.gt(numberPath, (Number) convert.apply(value)));
            addIfSet(predicates, number.getGreaterThanOrEqual(), value -> builder.ge(numberPath, (Number) convert.apply(value)));
            addIfSet(predicates, number.getLessThan(), value -> builder.lt(numberPath, (Number) convert.apply(value)));
            addIfSet(predicates, number.getLessThanOrEqual(), value -> builder.le(numberPath, (Number) convert.apply(value)));
        }
        if (filter instanceof DateFilter<?> date) {
            var datePath = (Expression<Comparable>) path;
            // Bounds are converted first, so they are compared as the attribute's type rather than
            // as bound text.
            var from = (Comparable) convert.apply(date.getFrom());
            var to = (Comparable) convert.apply(date.getTo());
            // Bounds given the wrong way round are swapped.
            if (from != null && to != null && from.compareTo(to) > 0) {
                var swap = from;
                from = to;
                to = swap;
            }
            // Both bounds are inclusive, and either bound may be given alone.
            addIfSet(predicates, from, value -> builder.greaterThanOrEqualTo(datePath, value));
            addIfSet(predicates, to, value -> builder.lessThanOrEqualTo(datePath, value));
        }
        if (filter instanceof TextFilter text) {
            var caseSensitive = Boolean.TRUE.equals(text.getCaseSensitive());
            // Without case sensitivity, both the column (through lower) and the pattern are
            // lowercased; contains "Ab" becomes lower(attr) LIKE '%ab%'.
            var textPath = caseSensitive ? (Expression<String>) path : builder.lower((Expression<String>) path);
            Function<String, String> pattern = value -> caseSensitive ? value : value.toLowerCase();
            addIfSet(predicates, text.getContains(), value -> builder.like(textPath, "%" + pattern.apply(value) + "%"));
            addIfSet(predicates, text.getNotContains(), value -> builder.notLike(textPath, "%" + pattern.apply(value) + "%"));
            addIfSet(predicates, text.getStartWith(), value -> builder.like(textPath, pattern.apply(value) + "%"));
            addIfSet(predicates, text.getEndWith(), value -> builder.like(textPath, "%" + pattern.apply(value)));
        }
        if (filter instanceof BooleanFilter bool) {
            var booleanPath = (Expression<Boolean>) path;
            addIfSet(predicates, bool.getIsTrue(), isTrue -> isTrue ? builder.isTrue(booleanPath) : builder.isFalse(booleanPath));
        }
        if (filter instanceof CollectionFilter<?> collection) {
            var collectionPath = (Expression<Collection<Object>>) path;
            addIfSet(predicates, collection.getIsEmpty(), isEmpty -> isEmpty ? builder.isEmpty(collectionPath) : builder.isNotEmpty(collectionPath));
            // Member values are passed without conversion, unlike the values of the common
            // conditions.
            addIfSet(predicates, collection.getIsMember(), value -> builder.isMember(value, collectionPath));
            addIfSet(predicates, collection.getIsNotMember(), value -> builder.isNotMember(value, collectionPath));
            addIfNotEmpty(predicates, collection.getEqual(), values -> sameElements(values, collectionPath, builder));
            addIfNotEmpty(predicates, collection.getNotEqual(), values -> builder.not(sameElements(values, collectionPath, builder)));
        }
        // With no conditions set, the AND of an empty array is true, so the field does not
        // restrict the rows.
        return builder.and(predicates.toArray(Predicate[]::new));
    }

    /**
     * The collection holds exactly these elements: as many, and each of them.
     */
    private static Predicate sameElements(final List<?> values, final Expression<Collection<Object>> path,
                                          final CriteriaBuilder builder) {
        var predicates = new ArrayList<Predicate>();
        // For values [a, b], the condition is size = 2 AND a is a member AND b is a member.
        predicates.add(builder.equal(builder.size(path), values.size()));
        values.forEach(value -> predicates.add(builder.isMember(value, path)));
        return builder.and(predicates.toArray(Predicate[]::new));
    }

    private static <T> void addIfSet(final List<Predicate> predicates, @Nullable final T value,
                                     final Function<T, Predicate> condition) {
        // Only null is skipped, so a Boolean false still adds its opposite condition.
        if (value != null) {
            predicates.add(condition.apply(value));
        }
    }

    /**
     * A null or empty list adds no condition.
     */
    private static <T> void addIfNotEmpty(final List<Predicate> predicates, @Nullable final List<T> values,
                                          final Function<List<T>, Predicate> condition) {
        if (values != null && !values.isEmpty()) {
            predicates.add(condition.apply(values));
        }
    }
}
