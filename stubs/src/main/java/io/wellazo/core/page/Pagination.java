// Stand-in for the maker's framework (io.wellazo.core), which no registry serves.
package io.wellazo.core.page;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
public class Pagination<T> implements Serializable {

    private final int currentPage;

    private final int pageSize;

    private final int totalRecord;

    private final List<T> dataList;

    public Pagination(int currentPage, int pageSize, int totalRecord, List<T> dataList) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.totalRecord = totalRecord;
        this.dataList = dataList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public int getTotalPage() {
        return (totalRecord + pageSize - 1) / pageSize;
    }

    public List<T> getDataList() {
        return dataList;
    }
}
