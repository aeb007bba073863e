package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * 通过模板创建待办接口测试
 */
class TaskByTemplControllerTest extends ServerHostTest {

    @Test
    void createTaskRendersTemplateAndPrefixesLinkAndImagesOnce() {
        // The template content puts the logo value before the avatar, so each expected data string
        // is the logo, a space, then the avatar; the link embeds only the logo.
        String templateId = post("/todotemp/createtemp", Map.of("title", "byTempl-" + RUN, "content", "${logo} ${user.avatar}",
                "link", "/task?logo=${logo}", "bgroup", "eas")).asText();
        // 同一行的两个 img 标签；各占一行的 img 标签；base64 图片保持原值；重复的路径与末段相同的路径各加一次前缀
        Map<String, String> expectedData = Map.of(
                "{\"user\":{\"avatar\":\"/a.png\"},\"logo\":\"/l.png\",\"html\":\"<img src=${user.avatar}><img src=${logo}>\"}",
                "http://h/#/l.png http://h/#/a.png",
                "{\"user\":{\"avatar\":\"/a.png\"},\"logo\":\"/l.png\",\n\"a\":\"<img src=${user.avatar}>\",\n\"b\":\"<img src=${logo}>\"}",
                "http://h/#/l.png http://h/#/a.png",
                "{\"user\":{\"avatar\":\"/a.png\"},\"logo\":\"data:image/png;base64,AAAA\",\"html\":\"<img src=${logo}><img src=${user.avatar}>\"}",
                "data:image/png;base64,AAAA http://h/#/a.png",
                "{\"user\":{\"avatar\":\"/a.png\"},\"boss\":{\"avatar\":\"/b.png\"},\"logo\":\"/l.png\",\"html\":\"<img src=${logo}><img src=${logo}><img src=${user.avatar}><img src=${boss.avatar}>\"}",
                "http://h/#/l.png http://h/#/a.png");
        expectedData.forEach((content, data) -> {
            String id = post("/taskByTempl/createtodo", Map.of("templateId", templateId, "baseUrl", "http://h", "content", content)).asText();
            JsonNode task = post("/todo/detailtodo?id=" + id, null);
            assertEquals(data, task.path("data").asText());
            assertEquals("http://h/#/task?logo=" + data.split(" ")[0], task.path("link").asText());
        });
    }

    @Test
    void createTaskFailsWithoutBaseUrlOrTemplateId() {
        assertFailure(Map.of("templateId", "any", "content", "{}"), "缺少baseUrl");
        assertFailure(Map.of("baseUrl", "http://h", "content", "{}"), "缺少模板id");
    }

    /**
     * Failures are expected as HTTP 500 with the reason under message, so post, which asserts code
     * 0, cannot be used here.
     */
    private void assertFailure(Map<String, String> task, String message) {
        ResponseEntity<JsonNode> response = restTemplate.postForEntity("/taskByTempl/createtodo", task, JsonNode.class);
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, response.getStatusCode());
        assertEquals(message, response.getBody().path("message").asText());
    }
}
