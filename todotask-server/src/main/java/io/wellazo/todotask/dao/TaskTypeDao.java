/*
 * Stores and queries task types through JpaTemplate, with simple CRUD delegated directly and a
 * paged search built from QueryBuilders criteria. The search restricts bgroup through getBgroups
 * and compares name with eq, then applies the query's page parameters.
 */
package io.wellazo.todotask.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.todotask.entity.TaskTypeEntity;
import io.wellazo.todotask.model.TaskTypeQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.StringUtils;

@Repository
public class TaskTypeDao {
    @Autowired
    JpaTemplate jpaTemplate;

    /**
     * Returns the id that JpaTemplate.save yields, read as a String.
     */
    public String createTaskType(TaskTypeEntity taskTypeEntity) {
        return jpaTemplate.save(taskTypeEntity, String.class);
    }

    public void updateTaskType(TaskTypeEntity taskTypeEntity) {
        jpaTemplate.update(taskTypeEntity);
    }

    public void deleteTaskType(String id){
        jpaTemplate.delete(TaskTypeEntity.class, id);
    }

    public TaskTypeEntity findTaskTypeDetail(String id) {
        return jpaTemplate.findOne(TaskTypeEntity.class, id);
    }

    /**
     * Looks up all types whose ids appear in the list in a single call.
     */
    public List<TaskTypeEntity> findTaskTypeList(List<String> idList){
        return jpaTemplate.findList(TaskTypeEntity.class,idList);
    }

    /**
     * 分页查询待办类型
     * @param taskTypeQuery 待办参数
     * @return 分页结果
     */
    public Pagination<TaskTypeEntity> findTaskTypePage(TaskTypeQuery taskTypeQuery) {
        // Unlike the template search, name is compared with eq rather than like.
        QueryCondition queryCondition = QueryBuilders.createQuery(TaskTypeEntity.class)
                .in("bgroup", getBgroups(taskTypeQuery.getBgroup()))
                .eq("name", taskTypeQuery.getName())
                .pagination(taskTypeQuery.getPageParam())
                .get();
        return jpaTemplate.findPage(queryCondition, TaskTypeEntity.class);
    }

    /**
     * eas maps to itself, teamwire, kanass, postin, teston and matflow each map to themselves plus
     * eas, and any other value or an empty one maps to all six; for example kanass gives eas and
     * kanass.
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
                // An unlisted group such as app lands here, so it sees all six groups rather than
                // none.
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
