package io.wellazo.todotask.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;
import io.wellazo.todotask.model.TaskTemplate;
import io.wellazo.todotask.model.TaskTemplateQuery;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 任务模版服务
 */
@JoinProvider(model = TaskTemplate.class)
public interface TaskTemplateService {

    /**
	 * 新建任务模版
	 * @param taskTemplate taskTemplate
	 * @return id
	 */
	String createTaskTemplate(@NotNull @Valid TaskTemplate taskTemplate);

	/**
	 * 更新任务模版
	 * @param taskTemplate taskTemplate
	 */
	void updateTaskTemplate(@NotNull @Valid TaskTemplate taskTemplate);

	/**
	 * 删除任务模版
	 * @param id id
	 */
	void deleteTaskTemplate(@NotNull String id);

    /**
     * 按条件查询列表
     * @param taskTemplateQuery taskTemplateQuery
     * @return List<TaskTemplate>
     */
    List<TaskTemplate> findTaskTemplateList(TaskTemplateQuery taskTemplateQuery);

    /**
     * 查询所有列表
     * @return List<TaskTemplate>
     */
    List<TaskTemplate> findTaskTemplateAll();

	/**
	 * 查找任务模板
	 * @param id id
	 * @return TaskTemplate
	 */
	@FindOne
	TaskTemplate findOne(@NotNull String id);

	/**
	 * 查找任务模板
	 * @param ids ids
	 * @return List<TaskTemplate>
	 */
	@FindList
	List<TaskTemplate> findList(List<String> ids);

	/**
	 * 查找任务模板分页
	 * @param taskTemplateQuery taskTemplateQuery
	 * @return Pagination<TaskTemplate> 任务模板类
	 */
	Pagination<TaskTemplate> findTaskTemplatePage(@NotNull @Valid TaskTemplateQuery taskTemplateQuery);
}
