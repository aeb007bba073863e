/*
 * JPA entity for one row of the table pcs_todo_task, holding the stored part of a task.
 * Hibernate's uuid2 generator fills in the id when the row is first persisted. Three fields get
 * explicit snake_case column names, and the others use the default column naming. Unlike the Task
 * model it has no templateId or baseUrl field, so neither value is stored in this table.
 */
package io.wellazo.todotask.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 任务实体
 */
@Entity
@Table(name = "pcs_todo_task")
public class TaskEntity implements Serializable {

    /**
     * The generator named "uuid" is the GenericGenerator declared just below it, whose uuid2
     * strategy produces a UUID as a 36-character string, so a newly built entity keeps a null id
     * until it is persisted.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;

    private String content;

    private String data;

    private String link;

    private String bgroup;

    private Integer status;

    @Column(name = "create_user")
    private String createUser;

    @Column(name = "assign_user")
    private String assignUser;

    @Column(name = "end_time")
    private Timestamp endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
