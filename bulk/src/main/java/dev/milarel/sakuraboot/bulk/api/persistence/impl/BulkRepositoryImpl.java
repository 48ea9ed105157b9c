package dev.milarel.sakuraboot.bulk.api.persistence.impl;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.bulk.api.persistence.BulkRepository;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

/**
 * The default impl of the {@link BulkRepository} bulk repository: flushes every batch, so the
 * statements go to the database in JDBC batches of the configured size.
 *
 * @param <E> The Entity
 * @param <I> The id of the Entity
 */
public class BulkRepositoryImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        implements BulkRepository<E, I> {

    /**
     * Shared with the surrounding transaction, so one flush covers every entity persisted here.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Batch size set by bulk.properties.
     */
    @Value("${spring.jpa.properties.hibernate.jdbc.batch_size}")
    private int batchSize;

    /**
     * persist returns nothing, so the same instance is collected.
     */
    @Override
    @Transactional
    public List<E> bulkInsert(final Iterable<E> entities) {
        return doInBatches(entities, entity -> {
            entityManager.persist(entity);
            return entity;
        });
    }

    @Override
    @Transactional
    public List<E> bulkUpdate(final Iterable<E> dirtyEntities) {
        // merge returns the managed copy, and that copy is what is collected.
        return doInBatches(dirtyEntities, entityManager::merge);
    }

    /**
     * Applies the operation to each entity, flushing every batch and at the end.
     */
    private List<E> doInBatches(final Iterable<E> entities, final UnaryOperator<E> operation) {
        var result = new ArrayList<E>();
        for (E entity : entities) {
            result.add(operation.apply(entity));
            // batchSize must be positive, because a zero batch size makes this modulo throw
            // ArithmeticException. With 50 and 120 entities, flushes run at 50 and 100, then the
            // last 20 are flushed after the loop.
            if (result.size() % batchSize == 0) {
                flush();
            }
        }
        flush();
        return result;
    }

    private void flush() {
        entityManager.flush();
        // Clearing detaches every entity, including those already returned in result.
        if (clearContextAfterFlush()) {
            entityManager.clear();
        }
    }
}
