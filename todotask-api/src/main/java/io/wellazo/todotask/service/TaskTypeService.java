package io.wellazo.todotask.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;
import io.wellazo.todotask.model.TaskType;
import io.wellazo.todotask.model.TaskTypeQuery;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 任务类别服务接口
 */
@JoinProvider(model = TaskType.class)
public interface TaskTypeService {

    /**
	 * 新建任务类别
	 * @param taskType taskType
	 * @return id
	 */
	String createTaskType(@NotNull @Valid TaskType taskType);

	/**
	 * 更新任务类别
	 * @param taskType taskType
	 */
	void updateTaskType(@NotNull @Valid TaskType taskType);

	/**
	 * 删除任务类别
	 * @param id id
	 */
	void deleteTaskType(@NotNull String id);

	/**
	 * 查找任务类别
	 * @param id id
	 * @return TaskType
	 */
	TaskType findTaskTypeDetail(@NotNull String id);

	/**
	 * 查找任务类别
	 * @param id id
	 * @return TaskType
	 */
	@FindOne
	TaskType findOne(@NotNull String id);

	/**
	 * 查找任务类别
	 * @param ids ids
	 * @return List<TaskType>
	 */
	@FindList
	List<TaskType> findList(List<String> ids);

	/**
	 * 查找任务类别分页
	 * @param taskTypeQuery taskTypeQuery
	 * @return Pagination<TaskType> 任务类别类
	 */
	Pagination<TaskType> findTaskTypePage(@NotNull @Valid TaskTypeQuery taskTypeQuery);

}
