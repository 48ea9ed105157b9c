/**
 * Applies the same non-null default to parameters, return values and fields in this root package.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.openapi;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
