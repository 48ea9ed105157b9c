package example;

import dev.milarel.sakuraboot.mapper.api.BasicMapper;

import org.mapstruct.Mapper;

/**
 * Maps books to their DTO and back.
 */
@Mapper(config = BasicMapper.class)
public interface BookMapper extends BasicMapper<Book, BookDto> {
}
