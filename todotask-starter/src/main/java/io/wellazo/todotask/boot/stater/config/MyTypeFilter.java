/*
 * Decides which classes count as a match by checking only the fully qualified class name read from
 * class metadata, without loading the class. When used as a component-scan exclude filter, every
 * class it matches is skipped.
 */
package io.wellazo.todotask.boot.stater.config;

import java.io.IOException;

import org.springframework.core.type.ClassMetadata;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.core.type.filter.TypeFilter;

/**
 * 过滤
 */

class MyTypeFilter implements TypeFilter {

    @Override
    public boolean match(MetadataReader metadataReader, MetadataReaderFactory metadataReaderFactory) throws IOException {
        // 获取类信息
        ClassMetadata classMetadata = metadataReader.getClassMetadata();

        String className = classMetadata.getClassName();

        // startsWith also matches any class whose name merely begins with this text, such as
        // nested classes of TaskService.
        if (className.startsWith("io.wellazo.todotask.service.TaskService")) {
            return true;
        }

        return false;
    }
}
