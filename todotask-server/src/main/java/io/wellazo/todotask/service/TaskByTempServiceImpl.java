/*
 * Creates a task from a stored template by rendering the template with the task's own content as
 * data. createTask checks that baseUrl and templateId are present, loads the template through
 * taskTemplateService and passes both to transferredTask; it then hands the rendered task to
 * taskService.createTask and returns that call's string. transferredTask reads the task content as
 * a JSON object. Before parsing, it rewrites image paths: getImg collects img src paths,
 * splitUrlUtil cuts each path into segments, and updateContent prefixes the matching JSON values
 * with baseUrl. The resulting object is the FreeMarker data model for the template's optional link
 * and for its content, and the Task passed in is filled in place and returned.
 */
package io.wellazo.todotask.service;

import com.alibaba.fastjson.JSONObject;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import io.wellazo.core.exception.ApplicationException;
import io.wellazo.rpc.annotation.Exporter;
import io.wellazo.todotask.model.Task;
import io.wellazo.todotask.model.TaskTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;

/**
 * 通过模板创建任务
 */
@Exporter
@Service
public class TaskByTempServiceImpl implements TaskByTempService {
    private static Logger logger = LoggerFactory.getLogger(TaskByTempServiceImpl.class);
    /**
     * Source of the template looked up by the task's templateId.
     */
    @Autowired
    TaskTemplateService taskTemplateService;

    /**
     * Persists the rendered task; its return value becomes createTask's result.
     */
    @Autowired
    TaskService taskService;

    /**
     * 通过模板创建任务
     * @param task 任务
     * @return String
     */
    @Override
    public String createTask(@NotNull @Valid Task task) {
        String templateId = task.getTemplateId();
        String baseUrl = task.getBaseUrl();
        // baseUrl is checked before templateId, so a task missing both reports the baseUrl error;
        // the literal string "null" passes here and later turns off all prefixing.
        if (baseUrl==null){
            throw new ApplicationException(5000,"缺少baseUrl");
        }
        if (templateId==null){
            throw new ApplicationException(5000,"缺少模板id");
        }
        // The template's link, content and title are all read in transferredTask.
        TaskTemplate taskTemplate = taskTemplateService.findOne(templateId);
        Task transferred = transferredTask(task,taskTemplate,baseUrl);
        return taskService.createTask(transferred);
    }

    /**
     * 转换模板内容
     * @param task 任务
     * @param taskTemplate 模板
     * @return Task
     */
    public Task transferredTask(Task task,TaskTemplate taskTemplate, String baseUrl){
        // Link and content each get their own Configuration and StringTemplateLoader, so the two
        // templates are registered and looked up independently.
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
        Configuration cfgLink = new Configuration(Configuration.VERSION_2_3_22);
        StringTemplateLoader stringLoader = new StringTemplateLoader();
        StringTemplateLoader stringLinkLoader = new StringTemplateLoader();

        String content= task.getContent();
        String templateLink = taskTemplate.getLink();
        String templateContent = taskTemplate.getContent();
        // Null or empty content is replaced by an empty JSON object, so getImg finds nothing and
        // both templates render against an empty model.
        if (StringUtils.isEmpty(content)){
            content = "{}";
        }
        // 处理图片路径
        List<String> img = getImg(content);
        // The image rewrite runs before parsing because the parsed json is the model for both the
        // link and the content templates, so both see the prefixed paths.
        String updateContent = updateContent(content, img, baseUrl);
        logger.info(updateContent);
        JSONObject json = JSONObject.parseObject(updateContent);

        //修改任务超链接
        if (!StringUtils.isEmpty(templateLink)){
            // The name stored here (title plus a fixed suffix) must equal the name used in
            // getTemplate below.
            stringLinkLoader.putTemplate(taskTemplate.getTitle()+"超链接转义", templateLink);
            cfgLink.setTemplateLoader(stringLinkLoader);
            try {
                Template templateLinkCfg = cfgLink.getTemplate(taskTemplate.getTitle()+"超链接转义",Locale.CHINESE);
                String link = FreeMarkerTemplateUtils.processTemplateIntoString(templateLinkCfg, json);
                // Only the string "null" skips the prefix; for example, baseUrl "B" and rendered
                // link "/task/7" give "B/#/task/7".
                if (!Objects.equals(baseUrl, "null")){
                    link =  baseUrl + "/#" + link;
                }
                task.setLink(link);
            }catch (Exception e){
                // Any failure while parsing or processing the link template surfaces as code 5000
                // with the cause's message appended.
                throw new ApplicationException(5000, "超链接转义：" + e.getMessage());
            }
        }

        // The content template is rendered whether or not a link template exists, and is
        // registered under the bare title.
        stringLoader.putTemplate(taskTemplate.getTitle(),templateContent);
        cfg.setTemplateLoader(stringLoader);
        try {
            Template template = cfg.getTemplate(taskTemplate.getTitle(),Locale.CHINESE);
            String text = FreeMarkerTemplateUtils.processTemplateIntoString(template, json);
            // The rendered text goes into data; the task's content field keeps the raw JSON it
            // arrived with.
            task.setData(text);
            return task;
        }catch (Exception e){
            throw new ApplicationException(5000, "转义内容错误：" + e.getMessage());
        }
    }

