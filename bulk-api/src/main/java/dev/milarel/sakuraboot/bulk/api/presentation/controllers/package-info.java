/**
 * Treats controller package parameters, return values and fields as non-null by default.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api.presentation.controllers;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
