// Stand-in for the maker's framework (io.wellazo.core), which no registry serves.
package io.wellazo.core.page;

import java.io.Serializable;

/**
 * 分页参数
 */
public class Page implements Serializable {

    private int currentPage = 1;

    private int pageSize = 10;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
