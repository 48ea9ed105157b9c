/**
 * Declares parameters, return values and fields in the api package non-null unless they are
 * annotated otherwise.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.openapi.api;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
