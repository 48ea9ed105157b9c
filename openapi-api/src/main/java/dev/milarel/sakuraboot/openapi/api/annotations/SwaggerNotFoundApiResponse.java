package dev.milarel.sakuraboot.openapi.api.annotations;

import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents the answer (HTTP 404) when no entity has the requested ID.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
@ApiResponse(responseCode = "404", description = "Entity not found")
public @interface SwaggerNotFoundApiResponse {
}
