package dev.milarel.sakuraboot.test.integration.controller.hypermedia;

import dev.milarel.sakuraboot.DataPresentation;

import java.io.Serializable;

/**
 * Marks controller tests whose answers carry hypermedia links; the page content then stands under
 * {@code _embedded.<entityCollectionName>}.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <D> DTO
 */
public interface HypermediaIT<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> {

    /**
     * Key under _embedded that holds the page content, such as books for $._embedded.books.
     */
    String entityCollectionName();
}
