/*
 * Provides create, update, delete and lookup of task types. Each method maps between the TaskType
 * model and TaskTypeEntity with BeanMapper and delegates to TaskTypeDao. The page query maps the
 * page's data list, runs joinTemplate.joinQuery on it, and rebuilds a Pagination from the entity
 * page's paging data. Unlike the task and template services, no parameter here carries validation
 * annotations.
 */
package io.wellazo.todotask.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.join.JoinTemplate;
import io.wellazo.rpc.annotation.Exporter;
import io.wellazo.todotask.dao.TaskTypeDao;
import io.wellazo.todotask.entity.TaskTypeEntity;
import io.wellazo.todotask.model.TaskType;
import io.wellazo.todotask.model.TaskTypeQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  任务模板类型接口实现
 */
@Exporter
@Service
public class TaskTypeServiceImpl implements TaskTypeService {
    private static Logger logger = LoggerFactory.getLogger(TaskTypeServiceImpl.class);
    @Autowired
    TaskTypeDao taskTypeDao;

    @Autowired
    JoinTemplate joinTemplate;

    /**
     * 创建任务模板类型
     * @param taskType 任务模板类型
     * @return String
     */
    @Override
    public String createTaskType(TaskType taskType) {
        TaskTypeEntity taskTypeEntity = BeanMapper.map(taskType, TaskTypeEntity.class);
        // Returns the string produced by the DAO's createTaskType unchanged.
        return taskTypeDao.createTaskType(taskTypeEntity);
    }

    /**
     * 更新任务模板类型
     * @param taskType 任务模板类型
     */
    @Override
    public void updateTaskType(TaskType taskType) {
        TaskTypeEntity taskTypeEntity = BeanMapper.map(taskType, TaskTypeEntity.class);
        taskTypeDao.updateTaskType(taskTypeEntity);
    }

    /**
     * 根据任务模板类型id删除任务模板类型
     * @param id 任务模板类型id
     */
    @Override
    public void deleteTaskType(String id) {
        // The id is passed on to the DAO as given, with no null check in this method.
        taskTypeDao.deleteTaskType(id);
    }

    /**
     * 根据任务模板类型id查询任务模板类型详情
     * @param id 任务模板类型id
     * @return TaskType
     */
    @Override
    public TaskType findTaskTypeDetail(String id) {
        // The model is built by mapping the entity returned by the DAO.
        TaskTypeEntity taskTypeEntity = taskTypeDao.findTaskTypeDetail(id);
        return BeanMapper.map(taskTypeEntity, TaskType.class);
    }


    /**
     * Performs the same DAO lookup and mapping as findTaskTypeDetail.
     */
    public TaskType findOne(String id){
        TaskTypeEntity taskTypeEntity = taskTypeDao.findTaskTypeDetail(id);
        return BeanMapper.map(taskTypeEntity, TaskType.class);
    }

    /**
     * Fetches all ids in one DAO call and maps them without running joins.
     */
    public List<TaskType> findList(List<String> idList){
        List<TaskTypeEntity> taskTypeEntityList = taskTypeDao.findTaskTypeList(idList);
        return BeanMapper.mapList(taskTypeEntityList, TaskType.class);
    }
    /**
     * 根据查询条件查询任务模板类型列表
     * @param taskTypeQuery 查询条件
     * @return Pagination
     */
    @Override
    public Pagination<TaskType> findTaskTypePage(TaskTypeQuery taskTypeQuery) {
        Pagination<TaskTypeEntity> taskTypeEntityPagination = taskTypeDao.findTaskTypePage(taskTypeQuery);
        List<TaskType> taskTypeList = BeanMapper.mapList(taskTypeEntityPagination.getDataList(), TaskType.class);
        // Joins are applied only to the current page's mapped models; the paging data comes from
        // the entity page.
        joinTemplate.joinQuery(taskTypeList);
        return PaginationBuilder.build(taskTypeEntityPagination,taskTypeList);
    }
}
