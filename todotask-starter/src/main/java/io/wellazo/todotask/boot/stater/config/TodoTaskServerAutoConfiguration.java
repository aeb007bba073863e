package io.wellazo.todotask.boot.stater.config;

import org.springframework.boot.autoconfigure.AutoConfigurationPackage;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;

/**
 * 配置
 */
@Configuration
@AutoConfigurationPackage(basePackages = "io.wellazo.todotask")
@Conditional({TodoTaskServerCondition.class})
@ComponentScan("io.wellazo.todotask")
public class TodoTaskServerAutoConfiguration {

}
