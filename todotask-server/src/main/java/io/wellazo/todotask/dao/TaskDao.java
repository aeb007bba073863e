/*
 * Persists and reads task rows, delegating simple CRUD to JpaTemplate and assembling the two paged
 * searches by hand as parameterized SQL over pcs_todo_task. Both searches append optional AND
 * clauses for status, group, user and JSON content while pushing each placeholder value into a
 * parallel list, so the SQL text and the argument list must grow in the same order. The content
 * filter relies on jsonSequence to flatten nested maps into dotted JSON paths, and getBgroups
 * expands one requested group into the set of groups whose rows it may see.
 */
package io.wellazo.todotask.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.todotask.entity.TaskEntity;
import io.wellazo.todotask.model.TaskQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Repository
public class TaskDao {
    @Autowired
    JpaTemplate jpaTemplate;

    public String createTask(TaskEntity taskEntity) {
        return jpaTemplate.save(taskEntity, String.class);
    }

    public void updateTask(TaskEntity taskEntity) {
        jpaTemplate.update(taskEntity);
    }

    public void deleteTask(String id){
        jpaTemplate.delete(TaskEntity.class, id);
    }

    public TaskEntity findTaskDetail(String id) {
        return jpaTemplate.findOne(TaskEntity.class, id);
    }

    public List<TaskEntity> findTaskList(List<String> idList){
        return jpaTemplate.findList(TaskEntity.class,idList);
    }

    /**
     * 分页查询待办
     * @param taskQuery 待办参数
     * @return 分页结果
     */
    public Pagination<TaskEntity> findTaskPage(TaskQuery taskQuery) {

        // WHERE 1=1 lets every later filter start with AND, whichever filters are present.
        String sql = "SELECT * FROM pcs_todo_task WHERE 1=1";

        // Holds the placeholder values in exactly the order their ? markers are appended to sql.
        ArrayList<String> objects = new ArrayList<>();


        if (!StringUtils.isEmpty(taskQuery.getStatus())) {
            sql = sql + " AND status = ?";
            objects.add(taskQuery.getStatus());
        }

        // Expands the requested group through getBgroups; for example bgroup postin yields AND
        // bgroup IN (?,? ) bound to eas and postin.
        if (!StringUtils.isEmpty(taskQuery.getBgroup())) {
            sql = sql + " AND bgroup IN (";
            String[] bgroups = getBgroups(taskQuery.getBgroup());
            for (int i = 0; i < bgroups.length; i++) {
                String value = bgroups[i];
                // The last placeholder gets no trailing comma so the IN list stays well formed.
                sql = sql + (i == bgroups.length - 1 ? "?" : "?,");
                objects.add(value);
            }
            sql = sql + " )";
        }

        // This block and the next test the same condition, so the opening parenthesis here and the
        // closing one there are always added together, giving AND (create_user = ? OR assign_user
        // = ?) with the user id bound twice.
        if (!StringUtils.isEmpty(taskQuery.getUserId())) {
            sql = sql + " AND (create_user = ?";
            objects.add(taskQuery.getUserId());
        }

        if (!StringUtils.isEmpty(taskQuery.getUserId())) {
            sql = sql + " OR assign_user = ?)";
            objects.add(taskQuery.getUserId());
        }

        // Each usable content entry becomes a JSON_EXTRACT comparison on the content column, with
        // both the JSON path and the value bound as parameters.
        if (!ObjectUtils.isEmpty(taskQuery.getContent())){
            LinkedHashMap data = taskQuery.getContent();
            //用于装载map
            Map<String, String> dataMap = new LinkedHashMap<>();
            jsonSequence( data,  "",  dataMap);

            //扁平后的键值（嵌套对象、数字、布尔）与原有的键（列表）一起作为条件
            Set<String> keySet = new LinkedHashSet<>(dataMap.keySet());
            keySet.addAll(data.keySet());
            for (String key:keySet) {
                // A key found in dataMap uses its flattened string; otherwise the raw top-level
                // value is used, which is how lists get through, while a nested-map key such as a
                // matches neither branch below and adds no clause.
                Object obj = dataMap.containsKey(key) ? dataMap.get(key) : data.get(key);
                if (obj instanceof String) {
                    String sub = (String) obj;
                    //一个条件有多个值，是要用or来间隔
                    //多个条件用and
                    sql = sql + " AND JSON_EXTRACT(content, ?) = ?";
                    objects.add("$." + key);
                    objects.add(sub);

                }
                // A list becomes one OR group, e.g. c: [x, y] gives AND ( JSON_EXTRACT(content, ?)
                // = ?  OR JSON_EXTRACT(content, ?) = ?) bound to $.c, x, $.c, y; an empty list
                // adds nothing, and a one-element list opens and closes its parenthesis in the
                // same pass.
                if (obj instanceof ArrayList){
                    ArrayList arrayList = (ArrayList) obj;
                    for (int i = 0;i < arrayList.size();i++ ) {
                        // Elements are compared as their String.valueOf text, so a number 2 is
                        // bound as "2".
                        String item = String.valueOf(arrayList.get(i));
                        if (i == 0) {
                            sql = sql + " AND ( JSON_EXTRACT(content, ?) = ?";
                            objects.add("$." + key);
                            objects.add(item);
                        }else {
                            sql = sql + "  OR JSON_EXTRACT(content, ?) = ?";
                            objects.add("$." + key);
                            objects.add(item);
                        }
                        if (i == arrayList.size() - 1) {
                            sql = sql + ")";
                        }
                    }
                }
            }

        }


        Object[] arg = objects.toArray();

        // BeanPropertyRowMapper fills TaskEntity by matching column names to its properties, and
        // findPage applies the query's page parameters to this SQL.
        return jpaTemplate.getJdbcTemplate().findPage(sql, arg,taskQuery.getPageParam(), new BeanPropertyRowMapper(TaskEntity.class));
    }


