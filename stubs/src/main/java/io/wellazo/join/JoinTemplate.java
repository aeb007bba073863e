// Stand-in for the maker's framework (io.wellazo.join), which no registry serves.
package io.wellazo.join;

import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * 关联查询：把模型中引用的其他模型，按其 id 用提供者的 @FindOne 方法查出并填入
 */
public class JoinTemplate {

    @Autowired
    private ApplicationContext applicationContext;

    private Map<Class<?>, Function<Object, Object>> findOnes;

    public void joinQuery(List<?> models) {
        for (Object model : models) {
            BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(model);
            for (PropertyDescriptor property : wrapper.getPropertyDescriptors()) {
                Function<Object, Object> findOne = findOnes().get(property.getPropertyType());
                Object value = findOne == null ? null : wrapper.getPropertyValue(property.getName());
                if (value != null && wrapper.isWritableProperty(property.getName())) {
                    Object id = PropertyAccessorFactory.forBeanPropertyAccess(value).getPropertyValue("id");
                    wrapper.setPropertyValue(property.getName(), findOne.apply(id));
                }
            }
        }
    }

    /**
     * 每个模型对应其提供者接口上 @FindOne 方法的调用
     */
    private Map<Class<?>, Function<Object, Object>> findOnes() {
        if (findOnes == null) {
            Map<Class<?>, Function<Object, Object>> map = new HashMap<>();
            for (Object service : applicationContext.getBeansWithAnnotation(JoinProvider.class).values()) {
                for (Class<?> serviceInterface : ClassUtils.getAllInterfacesForClassAsSet(service.getClass())) {
                    JoinProvider joinProvider = serviceInterface.getAnnotation(JoinProvider.class);
                    for (Method method : serviceInterface.getMethods()) {
                        if (joinProvider != null && method.isAnnotationPresent(FindOne.class)) {
                            map.put(joinProvider.model(), id -> ReflectionUtils.invokeMethod(method, service, id));
                        }
                    }
                }
            }
            findOnes = map;
        }
        return findOnes;
    }
}
