package dev.milarel.sakuraboot.openapi.configuration;

import dev.milarel.sakuraboot.openapi.api.annotations.SwaggerUpdateOperation;

import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.info.Contact;
import io.swagger.v3.oas.models.info.Info;
import io.swagger.v3.oas.models.info.License;

import org.springdoc.core.customizers.OperationCustomizer;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

/**
 * Puts the application information into the API description and documents the marked
 * operations.
 */
@AutoConfiguration
@EnableConfigurationProperties(InformationConfiguration.class)
public class OpenApiConfiguration {

    /**
     * API description whose info comes from application.info; absent values stay null, so they
     * are left out of the document.
     *
     * @param information the bound application.info properties
     * @return the API description
     */
    @Bean
    public OpenAPI openAPI(final InformationConfiguration information) {
        var info = new Info()
                .title(information.name())
                .version(information.version())
                .description(information.description());
        var license = information.license();
        // Without a license block no License object is set. With one, its name or url may still be
        // null.
        if (license != null) {
            info.license(new License().name(license.name()).url(license.url()));
        }
        var contact = information.contact();
        // The same rule applies to contact: the whole object is skipped only when the block is
        // absent.
        if (contact != null) {
            info.contact(new Contact()
                    .name(contact.name()).email(contact.email()).url(contact.url()));
        }
        return new OpenAPI().info(info);
    }

    /**
     * Gives the operations marked with {@link SwaggerUpdateOperation} their summary.
     *
     * @return the customizer
     */
    @Bean
    public OperationCustomizer updateOperationCustomizer() {
        // Operations without the annotation are returned unchanged. Marked operations get this
        // summary in place of any they already had.
        return (operation, handlerMethod) -> handlerMethod.hasMethodAnnotation(SwaggerUpdateOperation.class)
                ? operation.summary("Update the entity by its id")
                : operation;
    }
}
