package dev.milarel.sakuraboot.basic.api.presentation.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperController;
import dev.milarel.sakuraboot.basic.api.business.services.UpdateByIdService;
import dev.milarel.sakuraboot.hypermedia.api.annotations.ApplyHypermedia;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerBasicApiResponse;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerNotFoundApiResponse;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerOkApiResponse;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerUpdateOperation;

import java.io.Serializable;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Utility methods to update data by their id.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <D> DTO
 */
public interface UpdateByIdController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> extends SuperController<E, I> {
    /**
     * Narrowed so the controller can call updateById on the service.
     */
    @Override
    UpdateByIdService<E, I> getService();

    /**
     * Update the entity with id.
     *
     * @param data Full data of the entity
     * @param id   ID of the entity
     * @return {@link ResponseEntity} containing an Object
     */
    @SwaggerOkApiResponse("Update entity")
    @SwaggerBasicApiResponse
    @SwaggerNotFoundApiResponse
    @SwaggerUpdateOperation
    @PutMapping(value = "/{id}",
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE)
    @ApplyHypermedia()
    @Logging()
    default ResponseEntity<?> updateById(@RequestBody @Validated(DataPresentation.FullData.class)
                                         final D data, @PathVariable("id") final I id) {
        // The body is validated against the FullData group, so a full update needs every field
        // that group requires; ID checks are left to the service. Success always answers 200 with
        // the updated data.
        return ResponseEntity.ok(getService().updateById(data, id));
    }
}
