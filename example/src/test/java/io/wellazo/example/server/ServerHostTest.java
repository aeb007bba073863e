package io.wellazo.example.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 服务端主机测试：以 HTTP 调用 example 的服务端主机
 */
@SpringBootTest(classes = TodoTaskServerApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class ServerHostTest {

    /**
     * 本次运行独有的值，使测试不受之前运行留下的数据影响
     */
    static final String RUN = UUID.randomUUID().toString();

    @Autowired
    TestRestTemplate restTemplate;

    /**
     * POST 到主机，断言 code 为 0，返回 data
     */
    JsonNode post(String url, Object body) {
        JsonNode result = restTemplate.postForObject(url, body, JsonNode.class);
        assertEquals(0, result.path("code").asInt(), result.toString());
        return result.get("data");
    }

    /**
     * 分页结果中各条数据的 id
     */
    Set<String> ids(JsonNode pagination) {
        Set<String> ids = new HashSet<>();
        // path never returns null, so a missing dataList yields an empty set rather than an
        // exception.
        pagination.path("dataList").forEach(item -> ids.add(item.path("id").asText()));
        return ids;
    }
}
