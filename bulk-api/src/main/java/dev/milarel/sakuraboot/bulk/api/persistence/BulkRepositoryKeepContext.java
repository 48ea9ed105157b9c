package dev.milarel.sakuraboot.bulk.api.persistence;

import dev.milarel.sakuraboot.DataPresentation;

import java.io.Serializable;

/**
 * Bulk operations that keep the persistence context, so the entities stay managed after a flush.
 *
 * @param <E> the entity type managed by the repository
 * @param <I> the identifier type exposed by {@link DataPresentation}
 */
public interface BulkRepositoryKeepContext<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        extends BulkRepository<E, I> {

    /**
     * With false, flushes never clear the context.
     */
    @Override
    default boolean clearContextAfterFlush() {
        // The entities returned by the bulk methods stay managed.
        return false;
    }
}
