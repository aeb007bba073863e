package io.wellazo.todotask.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.todotask.model.TaskTemplate;
import io.wellazo.todotask.model.TaskTemplateQuery;
import io.wellazo.todotask.service.TaskTemplateService;

import java.util.List;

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
@RequestMapping("/todotemp")
public class TaskTempController {
    private static Logger logger = LoggerFactory.getLogger(TaskTempController.class);

    @Autowired
    private TaskTemplateService taskTemplateService;

    /**
     * 创建待办模板
     * @param taskTemp
     * @return
     */
    @RequestMapping(path="/createtemp",method = RequestMethod.POST)
    public Result<String> createtemp(@RequestBody @NotNull @Valid TaskTemplate taskTemp){
        // The returned string is the id the service assigns to the new template.
        String id = taskTemplateService.createTaskTemplate(taskTemp);
        return Result.ok(id);
    }

    /**
     * 删除待办模板
     * @param id
     * @return
     */
    @RequestMapping(path="/deletetemp",method = RequestMethod.POST)
    public Result<Void> deletetemp(@NotNull String id){
        // The id has no @RequestBody, so Spring binds it from a request parameter rather than the
        // body.
        taskTemplateService.deleteTaskTemplate(id);
        return Result.ok();
    }

    /**
     * 更新待办模板
     * @param taskTemp
     * @return
     */
    @RequestMapping(path="/updatetemp",method = RequestMethod.POST)
    public Result<Void> updatetemp(@RequestBody @NotNull @Valid TaskTemplate taskTemp){
        taskTemplateService.updateTaskTemplate(taskTemp);
        return Result.ok();
    }

    /**
     * 查询全部待办模板
     * @return
     */
    @RequestMapping(path="/findtempall",method = RequestMethod.POST)
    public Result<List<TaskTemplate>> findtempall(){
        // No query object is taken here, so no title or group narrowing is applied, unlike
        // findtemppage.
        List<TaskTemplate> taskTempAll = taskTemplateService.findTaskTemplateAll();
        return Result.ok(taskTempAll);
    }

    /**
     * 分页查询待办模板
     * @param taskTempQuery
     * @return
     */
    @RequestMapping(path="/findtemppage",method = RequestMethod.POST)
    public Result<Pagination<TaskTemplate>> findtemppage(@RequestBody @NotNull @Valid TaskTemplateQuery taskTempQuery){
        // Title and bgroup in the query drive the filter built in
        // TaskTemplateDao.findTaskTempPage, where an empty bgroup widens to all six known groups.
        Pagination<TaskTemplate> taskTempPage = taskTemplateService.findTaskTemplatePage(taskTempQuery);
        return Result.ok(taskTempPage);
    }
}
