/**
 * Presentation package members default to non-null parameters, return values and fields for
 * null-checking tools.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api.presentation;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
