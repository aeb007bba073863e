/*
 * Holds the filters for listing task types by name and bgroup, plus paging; pageParam starts as a
 * new Page, so it is non-null unless setPageParam is given null.
 */
package io.wellazo.todotask.model;

import io.wellazo.core.page.Page;

import java.io.Serializable;

/**
 * 任务类别查询
 */
public class TaskTypeQuery implements Serializable {

    private String name;

    private String bgroup;

    private Page pageParam = new Page();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgroup() {
        return bgroup;
    }

    public void setBgroup(String bgroup) {
        this.bgroup = bgroup;
    }

    public Page getPageParam() {
        return pageParam;
    }

    public void setPageParam(Page pageParam) {
        this.pageParam = pageParam;
    }
}
