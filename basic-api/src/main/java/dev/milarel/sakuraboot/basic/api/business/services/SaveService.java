package dev.milarel.sakuraboot.basic.api.business.services;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;

import java.io.Serializable;

import org.springframework.transaction.annotation.Transactional;

/**
 * Utility methods to save an entity.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface SaveService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends SuperService<E, I> {

    /**
     * Narrowed so saving can call save directly.
     */
    @Override
    BasicRepository<E, I> getRepository();

    /**
     * Save the entity.
     *
     * @param data Data of the entity
     * @return Saved data, with its ID
     */
    @SuppressWarnings("unchecked")
    @Transactional
    @Mapping()
    @Logging()
    default DataPresentation<I> save(final DataPresentation<I> data) {
        // The cast is unchecked, since E erases to DataPresentation, so nothing is verified here.
        // The saved instance is returned, not the argument.
        return getRepository().save((E) data);
    }
}
