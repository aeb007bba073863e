/*
 * Boots a Spring Boot application that scans for components from this package down and adds
 * whatever configuration @EnableTodoTaskServer brings in; main passes the command-line arguments
 * straight to SpringApplication.run.
 */
package io.wellazo.example.server;

import io.wellazo.todotask.boot.stater.annotation.EnableTodoTaskServer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务端主机：内嵌待办服务
 */
@SpringBootApplication
@EnableTodoTaskServer
public class TodoTaskServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(TodoTaskServerApplication.class, args);
    }
}
