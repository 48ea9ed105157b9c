package dev.milarel.sakuraboot.basic.api.business.services;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;
import dev.milarel.sakuraboot.exceptions.BadRequestException;
import dev.milarel.sakuraboot.exceptions.NotFoundException;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;

import java.io.Serializable;

import org.springframework.transaction.annotation.Transactional;

/**
 * Utility methods to update an entity by its id.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface UpdateByIdService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends SuperService<E, I> {

    /**
     * Narrowed so updating can call existsById and save directly.
     */
    @Override
    BasicRepository<E, I> getRepository();

    /**
     * Update the entity with id.
     *
     * @param data Full data of the entity
     * @param id   ID of the entity
     * @return Updated data
     */
    @SuppressWarnings("unchecked")
    @Transactional
    @Mapping()
    @Logging()
    default DataPresentation<I> updateById(final DataPresentation<I> data, final I id) {
        // Checked before the lookup, as patch does, so a missing or mismatched ID fails with a bad
        // request instead of a database read.
        var dataId = data.getId();
        // The null check must come before equals, or a body without an ID would throw
        // NullPointerException instead of a bad request.
        if (dataId == null) {
            throw new BadRequestException("Can't update an entity when they don't have an ID : " + getEntityClass().getSimpleName());
        }
        if (!dataId.equals(id)) {
            throw new BadRequestException("Can't update an entity when different ID are provided : " + getEntityClass().getSimpleName());
        }
        // Checked first, so an unknown ID answers 404 rather than reaching save.
        if (!getRepository().existsById(dataId)) {
            throw new NotFoundException(getEntityClass(), dataId);
        }
        // This is a full replacement: the whole body is saved, nulls included, unlike patch, which
        // drops null values.
        return getRepository().save((E) data);
    }
}
