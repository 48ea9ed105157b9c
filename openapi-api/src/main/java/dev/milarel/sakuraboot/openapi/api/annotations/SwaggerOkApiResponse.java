package dev.milarel.sakuraboot.openapi.api.annotations;

import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * Documents the successful answer (HTTP 200) of an operation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
@ApiResponse(responseCode = "200")
public @interface SwaggerOkApiResponse {

    /**
     * Description of the answer.
     *
     * @return the description
     */
    @AliasFor(annotation = ApiResponse.class, attribute = "description")
    String value() default "";
}
