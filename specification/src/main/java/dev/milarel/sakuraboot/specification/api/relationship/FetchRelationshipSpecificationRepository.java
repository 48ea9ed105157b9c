package dev.milarel.sakuraboot.specification.api.relationship;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.relationship.FetchRelationshipRepository;

import java.io.Serializable;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

/**
 * Repository interface combining both relationship-aware and specification-based query capabilities.
 * <p>
 * This interface extends {@link FetchRelationshipRepository} to provide relationship fetching capabilities and adds
 * support for Specification-based dynamic queries.
 * </p>
 *
 * @param <E> the entity type that implements {@link DataPresentation}
 * @param <I> the ID type that is {@link Comparable} and {@link Serializable}
 */
public interface FetchRelationshipSpecificationRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        extends FetchRelationshipRepository<E, I> {

    /**
     * Find all entity IDs that match the given specification.
     * <p>
     * This method executes a dynamic query based on the provided Specification and Pageable,
     * but returns only the entity IDs.
     * </p>
     *
     * @param pageable  the pagination information
     * @param specification  the dynamic query specification
     * @param entityClass the class of the entity
     * @return a page of entity IDs that match the specification
     */
    Page<I> findAllIds(Pageable pageable, Specification<E> specification, Class<E> entityClass);

}
