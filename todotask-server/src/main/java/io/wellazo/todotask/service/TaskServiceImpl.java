/*
 * Provides create, update, delete and lookup of tasks. Each call maps between the Task model and
 * TaskEntity with BeanMapper and delegates to TaskDao. The page queries map the page's data list
 * to models, run joinTemplate.joinQuery on them, and rebuild a Pagination from the entity page's
 * paging data plus the mapped list. findTaskPage also marks tasks whose end time has passed with
 * status 3, but only in the returned objects; nothing is written back through the DAO here.
 */
package io.wellazo.todotask.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.join.JoinTemplate;
import io.wellazo.rpc.annotation.Exporter;
import io.wellazo.todotask.dao.TaskDao;
import io.wellazo.todotask.entity.TaskEntity;
import io.wellazo.todotask.model.Task;
import io.wellazo.todotask.model.TaskQuery;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务接口实现
 */
@Exporter
@Service
public class TaskServiceImpl implements TaskService {
    @Autowired
    TaskDao taskDao;

    /**
     * Fills in joined fields on the mapped models of each page query.
     */
    @Autowired
    JoinTemplate joinTemplate;

    @Autowired
    TaskTemplateService taskTemplateService;

    /**
     * 创建新的任务
     * @param task 任务
     * @return String
     */
    @Override
    public String createTask(@NotNull @Valid Task task) {
        TaskEntity taskEntity = BeanMapper.map(task, TaskEntity.class);
        // Returns the string produced by the DAO's createTask unchanged;
        // TaskByTempServiceImpl.createTask passes it on to its own caller.
        return taskDao.createTask(taskEntity);
    }

    /**
     * 更新任务
     * @param task 任务
     */
    @Override
    public void updateTask(@NotNull @Valid Task task) {
        TaskEntity taskEntity = BeanMapper.map(task, TaskEntity.class);
        taskDao.updateTask(taskEntity);
    }

    /**
     * 根据任务id删除任务
     * @param id 任务id
     */
    @Override
    public void deleteTask(@NotNull String id) {
        taskDao.deleteTask(id);
    }

    /**
     * 根据任务id查询任务详情
     * @param id 任务id
     * @return Task
     */
    @Override
    public Task findTaskDetail(@NotNull String id) {
        TaskEntity taskEntity = taskDao.findTaskDetail(id);
        return BeanMapper.map(taskEntity, Task.class);
    }


    public Task findOne(String id){
        TaskEntity taskEntity = taskDao.findTaskDetail(id);
        return BeanMapper.map(taskEntity, Task.class);
    }

    /**
     * Looks up many ids in one DAO call and maps the entities to models in one pass.
     */
    public  List<Task> findList(List<String> idList){
        List<TaskEntity> taskEntityList = taskDao.findTaskList(idList);
        return BeanMapper.mapList(taskEntityList, Task.class);
    }
    /**
     * 根据查询条件查询任务列表
     * @param taskQuery 查询条件
     * @return Pagination
     */
    @Override
    public Pagination<Task> findTaskPage(TaskQuery taskQuery) {
        Pagination<TaskEntity> taskEntityPagination = taskDao.findTaskPage(taskQuery);
        List<Task> taskList = BeanMapper.mapList(taskEntityPagination.getDataList(), Task.class);
        // The joins run before the expiry pass, so the status set below is not touched by
        // joinQuery.
        joinTemplate.joinQuery(taskList);
        List<Task> list = new ArrayList<>();
        // 判断是否过期
        for (Task task:taskList){
            Timestamp endTime = task.getEndTime();
            if (Objects.isNull(endTime)){
                list.add(task);
                continue;
            }
            long time = endTime.getTime();
            long now = new Date().getTime();
            if (now>time){
                task.setStatus(3);
            }
            list.add(task);
        }

        // The total and page data come from the entity page; only the data list is replaced.
        return PaginationBuilder.build(taskEntityPagination,list);
    }

    @Override
    public Pagination<Task> findAppTaskPage(TaskQuery taskQuery) {
        // Unlike findTaskPage, this query applies no expiry status.
        Pagination<TaskEntity> taskEntityPagination = taskDao.findAppTaskPage(taskQuery);
        List<Task> taskList = BeanMapper.mapList(taskEntityPagination.getDataList(), Task.class);
        joinTemplate.joinQuery(taskList);
        return PaginationBuilder.build(taskEntityPagination,taskList);
    }
}
