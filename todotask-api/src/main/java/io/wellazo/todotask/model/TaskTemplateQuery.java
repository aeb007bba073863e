/*
 * Holds the filters for task template lookups: a title, a bgroup value and paging settings.
 * TaskTemplateService's list and page queries take it as their argument, and it is Serializable so
 * it can be passed to the service.
 */
package io.wellazo.todotask.model;

import io.wellazo.core.page.Page;

import java.io.Serializable;

/**
 * 任务模版查询
 */
public class TaskTemplateQuery implements Serializable {

    private String title;

    /**
     * Starts as a new Page, so getPageParam returns a non-null value unless setPageParam is given
     * null.
     */
    private Page pageParam = new Page();

    private String bgroup;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Page getPageParam() {
        return pageParam;
    }

    public void setPageParam(Page pageParam) {
        this.pageParam = pageParam;
    }

    public String getBgroup() {
        return bgroup;
    }

    public void setBgroup(String bgroup) {
        this.bgroup = bgroup;
    }
}
