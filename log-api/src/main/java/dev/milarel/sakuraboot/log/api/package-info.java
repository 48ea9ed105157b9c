/**
 * Makes parameters, return values and fields throughout this package non-null by default, per
 * Spring.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.log.api;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
