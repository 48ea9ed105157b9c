package dev.milarel.sakuraboot.openapi.api.annotations;

import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents the answer (HTTP 400) to a request whose data is refused.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
@ApiResponse(responseCode = "400", description = "Bad request")
public @interface SwaggerBasicApiResponse {
}
