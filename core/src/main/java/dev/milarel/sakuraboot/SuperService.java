package dev.milarel.sakuraboot;

import java.io.Serializable;

import org.springframework.data.repository.Repository;

/**
 * Root of the generic services; each service interface narrows the repository it needs.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface SuperService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

    /**
     * Give the repository of the entity.
     *
     * @return the repository
     */
    Repository<E, I> getRepository();

    /**
     * Give the entity class, used for lookups and messages since generics are erased.
     *
     * @return the entity class
     */
    Class<E> getEntityClass();
}
