/*
 * Checks, against the booted server host, that JoinTemplate.joinQuery fills the Task, TaskTemplate
 * and TaskType held by a caller model from their ids alone, and that each service's findList
 * returns records by id. The test first creates one record per service, all carrying the same
 * run-unique name. It then puts fresh objects holding only those ids into a Holder, so the later
 * name asserts can pass only if joinQuery fetched the stored records and wrote them back.
 */
package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.wellazo.join.JoinTemplate;
import io.wellazo.todotask.model.Task;
import io.wellazo.todotask.model.TaskTemplate;
import io.wellazo.todotask.model.TaskType;
import io.wellazo.todotask.service.TaskService;
import io.wellazo.todotask.service.TaskTemplateService;
import io.wellazo.todotask.service.TaskTypeService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 关联查询测试：服务的 @FindOne / @FindList 方法与 JoinTemplate.joinQuery
 */
class JoinTemplateTest extends ServerHostTest {

    @Autowired
    JoinTemplate joinTemplate;

    @Autowired
    TaskService taskService;

    @Autowired
    TaskTemplateService taskTemplateService;

    @Autowired
    TaskTypeService taskTypeService;

    @Test
    void joinQueryFillsReferencedModelsAndFindListAnswersIds() throws Exception {
        // The name includes RUN, so records left by earlier runs cannot satisfy the asserts.
        String name = "join-" + RUN;
        Task task = new Task();
        task.setCreateUser(name);
        TaskTemplate taskTemplate = new TaskTemplate();
        taskTemplate.setTitle(name);
        TaskType taskType = new TaskType();
        taskType.setName(name);
        // The Holder gets new objects carrying only the ids returned by the create calls, not the
        // objects that were created; holding the created objects would let the name asserts pass
        // without any join.
        Holder holder = new Holder();
        holder.setTask(new Task());
        holder.getTask().setId(taskService.createTask(task));
        holder.setTaskTemplate(new TaskTemplate());
        holder.getTaskTemplate().setId(taskTemplateService.createTaskTemplate(taskTemplate));
        holder.setTaskType(new TaskType());
        holder.getTaskType().setId(taskTypeService.createTaskType(taskType));

        // joinQuery takes a list of models and changes them in place, which is why the same holder
        // is read back afterwards.
        joinTemplate.joinQuery(List.of(holder));
        assertEquals(name, holder.getTask().getCreateUser());
        assertEquals(name, holder.getTaskTemplate().getTitle());
        assertEquals(name, holder.getTaskType().getName());

        // findList takes a list of ids; with a single id, the first element must be the record
        // created above.
        assertEquals(name, taskService.findList(List.of(holder.getTask().getId())).get(0).getCreateUser());
        assertEquals(name, taskTemplateService.findList(List.of(holder.getTaskTemplate().getId())).get(0).getTitle());
        assertEquals(name, taskTypeService.findList(List.of(holder.getTaskType().getId())).get(0).getName());
    }

    /**
     * 调用方的模型：持有任务、模板与类别
     */
    public static class Holder {

        /**
         * Holds only an id until joinQuery replaces it with the full task.
         */
        private Task task;

        private TaskTemplate taskTemplate;

        private TaskType taskType;

        public Task getTask() {
            return task;
        }

        public void setTask(Task task) {
            this.task = task;
        }

        public TaskTemplate getTaskTemplate() {
            return taskTemplate;
        }

        public void setTaskTemplate(TaskTemplate taskTemplate) {
            this.taskTemplate = taskTemplate;
        }

        public TaskType getTaskType() {
            return taskType;
        }

        public void setTaskType(TaskType taskType) {
            this.taskType = taskType;
        }
    }
}
