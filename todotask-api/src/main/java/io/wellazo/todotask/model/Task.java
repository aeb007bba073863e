/*
 * Carries one task as a plain serializable bean: its id, the template it came from and a base URL,
 * the content and data shown for it, a link, its bgroup, a numeric status, who created it, who it
 * is assigned to and when it ends. There is no logic, and each accessor reads or writes its own
 * field directly. TaskEntity holds the same fields except templateId and baseUrl, so those two
 * values have no column in pcs_todo_task to go into.
 */
package io.wellazo.todotask.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 任务
 */
public class Task implements Serializable {

    private String id;

    private String templateId;

    private String baseUrl;

    private String content;

    private String data;

    private String link;

    private String bgroup;

    /**
     * Status is an Integer here, but TaskQuery carries status as a String, so a value taken from a
     * query has to be converted before it can be set or compared here.
     */
    private Integer status;

    private String createUser;

    private String assignUser;

    private Timestamp endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBgroup() {
        return bgroup;
    }

    public void setBgroup(String bgroup) {
        this.bgroup = bgroup;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getAssignUser() {
        return assignUser;
    }

    public void setAssignUser(String assignUser) {
        this.assignUser = assignUser;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }
}
