/*
 * Turns an HTML page, held as a jsoup Document, into the app's data objects by following string
 * rules supplied for each site. A rule is a chain of steps joined by "@". A step of the form
 * kind.name.index, with kind being class, id or tag, narrows the selection. A single word such as
 * text, href or another attribute name reads the value. selectAll follows a chain to get the list
 * of item elements, and extractValue then runs a second rule relative to each item to fill its
 * fields. The document given to the constructor is the shared starting point for every parse
 * method: home groups, movie detail, series detail with its play lines, and search results.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.MovieDetail_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;
import com.owen.tv.movie.v256cc.bean.TabChannelRes;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 不同站点的规则解析
 */
public class RuleParser {

    /**
     * Tag passed to Logger.error when parsing one movie element or a movie detail throws.
     */
    public static final String LOG_TAG = "rules";

    // 解析的数据源
    public Document document;

    public RuleParser(Document document) {
        this.document = document;
    }

    /**
     * Returns false for null or empty text, and true when the text contains any one of a fixed set
     * of substrings; used only to drop search results.
     */
    private boolean containsBannedWord(String str) {
        return !TextUtils.isEmpty(str) &&
                (str.contains("伦理") || str.contains("宅男") || str.contains("福利")
                        || str.contains("微录客") || str.contains("分类：test")
                        || str.contains("韩国情涩") || str.contains("韩国限制级"));
    }

    // 从一堆元素中选取调用者指定的元素
    private Element pickByIndex(Elements elements, String[] ele) {
        Element e = null;
        // Only a three-part step such as class.item.2 picks an element. A two-part step like
        // class.item yields null, as does an index past the end. The third part goes through
        // Integer.parseInt, so a non-numeric part throws.
        if (CollectionUtils.isNotEmpty(elements) && ele.length == 3) {
            int index = Integer.parseInt(ele[2]);
            if(index < elements.size()){
                e = elements.get(index);
            }
        }
        return e;
    }

    // 在给定父节点中选取元素
    private Elements selectAll(Element from, String ruleStr) {
        String[] steps = ruleStr.split("@");//步骤
        Elements fromList = null;//当前选中的元素列表
        for (String step : steps) {//按照步骤解析
            String[] ele = step.split("\\.");//切分
            // Once a step picks nothing (no index part, or index out of range), no further step
            // can run and the whole result is null.
            if(from == null){
                return null;
            }
            fromList = selectChild(from, ele);//选中
            from = pickByIndex(fromList, ele);//指定
        }
        return fromList;
    }

    // 在给定父节点中选取指定子节点
    private Elements selectChild(Element from, String[] ele) {
        Elements toReturn = null;
        // Any kind other than class, id or tag leaves the result null.
        if (TextUtils.equals(ele[0], "class")) {
            toReturn = from.getElementsByClass(ele[1]);
        } else if (TextUtils.equals(ele[0], "id")) {
            toReturn = from.select(StringUtils.newBuilder("#").append(ele[1]).toString());
        } else if (TextUtils.equals(ele[0], "tag")) {
            toReturn = from.select(ele[1]);
        }
        return toReturn;
    }

    // 在已选中的元素列表中继续选取
    private Elements selectWithin(Elements rootElements, String[] ele) {
        Elements toReturn = null;
        // Runs the selector over every element of the list at once, so a step that follows an
        // unindexed step matches descendants of all elements selected so far.
        if (TextUtils.equals(ele[0], "class")) {
            toReturn = rootElements.select(StringUtils.newBuilder(".").append(ele[1]).toString());
        } else if (TextUtils.equals(ele[0], "id")) {
            toReturn = rootElements.select(StringUtils.newBuilder("#").append(ele[1]).toString());
        } else if (TextUtils.equals(ele[0], "tag")) {
            toReturn = rootElements.select(ele[1]);
        }
        return toReturn;
    }

