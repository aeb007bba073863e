package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * 待办接口测试
 */
class TaskControllerTest extends ServerHostTest {

    @Test
    void createUpdateDetailDelete() {
        String user = "crud-" + RUN;
        String id = post("/todo/createtodo", Map.of("content", "{}", "bgroup", "eas", "createUser", user, "status", 1)).asText();
        assertEquals(user, post("/todo/detailtodo?id=" + id, null).path("createUser").asText());

        post("/todo/updatetodo", Map.of("id", id, "content", "{}", "bgroup", "eas", "createUser", user, "status", 2));
        assertEquals(2, post("/todo/detailtodo?id=" + id, null).path("status").asInt());

        post("/todo/deletetodo?id=" + id, null);
        // After a delete, detail still answers code 0, but its data is null.
        assertTrue(post("/todo/detailtodo?id=" + id, null).isNull());
    }

    @Test
    void findPagesByUserStatusContentAndGroup() {
        String user = "page-" + RUN;
        // One day in milliseconds: red ends a day from now, and blue ended a day ago.
        long day = 24 * 3600 * 1000L;
        String red = post("/todo/createtodo", Map.of("content", "{\"color\":\"red\",\"n\":1}", "bgroup", "eas", "createUser", user,
                "status", 1, "endTime", System.currentTimeMillis() + day)).asText();
        String blue = post("/todo/createtodo", Map.of("content", "{\"color\":\"blue\",\"n\":2,\"box\":{\"side\":\"left\"}}", "bgroup", "kanass",
                "createUser", "other", "assignUser", user, "status", 1, "endTime", System.currentTimeMillis() - day)).asText();
        String green = post("/todo/createtodo", Map.of("content", "{\"color\":\"green\"}", "bgroup", "postin", "createUser", user,
                "status", 2)).asText();

        // 已过期的待办状态为 3
        Map<String, Integer> statuses = new HashMap<>();
        // Filtering only by userId lists blue too, although another user created it, so assignees
        // match as well as creators.
        post("/todo/findtodopage", Map.of("userId", user)).path("dataList")
                .forEach(task -> statuses.put(task.path("id").asText(), task.path("status").asInt()));
        assertEquals(Map.of(red, 1, blue, 3, green, 2), statuses);
        assertEquals(Set.of(green), ids(post("/todo/findtodopage", Map.of("userId", user, "status", "2"))));
        // 业务组按其组列表匹配，含共用的 eas
        assertEquals(Set.of(red, blue), ids(post("/todo/findtodopage", Map.of("userId", user, "bgroup", "kanass"))));
        // A content filter matches a JSON key to a value; a list of values matches any of them, as
        // the red-or-blue case shows.
        assertEquals(Set.of(red), ids(post("/todo/findtodopage", Map.of("userId", user, "content", Map.of("color", "red")))));
        assertEquals(Set.of(red, blue), ids(post("/todo/findtodopage", Map.of("userId", user, "content", Map.of("color", List.of("red", "blue"))))));
        // 数字、嵌套对象、数字列表
        assertEquals(Set.of(red), ids(post("/todo/findtodopage", Map.of("userId", user, "content", Map.of("n", 1)))));
        assertEquals(Set.of(blue), ids(post("/todo/findtodopage", Map.of("userId", user, "content", Map.of("box", Map.of("side", "left"))))));
        assertEquals(Set.of(red, blue), ids(post("/todo/findtodopage", Map.of("userId", user, "content", Map.of("n", List.of(1, 2))))));
        assertEquals(Set.of(red, blue), ids(post("/todo/findAppTaskPage", Map.of("userId", user, "content", Map.of("n", List.of(1, 2))))));

        // Without bgroup, findAppTaskPage returns red and blue but not green; with bgroup postin,
        // it returns red and green and drops blue from kanass.
        assertEquals(Set.of(red, blue), ids(post("/todo/findAppTaskPage", Map.of("userId", user))));
        assertEquals(Set.of(red, green), ids(post("/todo/findAppTaskPage", Map.of("userId", user, "bgroup", "postin"))));
    }
}
