// Stand-in for the maker's framework (io.wellazo.dal), which no registry serves: it hands the work
// on to JPA's EntityManager and Spring's JdbcTemplate.
package io.wellazo.dal.jpa;

import io.wellazo.core.page.Page;
import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jdbc.JdbcTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.sql.DataSource;

import org.springframework.transaction.annotation.Transactional;

/**
 * JPA 数据访问模板
 */
@Transactional
public class JpaTemplate {

    @PersistenceContext
    private EntityManager entityManager;

    private final JdbcTemplate jdbcTemplate;

    public JpaTemplate(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * 保存新记录，返回生成的 id
     */
    public <T> T save(Object entity, Class<T> idType) {
        entityManager.persist(entity);
        return idType.cast(entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity));
    }

    public void update(Object entity) {
        entityManager.merge(entity);
    }

    public void delete(Class<?> entityClass, Object id) {
        Object entity = entityManager.find(entityClass, id);
        if (entity != null) {
            entityManager.remove(entity);
        }
    }

    public <T> T findOne(Class<T> entityClass, Object id) {
        return entityManager.find(entityClass, id);
    }

    public <T> List<T> findList(Class<T> entityClass, List<String> ids) {
        return entityManager.createQuery("from " + entityClass.getName() + " where id in :ids", entityClass)
                .setParameter("ids", ids)
                .getResultList();
    }

    public <T> List<T> findAll(Class<T> entityClass) {
        return findList(new QueryCondition(), entityClass);
    }

    public <T> List<T> findList(QueryCondition queryCondition, Class<T> entityClass) {
        return select(queryCondition, entityClass).getResultList();
    }

    public <T> Pagination<T> findPage(QueryCondition queryCondition, Class<T> entityClass) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> countQuery = builder.createQuery(Long.class);
        Root<T> root = countQuery.from(entityClass);
        countQuery.select(builder.count(root)).where(queryCondition.toPredicates(builder, root));
        Long totalRecord = entityManager.createQuery(countQuery).getSingleResult();

        Page page = queryCondition.getPage();
        List<T> dataList = select(queryCondition, entityClass)
                .setFirstResult((page.getCurrentPage() - 1) * page.getPageSize())
                .setMaxResults(page.getPageSize())
                .getResultList();
        return new Pagination<>(page.getCurrentPage(), page.getPageSize(), totalRecord.intValue(), dataList);
    }

    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    private <T> TypedQuery<T> select(QueryCondition queryCondition, Class<T> entityClass) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<T> query = builder.createQuery(entityClass);
        Root<T> root = query.from(entityClass);
        query.where(queryCondition.toPredicates(builder, root));
        return entityManager.createQuery(query);
    }
}
