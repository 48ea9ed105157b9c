/**
 * Marks this package's annotation attributes, parameters and fields non-null by default under
 * Spring's nullability conventions.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.log.api.annotations;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
