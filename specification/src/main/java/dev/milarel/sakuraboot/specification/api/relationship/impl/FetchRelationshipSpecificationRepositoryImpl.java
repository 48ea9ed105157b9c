/*
 * Pages the IDs of entities that match a JPA specification, so that a second query can load just
 * those entities with their relationships. findAllIds builds its query through where, selects the
 * ID together with each sort expression, applies the page's offset and size, and keeps only the ID
 * from each row. The total comes from a separate count query built from the same specification.
 * PageableExecutionUtils runs that count only when the page content cannot give the total by
 * itself. entityManager and idPath are inherited from FetchRelationshipRepositoryImpl.
 */
package dev.milarel.sakuraboot.specification.api.relationship.impl;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.relationship.impl.FetchRelationshipRepositoryImpl;
import dev.milarel.sakuraboot.specification.api.relationship.FetchRelationshipSpecificationRepository;

import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.criteria.Selection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.query.QueryUtils;
import org.springframework.data.support.PageableExecutionUtils;

/**
 * The default impl of the {@link FetchRelationshipSpecificationRepository} repository.
 *
 * @param <E> The Entity
 * @param <I> The id of the Entity
 */
public class FetchRelationshipSpecificationRepositoryImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        extends FetchRelationshipRepositoryImpl<E, I> implements FetchRelationshipSpecificationRepository<E, I> {

    @Override
    @SuppressWarnings("unchecked")
    public Page<I> findAllIds(final Pageable pageable, final Specification<E> specification, final Class<E> entityClass) {
        var builder = entityManager.getCriteriaBuilder();
        // The query is untyped because a row may hold the ID alone or the ID followed by the sort
        // values.
        var query = builder.createQuery();
        var root = where(query, specification, entityClass);
        // Sort properties are resolved against the same root that carries the condition.
        var orders = QueryUtils.toOrders(pageable.getSort(), root, builder);
        // The sorted values are selected too, as a distinct query may only order by what it selects.
        var selections = new ArrayList<Selection<?>>(List.of(idPath(root)));
        // For example, sorting by name selects (id, name), and the name column is then dropped at
        // 483.
        orders.forEach(order -> selections.add(order.getExpression()));
        query.multiselect(selections).orderBy(orders);
        var typedQuery = entityManager.createQuery(query);
        if (pageable.isPaged()) {
            // Page 3 with a size of 20 starts at result 60; an unpaged request reads every row.
            typedQuery.setFirstResult((int) pageable.getOffset()).setMaxResults(pageable.getPageSize());
        }
        // When several values are selected, a row is an Object[] and the ID is always its first
        // item.
        var ids = typedQuery.getResultList().stream()
                .map(row -> (I) (row instanceof Object[] values ? values[0] : row))
                .toList();
        return PageableExecutionUtils.getPage(ids, pageable, () -> {
            var countQuery = builder.createQuery(Long.class);
            // The count gets its own root and condition, built from the same specification, so it
            // applies the same filter.
            var countRoot = where(countQuery, specification, entityClass);
            // The specification may make the query distinct; the count follows it.
            countQuery.select(countQuery.isDistinct() ? builder.countDistinct(countRoot) : builder.count(countRoot));
            return entityManager.createQuery(countQuery).getSingleResult();
        });
    }

    /**
     * Adds the entity root and the specification's condition to the query.
     */
    private Root<E> where(final CriteriaQuery<?> query, final Specification<E> specification, final Class<E> entityClass) {
        var root = query.from(entityClass);
        var predicate = specification.toPredicate(root, query, entityManager.getCriteriaBuilder());
        // A specification may return null to mean no condition, and then every row matches.
        if (predicate != null) {
            query.where(predicate);
        }
        return root;
    }
}
