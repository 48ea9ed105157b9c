/**
 * Makes non-null the default for parameters, return values and fields across the root API package.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
