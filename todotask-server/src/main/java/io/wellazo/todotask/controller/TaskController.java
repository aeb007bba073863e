package io.wellazo.todotask.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.todotask.model.Task;
import io.wellazo.todotask.model.TaskQuery;
import io.wellazo.todotask.service.TaskService;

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
@RequestMapping("/todo")
public class TaskController {
    private static Logger logger = LoggerFactory.getLogger(TaskController.class);

    @Autowired
    private TaskService taskService;

    /**
     * 创建待办
     * @param task
     * @return
     */
    @RequestMapping(path="/createtodo",method = RequestMethod.POST)
    public Result<String> createTodo(@RequestBody @NotNull @Valid Task task){
        // The id assigned by the service is returned so the caller can address the new task later.
        String id = taskService.createTask(task);
        return Result.ok(id);
    }

    /**
     * 删除待办
     * @param id
     * @return
     */
    @RequestMapping(path="/deletetodo",method = RequestMethod.POST)
    public Result<Void> deleteTodo(@NotNull String id){
        // The id has no @RequestBody, so Spring binds it from a request parameter and clients must
        // send it as a query or form field, not as a JSON body.
        taskService.deleteTask(id);
        return Result.ok();
    }

    /**
     * 更新待办
     * @param task
     * @return
     */
    @RequestMapping(path="/updatetodo",method = RequestMethod.POST)
    public Result<Void> updateTodo(@RequestBody @NotNull @Valid Task task){
        taskService.updateTask(task);
        return Result.ok();
    }

    /**
     * 查询待办详情
     * @param id
     * @return
     */
    @RequestMapping(path="/detailtodo",method = RequestMethod.POST)
    public Result<Task> detailTodo(@NotNull String id) throws Exception {
        Task taskDetail = taskService.findTaskDetail(id);
        return Result.ok(taskDetail);
    }

    /**
     * 分页查询待办
     * @param taskQuery
     * @return
     */
    @RequestMapping(path="/findtodopage",method = RequestMethod.POST)
    public Result<Pagination<Task>> findTodopage(@RequestBody @NotNull @Valid TaskQuery taskQuery) throws Exception {
        // Status, group, user and content filters from the query are turned into SQL by
        // TaskDao.findTaskPage.
        Pagination<Task> taskPage = taskService.findTaskPage(taskQuery);
        return Result.ok(taskPage);
    }

    /**
     * 查询app全部待办
     * @param taskQuery
     * @return
     * @throws Exception
     */
    @RequestMapping(path="/findAppTaskPage",method = RequestMethod.POST)
    public Result<Pagination<Task>> findAppTaskPage(@RequestBody @NotNull @Valid TaskQuery taskQuery) throws Exception {
        // The DAO behind this call falls back to the app group set when the query's bgroup is
        // null, where findTodopage applies no group default.
        Pagination<Task> taskPage = taskService.findAppTaskPage(taskQuery);
        return Result.ok(taskPage);
    }
}
