package io.wellazo.todotask.boot.stater.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;

/**
 * 配置
 */
@Configuration
@Conditional({TodoTaskServerCondition.class})
@ComponentScan("io.wellazo.todotask")
public class TodoTaskServerAutoConfiguration {

}
