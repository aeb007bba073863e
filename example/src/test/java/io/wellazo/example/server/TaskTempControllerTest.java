/*
 * Tests the template endpoints over HTTP and, for list queries, TaskTemplateService called
 * directly in the same context. The first test changes a template's content from a to b, then
 * deletes it, reading results through findtempall. The second creates three templates under one
 * run-unique title, in groups eas, kanass and postin, and checks which groups a group filter
 * admits.
 */
package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;

import io.wellazo.todotask.model.TaskTemplate;
import io.wellazo.todotask.model.TaskTemplateQuery;
import io.wellazo.todotask.service.TaskTemplateService;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 待办模板接口测试
 */
class TaskTempControllerTest extends ServerHostTest {

    @Autowired
    TaskTemplateService taskTemplateService;

    @Test
    void createUpdateFindAllDelete() {
        String title = "crud-" + RUN;
        String id = post("/todotemp/createtemp", Map.of("title", title, "content", "a", "link", "/a", "bgroup", "eas")).asText();
        post("/todotemp/updatetemp", Map.of("id", id, "title", title, "content", "b", "link", "/a", "bgroup", "eas"));
        assertEquals("b", findAll().get(id).path("content").asText());

        post("/todotemp/deletetemp?id=" + id, null);
        assertFalse(findAll().containsKey(id));
    }

    @Test
    void findPageAndListByTitleAndGroup() {
        String title = "page-" + RUN;
        String eas = post("/todotemp/createtemp", Map.of("title", "a-" + title, "bgroup", "eas")).asText();
        String kanass = post("/todotemp/createtemp", Map.of("title", "b-" + title, "bgroup", "kanass")).asText();
        String postin = post("/todotemp/createtemp", Map.of("title", "c-" + title, "bgroup", "postin")).asText();

        // Title matching is partial, since the created titles carry a-, b- and c- prefixes;
        // filtering by kanass also admits the eas template.
        assertEquals(Set.of(eas, kanass), ids(post("/todotemp/findtemppage", Map.of("title", title, "bgroup", "kanass"))));

        TaskTemplateQuery query = new TaskTemplateQuery();
        query.setTitle(title);
        query.setBgroup("postin");
        // The direct service query behaves the same way: postin admits itself plus eas, but not
        // kanass.
        Set<String> listed = taskTemplateService.findTaskTemplateList(query).stream().map(TaskTemplate::getId).collect(Collectors.toSet());
        assertEquals(Set.of(eas, postin), listed);
    }

    /**
     * Maps each template returned by findtempall to its id; Collectors.toMap throws
     * IllegalStateException if two templates share an id.
     */
    private Map<String, JsonNode> findAll() {
        return StreamSupport.stream(post("/todotemp/findtempall", null).spliterator(), false)
                .collect(Collectors.toMap(template -> template.path("id").asText(), template -> template));
    }
}
