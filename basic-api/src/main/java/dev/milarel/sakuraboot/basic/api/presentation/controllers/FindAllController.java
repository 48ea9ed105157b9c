package dev.milarel.sakuraboot.basic.api.presentation.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperController;
import dev.milarel.sakuraboot.basic.api.business.services.FindAllService;
import dev.milarel.sakuraboot.hypermedia.api.annotations.ApplyHypermedia;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerOkApiResponse;

import java.io.Serializable;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Utility methods to find all data by page.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <D> DTO
 */
public interface FindAllController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> extends SuperController<E, I> {
    /**
     * Narrowed so the controller can call findAll on the service.
     */
    @Override
    FindAllService<E, I> getService();

    /**
     * Find all data of a page.
     *
     * @param pageable Page to read, from the page, size and sort parameters
     * @return {@link ResponseEntity} containing the page
     */
    @SwaggerOkApiResponse("Find all entities")
    @GetMapping(produces = MediaType.APPLICATION_JSON_VALUE)
    @ApplyHypermedia()
    @Logging()
    default ResponseEntity<Page<DataPresentation<I>>> findAll(final Pageable pageable) {
        // Pageable is resolved from the page, size and sort request parameters. The page is
        // returned with status 200, and an empty page is still 200.
        return ResponseEntity.ok(getService().findAll(pageable));
    }
}
