package dev.milarel.sakuraboot.specification.api.presentation.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperController;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerOkApiResponse;
import dev.milarel.sakuraboot.specification.api.business.services.FindAllByCriteriaService;
import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.specification.api.relationship.annotations.FindAllByCriteriaWithRelationship;

import java.io.Serializable;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Utility methods to find data matching a filter.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <F> filter
 */
public interface FindAllByCriteriaController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, F extends FilterPresentation<?>>
        extends SuperController<E, I> {
    /**
     * Narrowed so the controller can call findAllByCriteria on the service.
     */
    @Override
    FindAllByCriteriaService<E, I, F> getService();

    /**
     * Find the data of a page that match the filter.
     *
     * @param filter   Criteria, bound from the query parameters (title.contains=...)
     * @param pageable Page to read
     * @return {@link ResponseEntity} containing the page
     */
    @SwaggerOkApiResponse("Find all entities matching the criteria")
    @GetMapping(value = "/criteria", produces = MediaType.APPLICATION_JSON_VALUE)
    @FindAllByCriteriaWithRelationship
    @Logging()
    default ResponseEntity<Page<DataPresentation<I>>> findAllByCriteria(@Nullable final F filter, final Pageable pageable) {
        // page, size and sort come from the request parameters. The service's mapping turns the
        // entities into DTOs before they reach the response, and an empty page still answers 200.
        return ResponseEntity.ok(getService().findAllByCriteria(filter, pageable));
    }
}
