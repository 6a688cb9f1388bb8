/*
 * Scrapes a video site's HTML into rows for display: four category pages each become a list of
 * Group_V256CC rows, and a detail page becomes one MovieDetail_V256CC. Each public load method
 * calls DimenUtils.init and then request from the base class, passing an anonymous ResponseParser
 * that gets the fetched text and its url. The parser reads blocks by fixed position in the page's
 * ".column" list and turns each block into a group through the shared helpers. It then sets the
 * group's layout type, so the order of rows in the result follows the order of the code. The
 * helpers keep no state of their own.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.App;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.MovieDetail_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.List;

public class V256ccCategoryParser extends BaseApiClient {

    /**
     * Builds the TV page rows in this order: the banner, a starring row from column 0, then
     * columns 1 and 3 to 10. Column 2 is never read, and the fixed indices need at least 11
     * ".column" blocks, because get throws when one is missing.
     */
    public void loadTvCategory(ResponseCallback<List<Group_V256CC>> callback) {
        DimenUtils.init(App.getInstance());
        request(false, false, 0, 2592000L, "https://v.256.cc/dianshiju/", null, callback, new ResponseParser<List<Group_V256CC>>() {
            @Override
            public List<Group_V256CC> parse(String content, String url) {
                // Passing url as the base URI is what lets the absUrl calls below turn relative
                // src and href values into full addresses.
                Element doc = Jsoup.parse(content, url);

                List<Group_V256CC> groupList = new ArrayList<>();

                // 顶部banner
                Group_V256CC bannerGroup = groupBySelector(doc, ".main_image");
                // groupBySelector returns null when the ".main_image" block has no li, so the row
                // is then left out.
                if (bannerGroup != null) {
                    groupList.add(bannerGroup);
                }

                // 主体内容
                ArrayList<Element> columns = doc.select(".column");
                // This guard only covers a page with no columns at all; a page with a few columns
                // still reaches the fixed indices below.
                if (CollectionUtils.isNotEmpty(columns)) {
                    Group_V256CC group;

                    // 第1个栏目块
                    Element oneBlock = columns.get(0);
                    // Column 0 is parsed inline instead of through columnGroup because its items
                    // are li elements with an img, not dt entries.
                    if (oneBlock != null) {
                        group = new Group_V256CC();

                        Element titleEle = oneBlock.selectFirst(".column_title1");
                        if (titleEle != null) {
                            // A title block with no h2 inside would make this call fail, since
                            // selectFirst returns null.
                            group.title = titleEle.selectFirst("h2").text();
                        }

                        ArrayList<Element> lis = oneBlock.select("li");
                        if (CollectionUtils.isNotEmpty(lis)) {
                            group.movies = new ArrayList<>();
                            // Each li needs an img and at least two anchors: the img gives the
                            // cover and, through alt, the starring name, and the anchor at index 1
                            // gives title and link.
                            for (Element li : lis) {
                                Movie_V256CC movie = new Movie_V256CC();
                                movie.cover = li.selectFirst("img").absUrl("src");
                                movie.starring = li.selectFirst("img").attr("alt");

                                movie.title = li.select("a").get(1).attr("title");
                                movie.url = li.select("a").get(1).absUrl("href");

                                group.movies.add(movie);
                            }

                            group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_STARRING;
                            // The row is added only when the block has at least one li; the title
                            // may stay unset if there is no ".column_title1".
                            groupList.add(group);
                        }
                    }

                    // 第2个栏目块
                    group = columnGroup(columns.get(1));
                    // columnGroup returns null for a block with no usable movies, and each check
                    // like this then drops that row. Here the page title is replaced by a fixed
                    // one.
                    if (group != null) {
                        group.title = "热播排行榜&同步追剧";
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // Column 3 becomes the coming-soon style row; column 2 is skipped.
                    group = columnGroup(columns.get(3));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_COMING;
                        groupList.add(group);
                    }

                    // 第5个栏目块
                    group = columnGroup(columns.get(4));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N;
                        groupList.add(group);
                    }

                    // 第6个栏目块
                    group = columnGroup(columns.get(5));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(6));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_VERTICAL_GRID;
                        groupList.add(group);
                    }

                    // 第8个栏目块
                    group = columnGroup(columns.get(7));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(8));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(9));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(10));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                }

                return groupList;
            }
        });
    }

    /**
     * Builds the movie page rows: the banner, columns 0, 2, 3 and 4, a tabbed linkage row from
     * column 5, then columns 7 to 11. Columns 1 and 6 are never read, so the page needs at least
     * 12 ".column" blocks.
     */
    public void loadMovieCategory(ResponseCallback<List<Group_V256CC>> callback) {
        DimenUtils.init(App.getInstance());
        request(false, false, 0, 2592000L, "https://v.256.cc/dianying/", null, callback, new ResponseParser<List<Group_V256CC>>() {
            @Override
            public List<Group_V256CC> parse(String content, String url) {
                Element doc = Jsoup.parse(content, url);

                List<Group_V256CC> groupList = new ArrayList<>();

                // 顶部banner
                Group_V256CC bannerGroup = groupBySelector(doc, ".main_image");
                // The same banner helper as the TV page, with CollectionUtils.isNotEmpty deciding
                // whether the group is added.
                if (CollectionUtils.isNotEmpty(bannerGroup)) {
                    groupList.add(bannerGroup);
                }

                // 主体内容
                ArrayList<Element> columns = doc.select(".column");
                if (CollectionUtils.isNotEmpty(columns)) {
                    Group_V256CC group;

                    // 第1个栏目块
                    group = columnGroup(columns.get(0));
                    // Column 0 is shown as a vertical grid here, while the TV page shows its later
                    // columns as scroll rows.
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_VERTICAL_GRID;
                        groupList.add(group);
                    }

                    // 第3个栏目块
                    group = columnGroup(columns.get(2));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_COMING;
                        groupList.add(group);
                    }

                    // 第4个栏目块
                    group = columnGroup(columns.get(3));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // 第5个栏目块
                    group = columnGroup(columns.get(4));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // 第6个栏目块
                    Element sixthBlock = columns.get(5);
                    // Column 5 is split into a tab strip (".ft_nav", one dt per tab) and a box of
                    // lists (".ft_box", divs), and these are paired by index in the loop below.
                    Element ft_nav = sixthBlock.selectFirst(".ft_nav");
                    Element ft_box = sixthBlock.selectFirst(".ft_box");
                    // If either part is missing, or either has no entries, the whole linkage row
                    // is dropped without error.
                    if (ft_nav != null && ft_box != null) {
                        ArrayList<Element> dts = ft_nav.select("dt");
                        ArrayList<Element> divs = ft_box.select("div");
                        if (CollectionUtils.isNotEmpty(dts) && CollectionUtils.isNotEmpty(divs)) {

                            Group_V256CC columnGroup = new Group_V256CC();
                            // The outer group has no movies of its own; its content is the list of
                            // tab groups in subGroups.
                            columnGroup.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_LINKAGE;

                            Element titleEle = sixthBlock.selectFirst(".column_title1");
                            if (titleEle != null) {
                                // As on the TV page, a title block must contain an h2.
                                columnGroup.title = titleEle.selectFirst("h2").text();
                            }
                            columnGroup.subGroups = new ArrayList<>();

                            // Tab i takes its list from div i + 1, so the first div matched under
                            // .ft_box is never used as a list. The loop stops once i + 1 reaches
                            // the div count.
                            for (int i = 0; i < dts.size(); i++) {
                                if (i + 1 >= divs.size()) {
                                    break;
                                }
                                // For example, 3 dt tabs and 3 divs give tabs 0 and 1 with lists
                                // from divs 1 and 2, and at i = 2 the loop stops, so 2 tabs are
                                // built.
                                Group_V256CC tabGroup = new Group_V256CC();
                                Element dt = dts.get(i);
                                // Each dt must hold an img; its data-original attribute gives the
                                // tab image and its alt text gives the tab title.
                                tabGroup.img = dt.selectFirst("img").absUrl("data-original");
                                tabGroup.title = dt.selectFirst("img").attr("alt");
                                // timelineMovies returns null for a div without dt entries, and
                                // the tab is still added with null movies.
                                tabGroup.movies = timelineMovies(divs.get(i + 1));
                                tabGroup.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                                columnGroup.subGroups.add(tabGroup);
                            }

                            // The row is added even when subGroups stays empty, which happens when
                            // ".ft_box" holds a single div.
                            groupList.add(columnGroup);
                        }
                    }

                    // 第8个栏目块
                    group = columnGroup(columns.get(7));
                    // The remaining columns all use the plain scroll layout.
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(8));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(9));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(10));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(11));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                }

                return groupList;
            }
        });
    }

    /**
     * Builds the anime page rows: the banner, a starring row from the first "show_anime cf"
     * element, column 0, a weekday linkage row from column 1, then columns 3, 4 and 6 to 12.
     * Columns 2 and 5 are skipped, and the page needs at least 13 ".column" blocks.
     */
    public void loadAnimeCategory(ResponseCallback<List<Group_V256CC>> callback) {
        DimenUtils.init(App.getInstance());
        request(false, false, 0, 2592000L, "https://v.256.cc/dongman/", null, callback, new ResponseParser<List<Group_V256CC>>() {
            @Override
            public List<Group_V256CC> parse(String content, String url) {
                Element doc = Jsoup.parse(content, url);

                List<Group_V256CC> groupList = new ArrayList<>();

                // 顶部banner
                Group_V256CC bannerGroup = bannerGroup(doc);
                // This page's banner uses bannerGroup, which reads anchors with an img src under
                // ".banner_box", not the li and style form of groupBySelector.
                if (bannerGroup != null) {
                    groupList.add(bannerGroup);
                }

                // 主体内容
                ArrayList<Element> specialColumns = doc.getElementsByClass("show_anime cf");
                // This block is looked up by class outside the ".column" list, so it adds a row
                // before the numbered columns.
                if (CollectionUtils.isNotEmpty(specialColumns)) {
                    Group_V256CC group = columnGroup(specialColumns.get(0));
                    // The group is checked with CollectionUtils.isNotEmpty rather than against
                    // null, as the column blocks below are.
                    if (CollectionUtils.isNotEmpty(group)) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_STARRING;
                        groupList.add(group);
                    }
                }

                ArrayList<Element> columns = doc.select(".column");
                if (CollectionUtils.isNotEmpty(columns)) {
                    Group_V256CC group;

                    // 第1个栏目块
                    group = columnGroup(columns.get(0));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N;
                        groupList.add(group);
                    }

                    // 第2个栏目块
                    Element secondBlock = columns.get(1);
                    // Column 1 pairs weekday tabs (li under ".anime_nav") with lists (divs under
                    // ".anime_box") by the same i to i + 1 offset as the movie page's linkage row.
                    Element anime_nav = secondBlock.selectFirst(".anime_nav");
                    Element anime_box = secondBlock.selectFirst(".anime_box");
                    if (anime_nav != null && anime_box != null) {

                        ArrayList<Element> day_tabs = anime_nav.select("li");
                        ArrayList<Element> day_lists = anime_box.select("div");
                        if (CollectionUtils.isNotEmpty(day_tabs) && CollectionUtils.isNotEmpty(day_lists)) {

                            Group_V256CC columnGroup = new Group_V256CC();
                            columnGroup.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_LINKAGE;

                            Element titleEle = secondBlock.selectFirst(".column_title1");
                            if (titleEle != null) {
                                columnGroup.title = titleEle.selectFirst("h2").text();
                            }

                            columnGroup.subGroups = new ArrayList<>();
                            for (int i = 0; i < day_tabs.size(); i++) {
                                // The loop stops once i + 1 reaches the list count, so the first
                                // div under ".anime_box" never becomes a tab list; for example, 7
                                // tabs and 8 divs give 7 tabs.
                                if (i + 1 >= day_lists.size()) {
                                    break;
                                }
                                Group_V256CC tabGroup = new Group_V256CC();
                                Element li = day_tabs.get(i);
                                // Every weekday tab gets the same drawable icon, unlike the movie
                                // page, where each tab takes its image from the page.
                                tabGroup.imgRes = R.drawable.icon_week_task;
                                // Each li must contain an em; its text is the tab title.
                                tabGroup.title = li.selectFirst("em").text();
                                // A div without dt entries leaves this tab's movies null, and the
                                // tab is still kept.
                                tabGroup.movies = timelineMovies(day_lists.get(i + 1));
                                tabGroup.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                                columnGroup.subGroups.add(tabGroup);
                            }

                            // A row with no tabs is still added, which happens when ".anime_box"
                            // holds a single div.
                            groupList.add(columnGroup);
                        }
                    }

                    // The remaining columns all use the plain scroll layout.
                    group = columnGroup(columns.get(3));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(4));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(6));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(7));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(8));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(9));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(10));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(11));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    group = columnGroup(columns.get(12));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                }

                return groupList;
            }
        });
    }

    /**
     * Builds the variety page rows: the banner, an overflow row from the first "show_varie cf"
     * element, then columns 0, 4, 6, 9, 10, 11 and 12. The page needs at least 13 ".column"
     * blocks.
     */
    public void loadVarietyCategory(ResponseCallback<List<Group_V256CC>> callback) {
        DimenUtils.init(App.getInstance());
        request(false, false, 0, 2592000L, "https://v.256.cc/zongyi/", null, callback, new ResponseParser<List<Group_V256CC>>() {
            @Override
            public List<Group_V256CC> parse(String content, String url) {
                // Kept as a Document because varietyGroupBySelector takes a Document and calls
                // getElementsByClass on it.
                Document doc = Jsoup.parse(content, url);

                List<Group_V256CC> groupList = new ArrayList<>();

                // 顶部banner
                Group_V256CC bannerGroup = groupBySelector(doc, ".banner_box");
                // Unlike the anime page, this banner is read through groupBySelector, so its
                // covers come from each li anchor's style text.
                if (CollectionUtils.isNotEmpty(bannerGroup)) {
                    groupList.add(bannerGroup);
                }

                // This row sits before the numbered columns and uses the overflow layout set
                // inside the helper.
                Group_V256CC specialGroup = varietyGroupBySelector(doc, "show_varie cf");
                if (CollectionUtils.isNotEmpty(specialGroup)) {
                    groupList.add(specialGroup);
                }

                // 主体内容
                ArrayList<Element> columns = doc.select(".column");
                if (CollectionUtils.isNotEmpty(columns)) {
                    Group_V256CC group;

                    // 第1个栏目块
                    group = columnGroup(columns.get(0));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N;
                        groupList.add(group);
                    }

                    // 第5个栏目块
                    group = columnGroup(columns.get(4));
                    // Column 4 is the next one read; columns 1 to 3 never become rows.
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // 第7个栏目块
                    group = columnGroup(columns.get(6));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // 第10个栏目块
                    group = columnGroup(columns.get(9));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_COMING;
                        groupList.add(group);
                    }

                    // 第11个栏目块
                    group = columnGroup(columns.get(10));
                    if (group != null) {
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // 第12个栏目块
                    group = columnGroup(columns.get(11));
                    if (group != null) {
                        // The titles of columns 11 and 12 are replaced with fixed ones.
                        group.title = "真人&脱口秀场";
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                    // 第13个栏目块
                    group = columnGroup(columns.get(12));
                    if (group != null) {
                        group.title = "港台&日韩综艺";
                        group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL;
                        groupList.add(group);
                    }

                }

                return groupList;
            }
        });
    }

    /**
     * Parses the detail page at the caller's url. The parser returns null when the page has no
     * "banner_center cf" element; otherwise it fills the fields it finds and leaves the others
     * unset.
     */
    public void loadMovieDetail(String url, ResponseCallback<MovieDetail_V256CC> callback) {
        DimenUtils.init(App.getInstance());
        request(false, false, 0, 2592000L, url, null, callback, new ResponseParser<MovieDetail_V256CC>() {
            @Override
            public MovieDetail_V256CC parse(String content, String url) {
                Element doc = Jsoup.parse(content, url);

                ArrayList<Element> banners = doc.getElementsByClass("banner_center cf");
                if (CollectionUtils.isNotEmpty(banners)) {
                    MovieDetail_V256CC movieDetail = new MovieDetail_V256CC();

                    Element banner = banners.get(0);
                    // Only the first matching banner is read, and it must contain an img: its src
                    // gives the cover and its alt text gives the title.
                    movieDetail.cover = banner.selectFirst("img").absUrl("src");
                    movieDetail.title = banner.selectFirst("img").attr("alt");

                    Element banner_tit = banner.selectFirst(".banner_tit");
                    // ".banner_tit" may be missing, so both lookups inside it fall back to null
                    // instead of failing.
                    Element small_title = banner_tit != null ? banner_tit.selectFirst("p") : null;
                    if (small_title != null) {
                        movieDetail.subTitle = small_title.text();
                    }

                    // The rating comes from the i inside ".banner_tit" when present, and from
                    // ".banner_review" otherwise.
                    Element icon_shuaka = banner_tit != null ? banner_tit.selectFirst("i") : null;
                    if (icon_shuaka != null) {
                        movieDetail.rate = icon_shuaka.text();
                    } else {
                        Element rate = banner.selectFirst(".banner_review");
                        if (rate != null) {
                            movieDetail.rate = rate.text();
                        }
                    }

                    if (CollectionUtils.isNotEmpty(movieDetail.rate)) {
                        // Strips the score unit so only the number is kept, for example "8.5分"
                        // becomes "8.5".
                        movieDetail.rate = movieDetail.rate.replace("分", "");
                    }

                    // When ".banner_info" is missing, info and summary both stay unset; when it is
                    // present, each starts as an empty string.
                    Element banner_info = banner.selectFirst(".banner_info");
                    if (banner_info != null) {
                        movieDetail.info = "";
                        Element info_bread = banner_info.selectFirst(".info_bread");
                        if (info_bread != null) { // 类型
                            ArrayList<Element> spans = info_bread.select("span");
                            // The genre is the second span of ".info_bread", so fewer than 2 spans
                            // add nothing; a genre "剧情" becomes "类型：剧情".
                            if (CollectionUtils.isNotEmpty(spans) && spans.size() >= 2) {
                                String type = spans.get(1).text();
                                if (CollectionUtils.isNotEmpty(type)) {
                                    movieDetail.info += ("类型：" + type);
                                }
                            }
                        }
                        Element info_tabBar = banner_info.selectFirst(".info_tabBar");
                        if (info_tabBar != null) {
                            ArrayList<Element> spans = info_tabBar.select("span");
                            // Every non-empty span of ".info_tabBar" is appended in page order,
                            // and spans with empty text are skipped.
                            for (Element span : spans) {
                                String txt = span.text();
                                if (CollectionUtils.isNotEmpty(txt)) {
                                    // The separator is added only when info already has text, so
                                    // the first piece has no leading separator.
                                    if (CollectionUtils.isNotEmpty(movieDetail.info)) {
                                        movieDetail.info = StringUtils.appendPairToBuilder(new StringBuilder(), movieDetail.info, " · ");
                                    }
                                    movieDetail.info = StringUtils.appendPairToBuilder(new StringBuilder(), movieDetail.info, txt);
                                }
                            }
                        }

                        if (CollectionUtils.isNotEmpty(movieDetail.info)) {
                            // Removes the space after each full-width colon, so "导演： X" becomes
                            // "导演：X".
                            movieDetail.info = movieDetail.info.replaceAll("： ", "：");
                        }

                        movieDetail.summary = "";
                        Element summaryEle = null;
                        // The "info_wrap fiml_block" element is preferred, and its whole text
                        // becomes the summary.
                        ArrayList<Element> wrap_site = banner_info.getElementsByClass("info_wrap fiml_block");
                        if (CollectionUtils.isNotEmpty(wrap_site)) {
                            summaryEle = wrap_site.get(0);
                        }
                        if (summaryEle != null) {
                            movieDetail.summary = summaryEle.text();
                        } else {
                            summaryEle = banner_info.selectFirst(".info_wrap");
                            if (summaryEle != null) {
                                // Otherwise the summary is only the em text inside the first
                                // ".info_wrap", and that element must contain an em.
                                movieDetail.summary = summaryEle.selectFirst("em").text();
                            }
                        }
                    }

                    return movieDetail;
                }

                // A page without the banner block yields null and no detail object.
                return null;
            }
        });
    }

    /**
     * Builds the banner row from the li items under the first match of selector, with a fixed
     * title and the banner layout. The page must contain a match, because selectFirst gives null
     * otherwise and the chained select then fails. It returns null when the match holds no li.
     */
    private Group_V256CC groupBySelector(Element doc, String selector) {
        Group_V256CC group = null;
        // 热门推荐
        ArrayList<Element> lis = doc.selectFirst(selector).select("li");
        if (CollectionUtils.isNotEmpty(lis)) {
            group = new Group_V256CC();
            group.title = "热门推荐";

            group.movies = new ArrayList<>();
            for (Element li : lis) {
                Movie_V256CC movie = new Movie_V256CC();
                // An li without an anchor is skipped, so the row can hold fewer movies than there
                // are li items.
                Node tag = li.selectFirst("a");
                if (tag != null) {
                    movie.title = tag.attr("title");
                    movie.url = tag.absUrl("href");
                    // The raw style text is kept whole when the trim below does not apply.
                    movie.cover = tag.attr("style");
                    if (!TextUtils.isEmpty(movie.cover) && movie.cover.indexOf("http") >= 0
                            && movie.cover.lastIndexOf(")") > movie.cover.indexOf("http")) {
                        // The cover sits in the anchor's style attribute. This keeps the text from
                        // the first "http" up to the last ")", e.g.
                        // "background:url(http.../a.jpg)" gives "http.../a.jpg". Style text
                        // without both is left as it is.
                        movie.cover = movie.cover.substring(movie.cover.indexOf("http"), movie.cover.lastIndexOf(")"));
                    }

                    group.movies.add(movie);
                }
            }

            group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_BANNER;
        }
        // null when the selector match had no li items.
        return group;
    }

    /**
     * Builds a group from the anchors inside the first getElementsByClass(selector) match. It
     * returns null when there is no match or no anchor, and sets no title.
     */
    private Group_V256CC varietyGroupBySelector(Document doc, String selector) {
        Group_V256CC group = null;
        ArrayList<Element> columns = doc.getElementsByClass(selector);
        if (CollectionUtils.isNotEmpty(columns)) {
            ArrayList<Element> varietys = columns.get(0).select("a");
            if (CollectionUtils.isNotEmpty(varietys)) {
                group = new Group_V256CC();

                group.movies = new ArrayList<>();
                for (Element anchor : varietys) {
                    Movie_V256CC movie = new Movie_V256CC();
                    movie.title = anchor.attr("title");
                    movie.url = anchor.absUrl("href");

                    Node tag = anchor.selectFirst("img");
                    if (tag != null) {
                        movie.cover = tag.absUrl("data-original");
                    }

                    Element p = anchor.selectFirst("p");
                    if (p != null) {
                        movie.subTitle = p.text();
                    }

                    group.movies.add(movie);
                }

                // Each anchor becomes a movie even without an img or p, in which case its cover or
                // subtitle stays unset.
                group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_OVERFLOW;
            }
        }
        return group;
    }

    /**
     * Builds the banner row from every anchor under the first ".banner_box", with a fixed title
     * and the banner layout. The page must contain ".banner_box", because the chained select fails
     * on a null match. It returns null when there are no anchors.
     */
    private Group_V256CC bannerGroup(Element doc) {
        Group_V256CC group = null;
        // 热门推荐
        ArrayList<Element> anchors = doc.selectFirst(".banner_box").select("a");
        if (CollectionUtils.isNotEmpty(anchors)) {
            group = new Group_V256CC();
            group.title = "热门推荐";

            group.movies = new ArrayList<>();
            for (Element anchor : anchors) {
                Movie_V256CC movie = new Movie_V256CC();
                movie.title = anchor.attr("title");
                movie.url = anchor.absUrl("href");

                // An anchor without an img still yields a movie, just with no cover.
                Node tag = anchor.selectFirst("img");
                if (tag != null) {
                    movie.cover = tag.absUrl("src");
                }

                group.movies.add(movie);
            }

            group.type = Group_V256CC.TYPE_HORIZONTAL_SCROLL_BANNER;
        }
        return group;
    }

    /**
     * Turns one column block into a titled group of movies and leaves the layout type for the
     * caller to set. It returns null when the block fails CollectionUtils.isNotEmpty or yields no
     * movies, which is what the callers' null checks rely on.
     */
    private Group_V256CC columnGroup(Element column) {
        Group_V256CC group = null;
        if (CollectionUtils.isNotEmpty(column)) {
            group = new Group_V256CC();

            Element titleEle = column.selectFirst(".column_title1");
            if (titleEle != null) {
                // A title block with no h2 would make this call fail.
                group.title = titleEle.selectFirst("h2").text();
            }

            group.movies = timelineMovies(column);
            // This catches both a null and an empty list from timelineMovies, so a group is never
            // returned without movies.
            if (!CollectionUtils.isNotEmpty(group.movies)) {
                group = null;
            }
        }
        return group;
    }

    /**
     * Makes one movie for each dt in the block that has an anchor. It returns null when the block
     * fails CollectionUtils.isNotEmpty or contains no dt at all, and can return an empty list when
     * no dt has an anchor.
     */
    private List<Movie_V256CC> timelineMovies(Element column) {
        if (CollectionUtils.isNotEmpty(column)) {
            ArrayList<Element> dts = column.select("dt");
            // Time labels are gathered across the whole block, separately from the dt list, and
            // matched to entries only by position.
            ArrayList<Element> times = column.select(".time_line");
            if (CollectionUtils.isNotEmpty(dts)) {
                List<Movie_V256CC> movies = new ArrayList<>();

                for (int i = 0; i < dts.size(); ++i) {
                    Element dt = dts.get(i);
                    // A dt without an anchor is skipped, but its index still counts for the time
                    // pairing below.
                    Element a = dt.selectFirst("a");
                    if (a != null) {
                        Movie_V256CC movie = new Movie_V256CC();
                        movie.title = a.attr("title");
                        movie.url = a.absUrl("href");

                        Node tag = a.selectFirst("img");
                        if (tag != null) {
                            movie.cover = tag.absUrl("data-original");
                            // The cover prefers the data-original attribute and falls back to src
                            // when that gives an empty string.
                            if (TextUtils.isEmpty(movie.cover)) {
                                movie.cover = tag.absUrl("src");
                            }
                        }

                        // The em text is stored as the rate and the span text as the episode, each
                        // only when CollectionUtils.isNotEmpty accepts the element.
                        Element hot = a.selectFirst("em");
                        if (CollectionUtils.isNotEmpty(hot)) {
                            movie.rate = hot.text();
                        }
                        Element episode = a.selectFirst("span");
                        if (CollectionUtils.isNotEmpty(episode)) {
                            movie.episode = episode.text();
                        }

                        // Times are paired by dt index, not by the count of movies built. For
                        // example, with 3 dt and dt 1 lacking an anchor, the two movies get times
                        // 0 and 2; a dt whose index has no time label gets none.
                        if (CollectionUtils.isNotEmpty(times) && i < times.size()) {
                            Element time = times.get(i);
                            movie.time = time.text();
                        }

                        movies.add(movie);
                    }
                }

                return movies;
            }
        }
        return null;
    }

}
