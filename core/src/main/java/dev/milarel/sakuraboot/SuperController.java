package dev.milarel.sakuraboot;

import java.io.Serializable;

/**
 * Root of the generic controllers; each controller interface narrows the service it calls.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface SuperController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

    /**
     * Give the service of the entity.
     *
     * @return the service
     */
    SuperService<E, I> getService();
}
