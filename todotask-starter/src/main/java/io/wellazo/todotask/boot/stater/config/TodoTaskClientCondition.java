/*
 * Makes configuration depend on the client being enabled: it matches when at least one bean's type
 * carries @EnableTodoTaskClient, and it only sees beans already registered when it is evaluated.
 */
package io.wellazo.todotask.boot.stater.config;

import io.wellazo.todotask.boot.stater.annotation.EnableTodoTaskClient;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * 客户端条件：应用中有 bean 带 @EnableTodoTaskClient 时成立
 */
class TodoTaskClientCondition implements Condition {

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        return context.getBeanFactory().getBeanNamesForAnnotation(EnableTodoTaskClient.class).length > 0;
    }
}
