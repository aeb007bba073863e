/*
 * Starts a second, client application context beside the server host. It checks that task calls
 * made to the client are carried out by the server, while templates stay in the client's own
 * database. The client is pointed at the server through eas.address and given a separate database,
 * and try-with-resources closes it when the test ends. Asserts alternate between the client URL
 * and the server host's own endpoints, to show where each record lives.
 */
package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.wellazo.example.client.TodoTaskClientApplication;
import io.wellazo.todotask.service.TaskService;
import io.wellazo.todotask.service.TaskServiceImpl;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 客户端主机测试：任务服务在服务端主机上执行，模板与类型由客户端自己的服务保存
 */
class TodoTaskClientTest extends ServerHostTest {

    @LocalServerPort
    int port;

    @Autowired
    ApplicationContext server;

    @Test
    void clientRunsTaskServiceOnServer() {
        try (ConfigurableApplicationContext client = new SpringApplicationBuilder(TodoTaskClientApplication.class).run(
                "--server.port=0", "--eas.address=http://localhost:" + port,
                "--spring.datasource.url=jdbc:mariadb://localhost:3306/todotask_client?createDatabaseIfNotExist=true")) {
            // The server context holds a TaskServiceImpl while the client has no bean of that
            // class, so task calls on the client must be served elsewhere.
            assertInstanceOf(TaskServiceImpl.class, server.getBean(TaskService.class));
            assertTrue(client.getBeansOfType(TaskServiceImpl.class).isEmpty());
            String url = "http://localhost:" + ((WebServerApplicationContext) client).getWebServer().getPort();

            String user = "client-" + RUN;
            String id = post(url + "/todo/createtodo", Map.of("content", "{}", "bgroup", "eas", "createUser", user, "status", 1)).asText();
            assertEquals(user, post("/todo/detailtodo?id=" + id, null).path("createUser").asText());
            post(url + "/todo/updatetodo", Map.of("id", id, "content", "{}", "bgroup", "eas", "createUser", user, "status", 2));
            assertEquals(2, post(url + "/todo/detailtodo?id=" + id, null).path("status").asInt());
            assertEquals(1, post(url + "/todo/findtodopage", Map.of("userId", user)).path("totalRecord").asInt());
            assertEquals(1, post(url + "/todo/findAppTaskPage", Map.of("userId", user)).path("totalRecord").asInt());
            post(url + "/todo/deletetodo?id=" + id, null);
            assertTrue(post("/todo/detailtodo?id=" + id, null).isNull());

            // 模板存于客户端自己的库，由它生成的待办存于服务端
            String templateId = post(url + "/todotemp/createtemp", Map.of("title", user, "content", "${name}", "bgroup", "eas")).asText();
            // The template made through the client is absent from the server's findtempall.
            assertFalse(post("/todotemp/findtempall", null).findValuesAsText("id").contains(templateId));
            String taskId = post(url + "/taskByTempl/createtodo", Map.of("templateId", templateId, "baseUrl", "http://h",
                    "content", "{\"name\":\"rendered\"}")).asText();
            assertEquals("rendered", post("/todo/detailtodo?id=" + taskId, null).path("data").asText());
        }
    }
}
