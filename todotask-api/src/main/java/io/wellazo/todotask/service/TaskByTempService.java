/*
 * Declares one createTask call that takes a non-null, validated Task and returns a String, with
 * the same signature as TaskService.createTask.
 */
package io.wellazo.todotask.service;

import io.wellazo.join.annotation.JoinProvider;
import io.wellazo.todotask.model.Task;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 根据模版创建任务服务
 */
@JoinProvider(model = Task.class)
public interface TaskByTempService {

    String createTask(@NotNull @Valid Task task);
}
