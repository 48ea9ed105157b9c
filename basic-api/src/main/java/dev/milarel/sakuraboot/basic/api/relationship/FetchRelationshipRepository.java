package dev.milarel.sakuraboot.basic.api.relationship;

import dev.milarel.sakuraboot.DataPresentation;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

/**
 * Repository with custom methods to fetch Relationship in entities.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface FetchRelationshipRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

    /**
     * Fetch all entities with Relationship.
     *
     * @param ids          IDs of entities
     * @param entityClass  Entity Class
     * @return list of all entities
     */
    List<E> findAllEagerRelationship(List<I> ids, Class<E> entityClass);

    /**
     * Fetch specific entity with Relationship.
     *
     * @param id           ID of entity
     * @param entityClass  Entity Class
     * @return entity with relationship
     */
    Optional<E> findByIdEagerRelationship(I id, Class<E> entityClass);
}
