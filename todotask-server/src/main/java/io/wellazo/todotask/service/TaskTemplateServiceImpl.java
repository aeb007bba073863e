/*
 * Provides create, update, delete and lookup of task templates. Each method maps between the
 * TaskTemplate model and TaskTemplateEntity with BeanMapper and delegates to TaskTemplateDao. Both
 * findTaskTemplateList and the page query run joinTemplate.joinQuery on the mapped models before
 * returning them; the single and id-list lookups and findTaskTemplateAll skip the join. findOne is
 * the lookup that TaskByTempServiceImpl uses to fetch the template it renders.
 */
package io.wellazo.todotask.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.join.JoinTemplate;
import io.wellazo.rpc.annotation.Exporter;
import io.wellazo.todotask.dao.TaskTemplateDao;
import io.wellazo.todotask.entity.TaskTemplateEntity;
import io.wellazo.todotask.model.TaskTemplate;
import io.wellazo.todotask.model.TaskTemplateQuery;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务模板接口实现
 */
@Exporter
@Service
public class TaskTemplateServiceImpl implements TaskTemplateService {
    @Autowired
    TaskTemplateDao taskTemplateDao;

    @Autowired
    JoinTemplate joinTemplate;

    /**
     * 创建任务模板
     * @param taskTemp 任务模板
     * @return String
     */
    @Override
    public String createTaskTemplate(@NotNull @Valid TaskTemplate taskTemp) {
        TaskTemplateEntity taskTemplateEntity = BeanMapper.map(taskTemp, TaskTemplateEntity.class);
        // Returns the string produced by the DAO's createTaskTemp unchanged.
        return taskTemplateDao.createTaskTemp(taskTemplateEntity);
    }

    /**
     * 更新任务模板
     * @param taskTemp 任务模板
     */
    @Override
    public void updateTaskTemplate(@NotNull @Valid TaskTemplate taskTemp) {
        // The whole model is mapped, so the fields the DAO writes are decided by the entity
        // mapping, not by this method.
        TaskTemplateEntity taskTemplateEntity = BeanMapper.map(taskTemp, TaskTemplateEntity.class);
        taskTemplateDao.updateTaskTemp(taskTemplateEntity);
    }

    /**
     * 根据任务模板Id删除任务模板
     * @param id 任务模板id
     */
    @Override
    public void deleteTaskTemplate(@NotNull String id) {
        taskTemplateDao.deleteTaskTemp(id);
    }

    /**
     * 查询所有任务模板并返回
     * @return List<TaskTemplate>
     */
    @Override
    public List<TaskTemplate> findTaskTemplateAll() {
        List<TaskTemplateEntity> taskTempAll = taskTemplateDao.findTaskTempAll();
        return BeanMapper.mapList(taskTempAll, TaskTemplate.class);
    }

    /**
     * TaskByTempServiceImpl reads the returned template's title, link and content, so those fields
     * must survive this mapping.
     */
    @Override
    public TaskTemplate findOne(String id){
        TaskTemplateEntity taskTemplateEntity = taskTemplateDao.findTaskTemp(id);
        return BeanMapper.map(taskTemplateEntity, TaskTemplate.class);
    }
    /**
     * Fetches all ids in one DAO call and maps them to models without running joins.
     */
    public  List<TaskTemplate> findList(List<String> idList){
        List<TaskTemplateEntity> taskTemplateEntityList = taskTemplateDao.findTaskTempList(idList);
        return BeanMapper.mapList(taskTemplateEntityList, TaskTemplate.class);
    }

    /**
     * 根据查询条件查询任务模板
     * @param taskTempQuery 查询条件
     * @return List
     */
    public List<TaskTemplate> findTaskTemplateList(@NotNull @Valid TaskTemplateQuery taskTempQuery){
        // This is the unpaged counterpart of findTaskTemplatePage; it still runs joinQuery on the
        // mapped list before returning it.
        List<TaskTemplateEntity> todoTemplateList = taskTemplateDao.findTaskTemplateList(taskTempQuery);
        List<TaskTemplate> taskTemplates = BeanMapper.mapList(todoTemplateList, TaskTemplate.class);
        joinTemplate.joinQuery(taskTemplates);
        return taskTemplates;
    }

    /**
     * 根据查询条件查询任务模板列表
     * @param taskTempQuery 查询条件
     * @return Pagination
     */
    @Override
    public Pagination<TaskTemplate> findTaskTemplatePage(@NotNull @Valid TaskTemplateQuery taskTempQuery) {
        // The paging data comes from the entity page, and only the data list is swapped for joined
        // models.
        Pagination<TaskTemplateEntity> taskTempEntityPagination = taskTemplateDao.findTaskTempPage(taskTempQuery);
        List<TaskTemplate> taskTempList = BeanMapper.mapList(taskTempEntityPagination.getDataList(), TaskTemplate.class);
        joinTemplate.joinQuery(taskTempList);
        return PaginationBuilder.build(taskTempEntityPagination,taskTempList);
    }
}
