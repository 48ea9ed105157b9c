/**
 * Makes parameters, return values and fields in this package non-null by default.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.file.api.business;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
