package dev.milarel.sakuraboot.bulk.api.persistence;

import dev.milarel.sakuraboot.DataPresentation;

import java.io.Serializable;
import java.util.List;

/**
 * Bulk operation contract exposed by sakuraboot.
 *
 * @param <E> the entity type managed by the repository
 * @param <I> the identifier type exposed by {@link DataPresentation}
 */
public interface BulkRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

    /**
     * Returns a list rather than an iterable, so callers get the inserted entities back.
     */
    List<E> bulkInsert(Iterable<E> entities);

    List<E> bulkUpdate(Iterable<E> dirtyEntities);

    /**
     * Defaults to true, so the persistence context is cleared after each flush unless overridden.
     */
    default boolean clearContextAfterFlush() {
        return true;
    }
}
