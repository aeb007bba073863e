// Stand-in for the maker's framework (io.wellazo.rpc), which no registry serves: it hands the work
// on to spring-web's HTTP invoker.
package io.wellazo.rpc.server;

import io.wellazo.rpc.annotation.Exporter;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;

/**
 * 把带 @Exporter 的服务按其每个接口发布在本主机端口的 "/" + 接口全名 上
 */
public class ExporterRegistrar implements BeanDefinitionRegistryPostProcessor {

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
        for (String beanName : registry.getBeanDefinitionNames()) {
            BeanDefinition beanDefinition = registry.getBeanDefinition(beanName);
            if (!(beanDefinition instanceof AnnotatedBeanDefinition annotated)
                    || !annotated.getMetadata().hasAnnotation(Exporter.class.getName())) {
                continue;
            }
            for (String serviceInterface : annotated.getMetadata().getInterfaceNames()) {
                registry.registerBeanDefinition("/" + serviceInterface, BeanDefinitionBuilder
                        .genericBeanDefinition(HttpInvokerServiceExporter.class)
                        .addPropertyReference("service", beanName)
                        .addPropertyValue("serviceInterface", serviceInterface)
                        .getBeanDefinition());
            }
        }
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
    }
}
