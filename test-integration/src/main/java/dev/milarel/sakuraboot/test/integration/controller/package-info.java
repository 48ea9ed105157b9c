/**
 * Makes parameters, return values and fields in this package non-null by default.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.test.integration.controller;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
