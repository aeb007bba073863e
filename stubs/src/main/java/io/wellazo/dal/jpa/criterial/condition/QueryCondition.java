// Stand-in for the maker's framework (io.wellazo.dal), which no registry serves.
package io.wellazo.dal.jpa.criterial.condition;

import io.wellazo.core.page.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/**
 * 查询条件
 */
public class QueryCondition {

    private final List<BiFunction<CriteriaBuilder, Root<?>, Predicate>> conditions = new ArrayList<>();

    private Page page;

    public void add(BiFunction<CriteriaBuilder, Root<?>, Predicate> condition) {
        conditions.add(condition);
    }

    public Predicate[] toPredicates(CriteriaBuilder builder, Root<?> root) {
        return conditions.stream().map(condition -> condition.apply(builder, root)).toArray(Predicate[]::new);
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
