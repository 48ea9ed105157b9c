package dev.milarel.sakuraboot.bulk.api.business.services;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;
import dev.milarel.sakuraboot.basic.api.relationship.annotations.SaveWithRelationship;
import dev.milarel.sakuraboot.bulk.api.persistence.BulkRepository;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * Utility methods to save many entities at once.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface SaveAllService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends SuperService<E, I> {

    /**
     * Narrowed so saving can call saveAll directly.
     */
    @Override
    BasicRepository<E, I> getRepository();

    /**
     * Save all the entities.
     *
     * @param data Data of the entities
     * @return Saved data, with their IDs
     */
    @SuppressWarnings("unchecked")
    @Transactional
    @SaveWithRelationship
    @Mapping()
    @Logging()
    default List<DataPresentation<I>> saveAll(final Collection<? extends DataPresentation<I>> data) {
        // The cast is unchecked and copies nothing. The caller's collection is passed on as it is.
        var entities = (Collection<E>) data;
        // Repositories with bulk operations insert in batches.
        if (getRepository() instanceof BulkRepository<?, ?> repository) {
            // List.copyOf widens the element type and returns an unmodifiable list.
            return List.copyOf(((BulkRepository<E, I>) repository).bulkInsert(entities));
        }
        // An empty collection gives an empty list.
        return List.copyOf(getRepository().saveAll(entities));
    }
}
