// Stand-in for the maker's framework (io.wellazo.dal), which no registry serves.
package io.wellazo.dal.jpa.criterial.conditionbuilder;

import io.wellazo.core.page.Page;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;

import org.springframework.util.ObjectUtils;

/**
 * 查询条件构造：值为空的条件不加入
 */
public class QueryBuilders {

    private final QueryCondition queryCondition = new QueryCondition();

    public static QueryBuilders createQuery(Class<?> entityClass) {
        return new QueryBuilders();
    }

    public QueryBuilders like(String field, String value) {
        if (!ObjectUtils.isEmpty(value)) {
            queryCondition.add((builder, root) -> builder.like(root.<String>get(field), "%" + value + "%"));
        }
        return this;
    }

    public QueryBuilders in(String field, Object[] values) {
        if (!ObjectUtils.isEmpty(values)) {
            queryCondition.add((builder, root) -> root.get(field).in(values));
        }
        return this;
    }

    public QueryBuilders eq(String field, Object value) {
        if (!ObjectUtils.isEmpty(value)) {
            queryCondition.add((builder, root) -> builder.equal(root.get(field), value));
        }
        return this;
    }

    public QueryBuilders pagination(Page page) {
        queryCondition.setPage(page);
        return this;
    }

    public QueryCondition get() {
        return queryCondition;
    }
}
