/*
 * Bundles the filters for listing tasks with paging: a bgroup, a status given as a String, a user
 * id and a map of content criteria. pageParam starts as a new Page, so getPageParam gives a
 * non-null value unless setPageParam was passed null.
 */
package io.wellazo.todotask.model;

import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 任务查询
 */
public class TaskQuery implements Serializable {

    private String bgroup;

    private String status;

    private String userId;

    /**
     * A LinkedHashMap keeps its keys in insertion order, and each value put in it must be
     * serializable for the query itself to serialize.
     */
    private LinkedHashMap<String, Object> content;

    private Page pageParam = new Page();

    public String getBgroup() {
        return bgroup;
    }

    public void setBgroup(String bgroup) {
        this.bgroup = bgroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LinkedHashMap<String, Object> getContent() {
        return content;
    }

    public void setContent(LinkedHashMap<String, Object> content) {
        this.content = content;
    }

    public Page getPageParam() {
        return pageParam;
    }

    public void setPageParam(Page pageParam) {
        this.pageParam = pageParam;
    }
}
