/*
 * Unchecked error answered with HTTP 404; updateById throws it when existsById finds no row for
 * the ID.
 */
package dev.milarel.sakuraboot.exceptions;

import java.io.Serial;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Thrown when no entity has the requested ID; answers HTTP 404.
 */
@ResponseStatus(HttpStatus.NOT_FOUND)
public class NotFoundException extends RuntimeException {

    @Serial
    private static final long serialVersionUID = 1L;

    public NotFoundException(final Class<?> entityClass, final Object id) {
        // Example: entity class Order and id 7 give "Order not found with id : 7".
        super(entityClass.getSimpleName() + " not found with id : " + id);
    }
}
