/*
 * Unchecked error that Spring answers with HTTP 400; updateById throws it when the body has no ID
 * or an ID unlike the path's.
 */
package dev.milarel.sakuraboot.exceptions;

import java.io.Serial;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Thrown when the request data cannot be processed; answers HTTP 400.
 */
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class BadRequestException extends RuntimeException {

    @Serial
    private static final long serialVersionUID = 1L;

    public BadRequestException(final String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public BadRequestException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
