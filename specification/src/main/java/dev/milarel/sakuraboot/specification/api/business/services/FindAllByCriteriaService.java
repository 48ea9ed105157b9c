package dev.milarel.sakuraboot.specification.api.business.services;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;
import dev.milarel.sakuraboot.specification.api.persistence.SpecificationRepository;
import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.specification.api.relationship.FetchRelationshipSpecificationRepository;
import dev.milarel.sakuraboot.specification.business.SpecificationBuilder;

import java.io.Serializable;
import java.util.Comparator;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.lang.Nullable;

/**
 * Utility methods to find entities matching a filter.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <F> filter
 */
public interface FindAllByCriteriaService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, F extends FilterPresentation<?>>
        extends SuperService<E, I> {

    /**
     * Narrowed so the lookup can run specifications.
     */
    @Override
    SpecificationRepository<E, I> getRepository();

    /**
     * Find the entities of a page that match the filter.
     *
     * @param filter   Criteria; null matches every entity
     * @param pageable Page to read
     * @return Page of data
     */
    @SuppressWarnings("unchecked")
    @Mapping(mapFirstArgument = false)
    @Logging()
    default Page<DataPresentation<I>> findAllByCriteria(@Nullable final F filter, final Pageable pageable) {
        // A null filter gives an always-true condition. Only the result is mapped to DTOs, because
        // the filter is not an entity.
        var specification = SpecificationBuilder.<E>build(filter);
        // Repositories that can fetch relationships page the IDs first, then load those entities
        // with their relationships in one query.
        if (getRepository() instanceof FetchRelationshipSpecificationRepository<?, ?> repository) {
            var fetchRepository = (FetchRelationshipSpecificationRepository<E, I>) repository;
            // Sorting, paging and the total all come from this ID query, and the ID list sets the
            // page's order.
            var idPage = fetchRepository.findAllIds(pageable, specification, getEntityClass());
            var ids = idPage.getContent();
            // The fetch query has no order, so the entities are put back in the order of the IDs.
            var entities = fetchRepository.findAllEagerRelationship(ids, getEntityClass()).stream()
                    .sorted(Comparator.comparing(entity -> ids.indexOf(entity.getId())))
                    .<DataPresentation<I>>map(entity -> entity)
                    .toList();
            // The total comes from the ID query, not from the size of this page.
            return new PageImpl<>(entities, pageable, idPage.getTotalElements());
        }
        // The identity map only widens Page<E> to Page<DataPresentation<I>>.
        return getRepository().findAll(specification, pageable).map(entity -> entity);
    }
}
