package dev.milarel.sakuraboot.bulk.api.persistence.impl;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.bulk.api.persistence.BulkRepositoryKeepContext;

import java.io.Serializable;

/**
 * The default impl of the {@link BulkRepositoryKeepContext} bulk repository.
 *
 * @param <E> The Entity
 * @param <I> The id of the Entity
 */

public class BulkRepositoryKeepContextImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends BulkRepositoryImpl<E, I>
        implements BulkRepositoryKeepContext<E, I> {

}