    /*
      获取 img 标签中的图片地址
     */
    public static List<String> getImg(String content){
        // Returns the src value of each img tag, in order, also of several tags on one line. A tag
        // whose src does not match the inner pattern adds nothing.
        List<String> list = new ArrayList<>();
        // 匹配 <img /> 标签
        String regEx_img = "<img.*?src\\s*=\\s*(.*?)[^>]*?>";
        // The lazy outer pattern spans from "<img" to the next ">" and ignores case; its capture
        // group is not read, because each matched tag is parsed again below.
        Pattern p_img=Pattern.compile(regEx_img,Pattern.CASE_INSENSITIVE);
        Matcher m_img=p_img.matcher(content);
        // 查找所有 <img /> 标签
        boolean result_img = m_img.find();
        if (result_img) {
            // 遍历所有<img />标签
            while (result_img) {
                String str_img = m_img.group();
                // 匹配 src 属性的值
                Pattern p_src = Pattern.compile("(src|SRC)=(\"|'|\\$\\{)(.*?)(\"|'|\\})");
                Matcher m_src = p_src.matcher(str_img);
                // 找到src属性并保存
                if (m_src.find()) {
                    // 去掉 ${ 前缀
                    String str_src = m_src.group(3).replaceAll("\\$\\{","");
                    // For example, for the tag <img src='${a.b}'>, the apostrophe opens the value,
                    // group 3 stops at the first "}" and gives "${a.b", and "a.b" is stored.
                    list.add(str_src);
                }
                // Each find continues after the end of the previous tag, so overlapping tags are
                // never matched twice.
                result_img = m_img.find();
            }
        }
        return list;
    }


    /**
     * 按 "." 分割图片占位符中的字段路径
     * @param placeholderImg placeholderImg
     * @return String[]
     */
    public static String[] splitUrlUtil(String placeholderImg) {
        // If the argument contains a "{...}" pair, only the text inside the first pair is split.
        // For example, "x{a.b}" gives ["a","b"], "a.b" gives ["a","b"], and an empty string gives
        // one empty segment.
        String regex = "\\{([^}]*)\\}";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(placeholderImg);
        if (matcher.find() && matcher.groupCount() >= 1) {
            String url = matcher.group(1);
            return url.split("\\.");
        } else {
            return placeholderImg.split("\\.");
        }
    }

    /**
     * 对生成过JSON串的任务内容修改图片路径
     * @param content content
     * @param imgTag imgTag
     * @param baseUrl baseUrl
     * @return String
     */
    public static String updateContent(String content, List<String> imgTag, String baseUrl) {
        // The content must parse to a JSON object; parser errors propagate to the caller. keySet
        // is read once, and put only replaces values of existing keys.
        JSONObject json = JSONObject.parseObject(content);
        Set<String> keySet = json.keySet();
        if (imgTag.size() > 0) {
            for (int i = 0; i < imgTag.size(); i++) {
                // A path named by several img tags is handled once, at its first place.
                if (imgTag.indexOf(imgTag.get(i)) < i) {
                    continue;
                }
                String[] splitUrl = splitUrlUtil(imgTag.get(i));
                // The first path segment is compared with each top-level key of this level.
                for (String key : keySet) {
                    Object obj = json.get(key);
                    assert splitUrl != null;
                    boolean contains = Objects.equals(splitUrl[0], key);
                    // A nested object named by the path's first segment is processed recursively with
                    // the rest of the path, so each path reaches only its own value and prefixes it once.
                    if (obj instanceof JSONObject sub && contains) {
                        // For example, the path "a.b.c" under key "a" recurses into that nested
                        // object with "b.c"; the returned string is parsed back and replaces the
                        // old value.
                        String rest = String.join(".", Arrays.copyOfRange(splitUrl, 1, splitUrl.length));
                        String substr = updateContent(sub.toJSONString(), List.of(rest), baseUrl);
                        json.put(key, JSONObject.parse(substr));
                    }
                    // The key matches when it is the path's last segment, at the path's own depth.
                    if (contains && splitUrl.length == 1) {
                        // The value found at the last segment is cast to String, so a non-string
                        // value there throws ClassCastException.
                        String imgUrl = (String) obj;
                        if (!Objects.equals(baseUrl, "null")){
                            // 匹配图片格式（设置匹配规则）
                            Pattern p_image = Pattern.compile("^data:image/(png|gif|jpg|jpeg|bmp|tif|psd|ICO);base64,.*");
                            Matcher matcher = p_image.matcher(imgUrl);
                            // A base64 data URI is left as is, and break stops scanning the other
                            // keys for this path only; the outer loop goes on with the next path.
                            if (matcher.matches()){
                                logger.info("图片是BASE64图片");
                                break;
                            }
                            if (!Objects.equals(baseUrl, "null")){
                                // For example, the value "img/p.png" with baseUrl "B" becomes
                                // "B/#img/p.png".
                                imgUrl = baseUrl + "/#" + imgUrl;
                            }
                        }
                        json.put(key, imgUrl);
                    }
                }
            }
        }
        // The object is always serialized again, so even content without img tags comes back in
        // the parser's own formatting.
        return json.toJSONString();
    }
}
