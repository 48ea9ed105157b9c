/*
 * Binds the application.info properties into an immutable record; any value left unset stays null,
 * with license and contact grouped as nested records.
 */
package dev.milarel.sakuraboot.openapi.configuration;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.lang.Nullable;

/**
 * Provides information (API Info) about the API.
 */
@ConfigurationProperties(prefix = "application.info")
public record InformationConfiguration(
    @Nullable String name,
    @Nullable String version,
    @Nullable String description,
    @Nullable InformationConfiguration.License license,
    @Nullable InformationConfiguration.Contact contact) {

  /**
   * Filled from application.info.license.name and .url; package-private, so only this package can
   * name it.
   */
  record License(@Nullable String name, @Nullable String url) {
  }

  /**
   * Filled from application.info.contact.name, .email and .url, each possibly null.
   */
  record Contact(@Nullable String name, @Nullable String email, @Nullable String url) {
  }
}
