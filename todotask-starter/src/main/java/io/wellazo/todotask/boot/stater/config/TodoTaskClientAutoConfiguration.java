package io.wellazo.todotask.boot.stater.config;

import io.wellazo.rpc.client.RpcClient;
import io.wellazo.rpc.client.config.RpcClientConfig;
import io.wellazo.rpc.client.router.lookup.FixedLookup;
import io.wellazo.todotask.service.TaskService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigurationPackage;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;

/**
 * 配置
 */
@Configuration
@AutoConfigurationPackage(basePackages = "io.wellazo.todotask")
@Conditional({TodoTaskClientCondition.class})
@ComponentScan(basePackages = "io.wellazo.todotask",
        excludeFilters = @ComponentScan.Filter(type = FilterType.CUSTOM, classes = MyTypeFilter.class))
public class TodoTaskClientAutoConfiguration {

    // If eas.address is unset, the default gives the literal string "null", not a Java null.
    @Value("${eas.address:null}")
    String taskUrl;

    // This method is not a @Bean, so each call builds a new RpcClient.
    RpcClient rpcClient(){
        RpcClientConfig rpcClientConfig = RpcClientConfig.instance();
        return new RpcClient(rpcClientConfig);
    }

    @Bean
    TaskService taskService(){
        // The proxy always routes to the single taskUrl address.
        return rpcClient().getBean(TaskService.class, new FixedLookup(taskUrl));
    }
}
