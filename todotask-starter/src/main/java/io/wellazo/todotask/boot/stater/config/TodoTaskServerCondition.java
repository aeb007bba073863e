/*
 * Makes configuration depend on the server being enabled: it matches when at least one bean's type
 * carries @EnableTodoTaskServer, and it only sees beans already registered when it is evaluated.
 */
package io.wellazo.todotask.boot.stater.config;

import io.wellazo.todotask.boot.stater.annotation.EnableTodoTaskServer;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * 服务端条件：应用中有 bean 带 @EnableTodoTaskServer 时成立
 */
class TodoTaskServerCondition implements Condition {

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        return context.getBeanFactory().getBeanNamesForAnnotation(EnableTodoTaskServer.class).length > 0;
    }
}
