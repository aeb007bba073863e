// Stand-in for the maker's framework (io.wellazo.rpc), which no registry serves: it hands the work
// on to spring-web's HTTP invoker.
package io.wellazo.rpc.client;

import io.wellazo.rpc.client.config.RpcClientConfig;
import io.wellazo.rpc.client.router.lookup.FixedLookup;

import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * 远程调用客户端
 */
public class RpcClient {

    public RpcClient(RpcClientConfig rpcClientConfig) {
    }

    /**
     * 返回接口的代理，其调用在 lookup 地址上的主机中执行
     */
    public <T> T getBean(Class<T> serviceInterface, FixedLookup lookup) {
        HttpInvokerProxyFactoryBean proxyFactory = new HttpInvokerProxyFactoryBean();
        proxyFactory.setServiceInterface(serviceInterface);
        proxyFactory.setServiceUrl(lookup.getAddress() + "/" + serviceInterface.getName());
        proxyFactory.afterPropertiesSet();
        return serviceInterface.cast(proxyFactory.getObject());
    }
}