    // 从给定的父节点中提取值
    public String extractValue(Element from, String ruleStr) {
        // An empty or null rule gives "", which lets callers leave optional rules unset.
        if (TextUtils.isEmpty(ruleStr)) {
            return "";
        }
        String toReturn = "";//结果
        String[] steps = ruleStr.split("@");//步骤
        Elements fromList = null;//当前选中的元素列表
        for (String step : steps) {//按照步骤解析
            String[] ele = step.split("\\.");//切分
            // A one-part step reads the value from the current element, or from the current list
            // when no element is picked.
            if (ele.length == 1) {//示例：href或者text
                //from为空的话，从fromList中取值
                if (from != null) {
                    if (TextUtils.equals(ele[0], "text")) {
                        toReturn = from.text();
                    } else if (TextUtils.equals(ele[0], "href") || TextUtils.equals(ele[0], "src")
                            || TextUtils.equals(ele[0], "data-original")) {
                        // absUrl resolves relative links against the document's base URI, so href,
                        // src and data-original come back as full addresses.
                        toReturn = from.absUrl(ele[0]);
                    } else {
                        toReturn = from.attr(ele[0]);
                        if(TextUtils.equals(ele[0], "style") && !TextUtils.isEmpty(toReturn)
                                && toReturn.contains("url(")){
                            toReturn = toReturn.substring(toReturn.indexOf("(") + 1, toReturn.indexOf(")"));
                            toReturn = toReturn.replace("'", "");
                            if(!toReturn.startsWith("http")){
                                toReturn = StringUtils.concatPair("http:", toReturn);
                            }
                        }
                    }
                } else if (fromList != null) {//from为空，fromlist已经选取到不为空
                    // Reached after an unindexed step: jsoup joins the text of all listed elements
                    // with spaces, and attr returns the value from the first element that has the
                    // attribute.
                    if (TextUtils.equals(ele[0], "text")) {
                        toReturn = fromList.text();
                    } else {
                        toReturn = fromList.attr(ele[0]);
                    }
                }
                // The value step ends the rule, so any steps written after it are ignored.
                break;
            } else {
                if (from != null) {
                    fromList = selectChild(from, ele);
                } else {
                    // With no picked element the step searches the whole previous list; this needs
                    // a non-null from on the first step, otherwise fromList is still null here.
                    fromList = selectWithin(fromList, ele);
                }
                from = pickByIndex(fromList, ele);
            }
        }

        // Stays "" when the rule has no value step or nothing matched along the way.
        return toReturn;
    }

    // 解析视频分组信息
    public List<Group_V256CC> parseGroups(List<TabChannelRes.ChannelRulesBean.GroupRuleListBean> groupRules) {
        List<Group_V256CC> toReturn = new ArrayList<>();

        for (TabChannelRes.ChannelRulesBean.GroupRuleListBean groupRule : groupRules) {
            Group_V256CC group = new Group_V256CC();
            group.type = groupRule.type;
            // Title and image values starting with class or id are treated as rules run against
            // the whole document. Any other value, including one starting with tag, is used
            // literally.
            if (groupRule.title != null
                    && (groupRule.title.startsWith("class") || groupRule.title.startsWith("id"))) {
                group.title = extractValue(document, groupRule.title);
            } else {
                group.title = groupRule.title;
            }
            if (groupRule.img != null
                    && (groupRule.img.startsWith("class") || groupRule.img.startsWith("id"))) {
                group.img = extractValue(document, groupRule.img);
            } else {
                group.img = groupRule.img;
            }

            // A group with sub-groups is filled recursively from the same document and gets no
            // movie list of its own.
            if (CollectionUtils.isNotEmpty(groupRule.subGroupRules)) {
                group.subGroups = parseGroups(groupRule.subGroupRules);
            } else {
                group.movies = new ArrayList<>();
                // Each element of the final selected list is one movie; its fields come from rules
                // run relative to that element.
                ArrayList<Element> movieElements = this.selectAll(document,groupRule.movieList);
                if (movieElements != null) {
                    for (Element e : movieElements) {
                        try {
                            Movie_V256CC movie = new Movie_V256CC();
                            movie.title = extractValue(e, groupRule.movieTitle);
                            // Keeps the text inside the first 《》. For example, 热播《流浪地球》高清 gives
                            // 流浪地球. A title without a closing 》 is kept whole.
                            if(!TextUtils.isEmpty(movie.title) && movie.title.contains("《") && movie.title.contains("》")){
                                movie.title = movie.title.substring(movie.title.indexOf("《") + 1,
                                        movie.title.indexOf("》"));
                            }
                            // Titles matched by the app's home filter are skipped before any other
                            // field is read.
                            if(AppConfig.getConfig().isHomeHotMovieFilter(movie.title)){
                                continue;
                            }
                            movie.cover = extractValue(e, groupRule.movieCover);
                            movie.url = extractValue(e, groupRule.movieUrl);
                            movie.rate = extractValue(e, groupRule.movieRate);
                            // A movie is kept only when a cover was found, so items missing an
                            // image never reach the group.
                            if (!TextUtils.isEmpty(movie.cover)) {
                                group.movies.add(movie);
                            }
                        } catch (Exception ex) {
                            Logger.error(LOG_TAG, ex);
                        }
                    }
                }
            }

            toReturn.add(group);
        }

        return toReturn;
    }

