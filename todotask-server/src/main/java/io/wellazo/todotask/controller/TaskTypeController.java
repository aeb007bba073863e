package io.wellazo.todotask.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.todotask.model.TaskType;
import io.wellazo.todotask.model.TaskTypeQuery;
import io.wellazo.todotask.service.TaskTypeService;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/todo/type")
public class TaskTypeController {
    private static Logger logger = LoggerFactory.getLogger(TaskTypeController.class);

    @Autowired
    private TaskTypeService taskTypeService;

    /**
     * 创建待办类型
     * @param taskType
     * @return
     */
    @RequestMapping(path="/createtodotype",method = RequestMethod.POST)
    public Result<String> createTodoType(@RequestBody @NotNull @Valid TaskType taskType){
        // Returns the id the service assigns to the new type.
        String id = taskTypeService.createTaskType(taskType);
        return Result.ok(id);
    }

    /**
     * 删除待办类型
     * @param id
     * @return
     */
    @RequestMapping(path="/deletetodotype",method = RequestMethod.POST)
    public Result<Void> deleteTodoType(@NotNull String id){
        // Bound from a request parameter because the id has no @RequestBody.
        taskTypeService.deleteTaskType(id);
        return Result.ok();
    }

    /**
     * 更新待办类型
     * @param taskType
     * @return
     */
    @RequestMapping(path="/updatetodotype",method = RequestMethod.POST)
    public Result<Void> updateTodoType(@RequestBody @NotNull @Valid TaskType taskType){
        taskTypeService.updateTaskType(taskType);
        return Result.ok();
    }

    /**
     * 查询待办类型详情
     * @param id
     * @return
     */
    @RequestMapping(path="/detailtodotype",method = RequestMethod.POST)
    public Result<TaskType> detailTodoType(@NotNull String id){
        // No lookup-miss check happens here; the service result goes straight into Result.ok.
        TaskType taskTypeDetail = taskTypeService.findTaskTypeDetail(id);
        return Result.ok(taskTypeDetail);
    }

    /**
     * 分页查询待办类型
     * @param taskTypeQuery
     * @return
     */
    @RequestMapping(path="/findtodotypepage",method = RequestMethod.POST)
    public Result<Pagination<TaskType>> findTodoTypePage(@RequestBody @NotNull @Valid TaskTypeQuery taskTypeQuery){
        // The query's bgroup and name feed TaskTypeDao.findTaskTypePage, which compares name with
        // eq and widens an empty bgroup to all six groups.
        Pagination<TaskType> taskTypePage = taskTypeService.findTaskTypePage(taskTypeQuery);
        return Result.ok(taskTypePage);
    }
}