    /**
     * 分页查询app全部待办
     * @param taskQuery
     * @return
     */
    public Pagination<TaskEntity> findAppTaskPage(TaskQuery taskQuery) {


        String sql = "SELECT * FROM pcs_todo_task WHERE 1=1";

        ArrayList<String> objects = new ArrayList<>();

        // Only a null bgroup falls back to app, which getBgroups turns into eas, kanass and
        // teamwire; an empty string passes this check and then fails the isEmpty test below, so no
        // group filter is added at all.
        String bgroup = taskQuery.getBgroup();
        if (Objects.isNull(bgroup)) {
            bgroup = "app";
        }
        if (!StringUtils.isEmpty(taskQuery.getStatus())) {
            sql = sql + " AND status = ?";
            objects.add(taskQuery.getStatus());
        }

        if (!StringUtils.isEmpty(bgroup)) {
            sql = sql + " AND bgroup IN (";
            String[] bgroups = getBgroups(bgroup);
            for (int i = 0; i < bgroups.length; i++) {
                String value = bgroups[i];
                sql = sql + (i == bgroups.length - 1 ? "?" : "?,");
                objects.add(value);
            }
            sql = sql + " )";
        }

        if (!StringUtils.isEmpty(taskQuery.getUserId())) {
            sql = sql + " AND (create_user = ?";
            objects.add(taskQuery.getUserId());
        }

        if (!StringUtils.isEmpty(taskQuery.getUserId())) {
            sql = sql + " OR assign_user = ?)";
            objects.add(taskQuery.getUserId());
        }

        if (!ObjectUtils.isEmpty(taskQuery.getContent())){
            LinkedHashMap data = taskQuery.getContent();
            //用于装载map
            Map<String, String> dataMap = new LinkedHashMap<>();
            jsonSequence( data,  "",  dataMap);

            //扁平后的键值（嵌套对象、数字、布尔）与原有的键（列表）一起作为条件
            Set<String> keySet = new LinkedHashSet<>(dataMap.keySet());
            keySet.addAll(data.keySet());
            for (String key:keySet) {
                Object obj = dataMap.containsKey(key) ? dataMap.get(key) : data.get(key);
                if (obj instanceof String) {
                    String sub = (String) obj;
                    //一个条件有多个值，是要用or来间隔
                    //多个条件用and
                    sql = sql + " AND JSON_EXTRACT(content, ?) = ?";
                    objects.add("$." + key);
                    objects.add(sub);

                }
                if (obj instanceof ArrayList){
                    ArrayList arrayList = (ArrayList) obj;
                    for (int i = 0;i < arrayList.size();i++ ) {
                        String item = String.valueOf(arrayList.get(i));
                        if (i == 0) {
                            sql = sql + " AND ( JSON_EXTRACT(content, ?) = ?";
                            objects.add("$." + key);
                            objects.add(item);
                        }else {
                            sql = sql + "  OR JSON_EXTRACT(content, ?) = ?";
                            objects.add("$." + key);
                            objects.add(item);
                        }
                        if (i == arrayList.size() - 1) {
                            sql = sql + ")";
                        }
                    }
                }
            }

        }


        Object[] arg = objects.toArray();

        return jpaTemplate.getJdbcTemplate().findPage(sql, arg,taskQuery.getPageParam(), new BeanPropertyRowMapper(TaskEntity.class));
    }

    /**
     * json拼接
     * @param map
     * @param pathKey
     * @param dataMap 用于装载json键值对
     */
    public static void jsonSequence(Map map, String pathKey, Map<String, String> dataMap){
        // Walks the map recursively, e.g. {a:{b:1}, c:true} puts a.b to "1" and c to "true" into
        // dataMap; values that are not maps, strings, numbers or booleans, such as lists or nulls,
        // are skipped.
        for (Object key:map.keySet()) {
            Object o = map.get(key);
            //判断数据
            if (o instanceof Map) {
                // At the top level pathKey is empty, so the child path starts with the bare key
                // instead of a leading dot.
                if (StringUtils.isEmpty(pathKey)) {
                    jsonSequence((Map) o,  key.toString(), dataMap);
                }else {
                    jsonSequence((Map) o, pathKey +"."+ key, dataMap);
                }
            }
            if (o instanceof String || o instanceof Number || o instanceof Boolean) {
                if (!StringUtils.isEmpty(pathKey)) {
                    key = pathKey +"."+ key;
                }
                // Numbers and booleans are stored as their toString text, so the String branch in
                // the page queries compares them too.
                dataMap.put(key.toString(), o.toString());
            }
        }
    }

    /**
     * Each named group maps to itself plus eas, eas maps only to itself, app maps to eas, kanass
     * and teamwire, and any other value or an empty one maps to all eight groups.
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
                case "xcode":
                    bgroups = new String[]{"eas", "xcode"};
                    break;
                case "xpack":
                    bgroups = new String[]{"eas", "xpack"};
                    break;
                case "app":
                    bgroups = new String[]{"eas", "kanass", "teamwire"};
                    break;
                default:
                    bgroups = new String[]{"eas", "teamwire", "kanass","postin","teston","matflow","xcode","xpack"};
                    break;
            }
        }else{
            bgroups = new String[]{"eas", "teamwire", "kanass","postin","teston","matflow","xcode","xpack"};
        }
        return bgroups;
    }
}
