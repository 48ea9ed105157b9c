package dev.milarel.sakuraboot.file.api.persistence.impl;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.file.api.persistence.File;
import dev.milarel.sakuraboot.file.api.persistence.FileRepository;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Root;

import java.io.Serializable;
import java.util.Objects;
import java.util.Optional;

import org.springframework.lang.Nullable;
import org.springframework.transaction.annotation.Transactional;

/**
 * The default impl of the {@link FileRepository} repository: reads and writes only the file
 * attribute, so the rest of the entity is neither loaded nor changed.
 *
 * @param <E> The Entity
 * @param <I> The id of the Entity
 */
public class FileRepositoryImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        implements FileRepository<E, I> {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public Optional<File> findFileById(final I id, final String fileName, final Class<E> entityClass) {
        var builder = entityManager.getCriteriaBuilder();
        var query = builder.createQuery(File.class);
        var root = query.from(entityClass);
        // Only the named attribute is selected, so the entity itself is never loaded. fileName
        // must name a File-typed attribute of entityClass.
        query.select(root.get(fileName)).where(builder.equal(idPath(root), id));
        // An entity without a file gives a null row, read as no file.
        return entityManager.createQuery(query).getResultList().stream().filter(Objects::nonNull).findFirst();
    }

    @Override
    @Transactional
    public void updateFileById(final I id, final String fileName, final Class<E> entityClass, @Nullable final File file) {
        var builder = entityManager.getCriteriaBuilder();
        var update = builder.createCriteriaUpdate(entityClass);
        var root = update.from(entityClass);
        // This is a bulk update that bypasses the persistence context: an entity already loaded
        // keeps its old file. A null file clears the attribute.
        update.set(root.<File>get(fileName), file).where(builder.equal(idPath(root), id));
        entityManager.createQuery(update).executeUpdate();
    }

    /**
     * The id attribute's name is read from the metamodel, so entities work whatever their id is
     * called.
     */
    private static Path<Object> idPath(final Root<?> root) {
        var model = root.getModel();
        return root.get(model.getId(model.getIdType().getJavaType()).getName());
    }
}
