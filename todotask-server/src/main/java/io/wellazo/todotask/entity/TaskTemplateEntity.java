/*
 * JPA entity for one row of pcs_todo_task_template, with a generated string id and title, content,
 * link and bgroup columns that use the default column naming.
 */
package io.wellazo.todotask.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 任务模版实体
 */
@Entity
@Table(name = "pcs_todo_task_template")
public class TaskTemplateEntity implements Serializable {

    /**
     * Through the generator name "uuid", Hibernate's uuid2 strategy assigns a UUID string on first
     * persist, so a template built in code has a null id until then.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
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
