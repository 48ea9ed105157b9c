package dev.milarel.sakuraboot.basic.api.presentation.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperController;
import dev.milarel.sakuraboot.basic.api.business.services.PatchByIdService;
import dev.milarel.sakuraboot.hypermedia.api.annotations.ApplyHypermedia;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerBasicApiResponse;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerNotFoundApiResponse;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerOkApiResponse;

import java.io.Serializable;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Utility methods to partially update data by their id.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <D> DTO
 */
public interface PatchByIdController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> extends SuperController<E, I> {
    /**
     * Narrowed so the controller can call patchById on the service.
     */
    @Override
    PatchByIdService<E, I> getService();

    /**
     * Partially update the entity with id.
     *
     * @param data Partial data of the entity
     * @param id   ID of the entity
     * @return {@link ResponseEntity} containing the patched data
     */
    @SwaggerOkApiResponse("Patch entity")
    @SwaggerBasicApiResponse
    @SwaggerNotFoundApiResponse
    @PatchMapping(value = "/{id}",
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE)
    @ApplyHypermedia()
    @Logging()
    default ResponseEntity<?> patchById(@RequestBody final D data, @PathVariable("id") final I id) {
        // Not validated: a partial body lacks the fields that a full update requires.
        return ResponseEntity.ok(getService().patchById(data, id));
    }
}
