/*
 * Receives a validated task as the JSON body of a POST to /taskByTempl/createtodo, passes it to
 * TaskByTempService to create it, and returns the id that service produces wrapped in a successful
 * Result.
 */
package io.wellazo.todotask.controller;

import io.wellazo.core.Result;
import io.wellazo.todotask.model.Task;
import io.wellazo.todotask.service.TaskByTempService;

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
@RequestMapping("/taskByTempl")
public class TaskByTemplController {
    private static Logger logger = LoggerFactory.getLogger(TaskByTemplController.class);

    @Autowired
    private TaskByTempService taskByTempService;

    /**
     * 创建待办
     * @param task
     * @return
     */
    @RequestMapping(path="/createtodo",method = RequestMethod.POST)
    public Result<String> createTodo(@RequestBody @NotNull @Valid Task task){
        // Because of @Valid on the body, Spring rejects a body that breaks its constraints before
        // this call, so the service only ever sees validated input.
        String id = taskByTempService.createTask(task);
        return Result.ok(id);
    }
}
