/*
 * Plain serializable bean for a task template: an id, title, content, link and bgroup, with direct
 * accessors and no logic. Its fields match TaskTemplateEntity name for name and type for type, so
 * values can be copied field by field between the two.
 */
package io.wellazo.todotask.model;

import java.io.Serializable;

/**
 * 任务模版
 */
public class TaskTemplate implements Serializable {

    private String id;

    private String title;

    private String content;

    private String link;

    private String bgroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
