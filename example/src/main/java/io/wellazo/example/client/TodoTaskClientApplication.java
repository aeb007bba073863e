/*
 * Boots a Spring Boot application that scans for components from this package down and adds
 * whatever configuration @EnableTodoTaskClient brings in; main passes the command-line arguments
 * straight to SpringApplication.run.
 */
package io.wellazo.example.client;

import io.wellazo.todotask.boot.stater.annotation.EnableTodoTaskClient;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 客户端主机：任务服务远程调用 eas.address 上的服务端
 */
@SpringBootApplication
@EnableTodoTaskClient
public class TodoTaskClientApplication {

    public static void main(String[] args) {
        SpringApplication.run(TodoTaskClientApplication.class, args);
    }
}
