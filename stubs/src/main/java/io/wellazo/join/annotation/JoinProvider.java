// Stand-in for the maker's framework (io.wellazo.join), which no registry serves.
package io.wellazo.join.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联查询的提供者：服务接口为 model 提供查询
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JoinProvider {

    Class<?> model();
}
