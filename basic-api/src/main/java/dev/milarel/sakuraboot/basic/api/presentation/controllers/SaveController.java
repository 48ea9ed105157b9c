package dev.milarel.sakuraboot.basic.api.presentation.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperController;
import dev.milarel.sakuraboot.basic.api.business.services.SaveService;
import dev.milarel.sakuraboot.hypermedia.api.annotations.ApplyHypermedia;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerBasicApiResponse;

import java.io.Serializable;
import java.net.URI;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Utility methods to save data.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <D> DTO
 */
public interface SaveController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> extends SuperController<E, I> {
    /**
     * Narrowed so the controller can call save on the service.
     */
    @Override
    SaveService<E, I> getService();

    /**
     * Save the entity.
     *
     * @param data Full data of the entity
     * @return {@link ResponseEntity} 201 containing the saved data, with its location
     */
    @SwaggerBasicApiResponse
    @PostMapping(consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE)
    @ApplyHypermedia()
    @Logging()
    default ResponseEntity<?> save(@RequestBody @Validated(DataPresentation.FullData.class) final D data) {
        // The body was validated against the FullData group before this call. The saved result
        // carries the generated ID used below.
        var saved = getService().save(data);
        // The location is the request's path followed by the new ID.
        var location = URI.create(ServletUriComponentsBuilder.fromCurrentRequestUri().build().getPath() + "/" + saved.getId());
        // Only the path is used, so the location is relative to the host. For example, POST /items
        // saving ID 7 gives a Location of /items/7 and status 201.
        return ResponseEntity.created(location).body(saved);
    }
}
