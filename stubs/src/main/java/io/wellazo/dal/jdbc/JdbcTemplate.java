// Stand-in for the maker's framework (io.wellazo.dal), which no registry serves: Spring's
// JdbcTemplate with a paged query.
package io.wellazo.dal.jdbc;

import io.wellazo.core.page.Page;
import io.wellazo.core.page.Pagination;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowMapper;

/**
 * 支持分页查询的 JdbcTemplate
 */
public class JdbcTemplate extends org.springframework.jdbc.core.JdbcTemplate {

    public JdbcTemplate(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * 统计 sql 的总行数，并返回所请求的一页
     */
    public <T> Pagination<T> findPage(String sql, Object[] args, Page page, RowMapper<T> rowMapper) {
        Integer totalRecord = queryForObject("SELECT COUNT(*) FROM (" + sql + ") t", Integer.class, args);
        Object[] pageArgs = Arrays.copyOf(args, args.length + 2);
        pageArgs[args.length] = (page.getCurrentPage() - 1) * page.getPageSize();
        pageArgs[args.length + 1] = page.getPageSize();
        List<T> dataList = query(sql + " LIMIT ?, ?", rowMapper, pageArgs);
        return new Pagination<>(page.getCurrentPage(), page.getPageSize(), totalRecord, dataList);
    }
}
