package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * 待办类型接口测试
 */
class TaskTypeControllerTest extends ServerHostTest {

    @Test
    void createUpdateDetailDelete() {
        String id = post("/todo/type/createtodotype", Map.of("name", "crud-" + RUN, "bgroup", "eas")).asText();
        post("/todo/type/updatetodotype", Map.of("id", id, "name", "renamed-" + RUN, "bgroup", "eas"));
        assertEquals("renamed-" + RUN, post("/todo/type/detailtodotype?id=" + id, null).path("name").asText());

        post("/todo/type/deletetodotype?id=" + id, null);
        assertTrue(post("/todo/type/detailtodotype?id=" + id, null).isNull());
    }

    @Test
    void findPageByNameAndGroup() {
        String name = "page-" + RUN;
        String eas = post("/todo/type/createtodotype", Map.of("name", name, "bgroup", "eas")).asText();
        post("/todo/type/createtodotype", Map.of("name", name, "bgroup", "matflow"));
        post("/todo/type/createtodotype", Map.of("name", name + "-other", "bgroup", "eas"));

        // Only the eas type matches. Matflow is not admitted under kanass. The eas type named name
        // + "-other" is also left out, so the name filter does not match that longer name.
        assertEquals(Set.of(eas), ids(post("/todo/type/findtodotypepage", Map.of("name", name, "bgroup", "kanass"))));
    }
}
