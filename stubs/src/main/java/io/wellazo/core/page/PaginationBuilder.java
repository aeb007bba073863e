// Stand-in for the maker's framework (io.wellazo.core), which no registry serves.
package io.wellazo.core.page;

import java.util.List;

/**
 * 分页结果构造
 */
public class PaginationBuilder {

    /**
     * 沿用源分页的页码与总数，换上新的数据列表
     */
    public static <T> Pagination<T> build(Pagination<?> source, List<T> dataList) {
        return new Pagination<>(source.getCurrentPage(), source.getPageSize(), source.getTotalRecord(), dataList);
    }
}
