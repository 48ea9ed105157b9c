package dev.milarel.sakuraboot.mapper.api;

import dev.milarel.sakuraboot.DataPresentation;

import org.mapstruct.MapperConfig;
import org.mapstruct.ReportingPolicy;
import org.springframework.lang.Nullable;

/**
 * Basic mapper interface for mapping between entity and DTO objects.
 *
 * @param <E> The entity type
 * @param <D> The DTO type
 */
@MapperConfig(
        componentModel = "spring",
        unmappedTargetPolicy = ReportingPolicy.IGNORE
)
public interface BasicMapper<E extends DataPresentation<?>, D extends DataPresentation<?>> {

    /**
     * Converts a DTO object to an entity object.
     *
     * @param dto The DTO object to be converted
     * @return The converted entity object, or null if the DTO object is null
     */
    @Nullable
    E toEntity(@Nullable D dto);

    /**
     * Converts an entity object to a DTO object.
     *
     * @param entity The entity object to be converted
     * @return The converted DTO object, or null if the entity object is null
     */
    @Nullable
    D toDto(@Nullable E entity);

    /**
     * Determines whether the related object should be used for mapping to DTO.
     *
     * @return true if the related object should be used for mapping to DTO, false otherwise
     */
    default boolean useRelationObjectToMapToDto() {
        // Mappers opt in by overriding this method. Every mapper that keeps the default answers
        // false, so changing the value here changes the answer for all of them at once, not just
        // for one entity and DTO pair.
        return false;
    }

}