    // 解析视频详情信息
    public MovieDetail_V256CC parseMovieDetail(TabChannelRes.DetailRuleBean detailRule) {
        MovieDetail_V256CC detail = new MovieDetail_V256CC();
        // All fields share one try block, so an exception leaves the remaining fields unset but
        // still returns the partly filled detail.
        try {
            detail.title = extractValue(document, detailRule.title);
            detail.subTitle = extractValue(document, detailRule.subTitle);
            detail.rate = extractValue(document, detailRule.rate);
            detail.info = extractValue(document, detailRule.info);
            detail.summary = extractValue(document, detailRule.summary);
            detail.cover = extractValue(document, detailRule.cover);
            if(!TextUtils.isEmpty(detail.summary)){
                // Removes the literal 收起<< text that may trail the extracted summary.
                detail.summary = detail.summary.replace("收起<<","");
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, e);
        }

        return detail;
    }

    ///////////////////TV剧解析代码

    // 从详情页面中解析得到视频的播放详情
    public ThirdVideoDetail parseThirdVideoDetail(ThirdSource vSource){
        ThirdVideoDetail detail = new ThirdVideoDetail();
        detail.source = vSource;
        detail.name = extractValue(document, vSource.detailRules.nameRules);
        detail.type = extractValue(document, vSource.detailRules.typeRules);
        detail.pic = extractValue(document, vSource.detailRules.picRules);
        detail.lang = extractValue(document, vSource.detailRules.langRules);
        detail.area = extractValue(document, vSource.detailRules.areaRules);
        detail.year = extractValue(document, vSource.detailRules.yearRules);
        detail.state = extractValue(document, vSource.detailRules.stateRules);
        detail.actor = extractValue(document, vSource.detailRules.actorRules);
        detail.director = extractValue(document, vSource.detailRules.directorRules);
        detail.des = extractValue(document, vSource.detailRules.desRules);
        // Stays null when the source defines no play list rules.
        detail.playSourceList = parsePlaySourceLists(vSource);
        return detail;
    }

    /**
     * Builds one PlaySourceList per rule in detailRules.playListRules. It returns null when there
     * are no rules, and a possibly empty list otherwise.
     */
    public List<PlaySourceList> parsePlaySourceLists(ThirdSource vSource){
        List<PlaySourceList> toReturn = null;
        if(CollectionUtils.isNotEmpty(vSource.detailRules.playListRules)){
            toReturn = new ArrayList<>();
            for(int i = 0; i < vSource.detailRules.playListRules.size(); i++){
                ThirdSource.DetailRules.PlayListRules playSourceRule = vSource.detailRules.playListRules.get(i);
                PlaySourceList playSourceList = new PlaySourceList();
                // Unnamed lines get a 1-based default title: the first rule becomes 线路1, the third
                // 线路3.
                if(TextUtils.isEmpty(playSourceRule.lineTitle)){
                    playSourceList.title = StringUtils.newBuilder("线路").append(i + 1).toString();
                }else {
                    playSourceList.title = extractValue(document, playSourceRule.lineTitle);
                    if(TextUtils.isEmpty(playSourceList.title)){
                        playSourceList.title = StringUtils.newBuilder("线路").append(i + 1).toString();
                    }else if(playSourceList.title.contains("西瓜影音") || playSourceList.title.contains("下载")){
                        continue;
                    }
                }
                ArrayList<Element> playSourceElements = this.selectAll(document,playSourceRule.playUrlListRules);
                // Lines whose item rule matches nothing are not added, so the result can hold
                // fewer entries than there are rules.
                if (playSourceElements != null && !playSourceElements.isEmpty()) {
                    playSourceList.playSources = new ArrayList<>();
                    int j = 0;
                    for (Element e : playSourceElements) {
                        PlaySource source = new PlaySource();
                        // The id is the item's 0-based position as a string; the sort below relies
                        // on it being numeric.
                        source.id = String.valueOf(j);
                        source.title = extractValue(e, playSourceRule.playUrlItemTitleRules);
                        source.url = extractValue(e, playSourceRule.playUrlItemUrlRules);
                        // For the source with id 1041 the url is cut right after the first .htm.
                        // For example, /play/1-1.htm?x=1 becomes /play/1-1.htm. A url that starts
                        // with .htm, or has none, is left as is.
                        if(!TextUtils.isEmpty(source.url) && vSource.id == 1041){
                            int index = source.url.indexOf(".htm");
                            if(index > 0){
                                source.url = source.url.substring(0, index + 4);
                            }
                        }
                        playSourceList.playSources.add(source);
                        j++;
                    }
                    if (vSource.detailRules.isPlayListSort) {//排序
                        Collections.sort(playSourceList.playSources, new Comparator<PlaySource>() {
                            @Override
                            public int compare(PlaySource o1, PlaySource o2) {
                                // Compares ids in descending order, which reverses the page order:
                                // items with ids 0, 1, 2 end up as 2, 1, 0.
                                return Integer.compare(Integer.valueOf(o2.id), Integer.valueOf(o1.id));
                            }
                        });
                    }
                    // 将一个播放列表添加到列表中
                    toReturn.add(playSourceList);
                }
            }
        }
        return toReturn;
    }

