/*
 * JPA entity for one row of pcs_todo_task_type: a generated string id plus name and bgroup columns
 * under the default column naming.
 */
package io.wellazo.todotask.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 任务类别实体
 */
@Entity
@Table(name = "pcs_todo_task_type")
public class TaskTypeEntity implements Serializable {

    /**
     * As in the other entities, the uuid2 generator assigns the id as a UUID string when the row
     * is first persisted.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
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
