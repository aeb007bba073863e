/*
 * Stores and queries task templates through JpaTemplate, using its QueryBuilders criteria for the
 * filtered list and the paged search. Both searches match title with like and restrict bgroup
 * through getBgroups, which widens one group into the groups visible from it; the paged search
 * also applies the page parameters from the query.
 */
package io.wellazo.todotask.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.todotask.entity.TaskTemplateEntity;
import io.wellazo.todotask.model.TaskTemplateQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.StringUtils;

@Repository
public class TaskTemplateDao {
    @Autowired
    JpaTemplate jpaTemplate;

    /**
     * Returns the id produced by JpaTemplate.save, read as a String.
     */
    public String createTaskTemp(TaskTemplateEntity taskTemplateEntity) {
        return jpaTemplate.save(taskTemplateEntity, String.class);
    }

    public void updateTaskTemp(TaskTemplateEntity taskTemplateEntity) {
        jpaTemplate.update(taskTemplateEntity);
    }

    public void deleteTaskTemp(String id){
        jpaTemplate.delete(TaskTemplateEntity.class, id);
    }

    /**
     * Loads every template with no filter or paging.
     */
    public List<TaskTemplateEntity> findTaskTempAll() {
        return jpaTemplate.findAll(TaskTemplateEntity.class);
    }

    public TaskTemplateEntity findTaskTemp(String id) {
        return jpaTemplate.findOne(TaskTemplateEntity.class, id);
    }

    public List<TaskTemplateEntity> findTaskTempList(List<String> idList){
        return jpaTemplate.findList(TaskTemplateEntity.class,idList);
    }

    public List<TaskTemplateEntity> findTaskTemplateList(TaskTemplateQuery taskTemplateQuery){
        // Builds the same title and bgroup conditions as findTaskTempPage but without pagination,
        // so the two must be changed together to stay consistent.
        QueryCondition queryCondition = QueryBuilders.createQuery(TaskTemplateEntity.class)
                .like("title", taskTemplateQuery.getTitle())
                .in("bgroup", getBgroups(taskTemplateQuery.getBgroup()))
                .get();
        return jpaTemplate.findList(queryCondition,TaskTemplateEntity.class);
    }

    /**
     * 分页查询待办模板
     * @param taskTemplateQuery 待办参数
     * @return 分页结果
     */
    public Pagination<TaskTemplateEntity> findTaskTempPage(TaskTemplateQuery taskTemplateQuery) {

        // An empty bgroup still produces an IN condition, because getBgroups returns all six
        // groups for it.
        QueryCondition queryCondition = QueryBuilders.createQuery(TaskTemplateEntity.class)
                .like("title", taskTemplateQuery.getTitle())
                .in("bgroup", getBgroups(taskTemplateQuery.getBgroup()))
                .pagination(taskTemplateQuery.getPageParam())
                .get();
        return jpaTemplate.findPage(queryCondition,TaskTemplateEntity.class);
    }

    /**
     * This table knows six groups, not the eight of TaskDao: eas maps to itself, each other named
     * group to itself plus eas, and anything else, including app, xcode or xpack, to all six.
     */
    private String[] getBgroups(String bgroup){
        String[] bgroups;
        if (!StringUtils.isEmpty(bgroup)) {
            switch (bgroup){
                case "eas":
                    bgroups = new String[]{"eas"};
                    break;
                case "teamwire":
                    bgroups = new String[]{"eas", "teamwire"};
                    break;
                case "kanass":
                    bgroups = new String[]{"eas", "kanass"};
                    break;
                case "postin":
                    bgroups = new String[]{"eas", "postin"};
                    break;
                case "teston":
                    bgroups = new String[]{"eas", "teston"};
                    break;
                case "matflow":
                    bgroups = new String[]{"eas", "matflow"};
                    break;
                default:
                    bgroups = new String[]{"eas", "teamwire", "kanass","postin","teston","matflow"};
                    break;
            }
        }else{
            bgroups = new String[]{"eas", "teamwire", "kanass","postin","teston","matflow"};
        }
        return bgroups;
    }
}
