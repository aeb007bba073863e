// Stand-in for the maker's framework (io.wellazo.rpc), which no registry serves.
package io.wellazo.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出服务：按其每个接口发布，供远程调用
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Exporter {
}
