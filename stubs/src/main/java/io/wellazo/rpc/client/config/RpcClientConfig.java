// Stand-in for the maker's framework (io.wellazo.rpc), which no registry serves.
package io.wellazo.rpc.client.config;

/**
 * 远程调用客户端配置
 */
public class RpcClientConfig {

    public static RpcClientConfig instance() {
        return new RpcClientConfig();
    }
}
