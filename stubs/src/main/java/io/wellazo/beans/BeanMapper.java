// Stand-in for the maker's framework (io.wellazo.beans), which no registry serves.
package io.wellazo.beans;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * 对象属性复制：同名属性复制到新实例
 */
public class BeanMapper {

    public static <T> T map(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <T> List<T> mapList(List<?> sources, Class<T> type) {
        return sources.stream().map(source -> map(source, type)).collect(Collectors.toList());
    }
}
