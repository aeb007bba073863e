/*
 * Plain serializable bean for a task type: an id, a name and the bgroup it belongs to, with direct
 * accessors; TaskTypeEntity holds the same three fields.
 */
package io.wellazo.todotask.model;

import java.io.Serializable;

/**
 * 任务类别
 */
public class TaskType implements Serializable {

    private String id;

    private String name;

    private String bgroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
