package io.wellazo.todotask.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;
import io.wellazo.todotask.model.Task;
import io.wellazo.todotask.model.TaskQuery;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@JoinProvider(model = Task.class)
public interface TaskService {

    /**
     * 新建任务
     * @param task task
     * @return id
     */
    String createTask(@NotNull @Valid Task task);

    /**
     * 更新任务
     * @param task task
     */
    void updateTask(@NotNull @Valid Task task);

    /**
     * 删除任务
     * @param id id
     */
    void deleteTask(@NotNull String id);

    /**
     * 查询任务详情
     * @param id id
     * @return Task
     */
    Task findTaskDetail(@NotNull String id) throws Exception;

    /**
     * 查询任务
     * @param id id
     * @return Task
     */
    @FindOne
    Task findOne(@NotNull String id);

    /**
     * 查询任务
     * @param ids ids
     * @return List<Task>
     */
    @FindList
    List<Task> findList(List<String> ids) throws Exception;

    /**
     * 查询任务分页
     * @param taskQuery taskQuery
     * @return Pagination
     */
    Pagination<Task> findTaskPage(@NotNull @Valid TaskQuery taskQuery) throws Exception;

    /**
     * 查询应用任务分页
     * @param taskQuery taskQuery
     * @return Pagination
     */
    Pagination<Task> findAppTaskPage(TaskQuery taskQuery);
}