    /**
     * Returns null both when the list rule matches nothing and when every row is filtered out,
     * never an empty list.
     */
    public List<ThirdVideo> parseSearchResults(String keyword, ThirdSource rule) {
        ArrayList<Element> tabs = this.selectAll(document, rule.searchRules.searchListRules);
        if (CollectionUtils.isNotEmpty(tabs)) {
            List<ThirdVideo> toReturn = new ArrayList<>();
            for (Element e : tabs) {
                ThirdVideo video = new ThirdVideo();
                video.source = rule;
                video.name = extractValue(e, rule.searchRules.searchItemTitleRules);
                video.id = extractValue(e, rule.searchRules.searchItemDetailUrlRules);
                video.type = extractValue(e,rule.searchRules.searchItemTypeRules);
                video.last = extractValue(e,rule.searchRules.searchItemUpdateDateRules);
                video.note = extractValue(e,rule.searchRules.searchItemNoteRules);
                video.pic = extractValue(e,rule.searchRules.searchItemPicRules);

                // 地址中含有多个网址时，只保留最后一个
                String tempId = video.id;
                if(!TextUtils.isEmpty(tempId)){
                    int lastIndex = tempId.lastIndexOf("http://");
                    if(!(lastIndex > 0)){
                        if(tempId.contains("https://")){
                            lastIndex = tempId.lastIndexOf("https://");
                        }
                    }
                    tempId = tempId.substring(Math.max(lastIndex, 0));
                    video.id = tempId;
                }

                // A row is kept only with a detail url and a name that contains the keyword;
                // String.contains makes this match case-sensitive.
                if(!TextUtils.isEmpty(video.id) && !TextUtils.isEmpty(video.name)
                        && video.name.contains(keyword)) {
                    if(!TextUtils.isEmpty(video.type)){
                        //  类型：º◦魚  类型：神话/奇幻
                        video.type =  video.type.replace(" ","").replace("类型：","")
                                .replace(video.name,"").replace("º◦魚","");
                    }

                    if(!TextUtils.isEmpty(video.note)){
                        //  状态：连载 或状态：HD  ， 年代：2019，
                        // 集数：HD    集数：BD-30人跟集  集数：BD中字
                        video.note = video.note.replace("状态：","")
                                .replace("年代：","").replace("集数：","");
                    }
                    if(!TextUtils.isEmpty(video.last)){
                        video.last =  video.last.replace("更新时间∶","").replace("年份∶","")
                                .replace("更新时间：","").replace("年份：","").replace("更新：","");
                    }
                    // 过滤限制级内容
                    if (!(containsBannedWord(video.name) || containsBannedWord(video.type)
                            || containsBannedWord(video.note))
                            && !AppConfig.getConfig().isHotMovieFilter(video.name)){
                        toReturn.add(video);
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(toReturn)) {
                return toReturn;
            } else {
                return null;
            }
        }
        return null;
    }

    //////////////////////------------------***********************************TV剧解析代码////////////////////////////////
}
