package io.wellazo.todotask.boot.stater.annotation;

import io.wellazo.todotask.boot.stater.config.TodoTaskClientAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 启用客户端
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(TodoTaskClientAutoConfiguration.class)
public @interface EnableTodoTaskClient {
}
