package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.MovieDetail_V256CC;
import com.owen.tv.movie.v256cc.bean.TabChannelRes;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.MovieServer;

/**
 * The rules the app ships (assets/tab.js) and the rule site's rules, on the stand-in's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleParserTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = MovieServer.start(0);
        StandIn.emptyConfig();
    }

    @After
    public void tearDown() {
        MovieServer.stop();
    }

    private List<TabChannelRes> shippedRules() {
        final List<List<TabChannelRes>> result = new java.util.ArrayList<>();
        new MovieRuleRepository().loadTabChannels(new ResponseCallback<List<TabChannelRes>>() {
            @Override
            public void onError(ApiError error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(List<TabChannelRes> data) {
                result.add(data);
            }
        });
        StandIn.await(() -> !result.isEmpty());
        return result.get(0);
    }

    private Document page(String path) throws Exception {
        // The base URI lets Jsoup resolve a src such as /img/1002.png into a full address, which
        // the url and cover checks depend on.
        return Jsoup.parse(new String(StandIn.fetch(base + path), "UTF-8"), base + path);
    }

    @Test
    public void channelGroupsFollowTheShippedListRules() {
        TabChannelRes tab = shippedRules().get(0);
        // The second channel rule of the first tab is used; its channel name is checked before its
        // groups are loaded.
        TabChannelRes.ChannelRulesBean tv = tab.channelRules.get(1);
        assertEquals("电视剧", tv.channel);
        final List<List<Group_V256CC>> result = new java.util.ArrayList<>();
        // Loads the channel's list page at this address and applies the channel rule to it.
        new MovieRuleRepository().loadGroupRules(base + "/v256/ch/dianshiju/", tv, new ResponseCallback<List<Group_V256CC>>() {
            @Override
            public void onError(ApiError error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(List<Group_V256CC> data) {
                result.add(data);
            }
        });
        StandIn.await(() -> !result.isEmpty());
        List<Group_V256CC> groups = result.get(0);
        assertEquals(3, groups.size());
        assertEquals("热播电视剧", groups.get(0).title);
        assertEquals("高分电视剧", groups.get(2).title);
        // the three series of the catalogue, hottest first; links and covers come back absolute
        assertEquals(3, groups.get(0).movies.size());
        assertEquals("长街夜雨", groups.get(0).movies.get(0).title);
        assertEquals(base + "/v256/detail/1002.html", groups.get(0).movies.get(0).url);
        assertEquals(base + "/img/1002.png", groups.get(0).movies.get(0).cover);
        assertEquals("7.6", groups.get(0).movies.get(0).rate);
        assertEquals("小城厨房", groups.get(2).movies.get(0).title);
    }

    @Test
    public void detailFollowsTheShippedValueRules() throws Exception {
        TabChannelRes tab = shippedRules().get(0);
        // The shipped detail rule is applied straight to a fetched page, without
        // MovieRuleRepository, so this checks the rule text itself.
        MovieDetail_V256CC detail = new RuleParser(page("/v256/detail/1005.html")).parseMovieDetail(tab.detailRule);
        assertEquals("纸鹤少年", detail.title);
        assertEquals("Paper Crane Boy", detail.subTitle);
        assertEquals("8.8", detail.rate);
        assertEquals(base + "/img/1005.png", detail.cover);
        assertTrue(detail.info.contains("日本"));
        assertTrue(detail.summary.endsWith("回忆。"));
    }

    @Test
    public void ruleSiteSearchKeepsOnlyNamesHoldingTheKeyword() throws Exception {
        // The first third-party source that StandIn.sourceList gives for base supplies the search
        // rules.
        ThirdSource site = StandIn.sourceList(base).thirdResList.get(0);
        // "Star" finds the titles by their other name; their names lack the keyword
        assertNull(new RuleParser(page("/site/search?wd=Star")).parseSearchResults("Star", site));
        // The keyword goes into the query as UTF-8 percent escapes, while the plain keyword is
        // passed for the name filter.
        List<ThirdVideo> videos = new RuleParser(page("/site/search?wd=%E5%A4%9C%E9%9B%A8")).parseSearchResults("夜雨", site);
        assertEquals(2, videos.size());
        ThirdVideo first = videos.get(0);
        assertEquals("长街夜雨", first.name);
        assertEquals(base + "/site/detail/1002.html", first.id);
        assertEquals("悬疑/犯罪", first.type);
        assertEquals("全6集", first.note);
        assertEquals("2021-03-05", first.last);
    }

    @Test
    public void searchKeepsADetailLinkWithoutAnAddress() throws Exception {
        ThirdSource site = StandIn.sourceList(base).thirdResList.get(0);
        // The link is read from data-id, and the document is parsed with no base URI, so the id is
        // expected exactly as written, relative path included.
        site.searchRules.searchItemDetailUrlRules = "tag.a.0@data-id";
        Document doc = Jsoup.parse("<ul class=\"result\"><li><a data-id=\"/detail/1002.html\">长街夜雨</a><img src=\"/img/1002.png\"></li></ul>");
        List<ThirdVideo> videos = new RuleParser(doc).parseSearchResults("长街", site);
        assertEquals(1, videos.size());
        assertEquals("/detail/1002.html", videos.get(0).id);
    }

    @Test
    public void listRuleNeedsAnIndexOnEveryStepButTheLast() throws Exception {
        Document doc = page("/site/detail/1002.html");
        RuleParser parser = new RuleParser(doc);
        ThirdSource site = StandIn.sourceList(base).thirdResList.get(0);
        // The first play line's list rule loses the index on its first step; that line is expected
        // to be skipped, leaving one line.
        site.detailRules.playListRules.get(0).playUrlListRules = "class.eps@tag.li";
        // the first line's rule lost its index: only the second line is read
        assertEquals(1, parser.parsePlaySourceLists(site).size());
        assertEquals("备用", parser.parsePlaySourceLists(site).get(0).title);
        // extractValue applies one rule to the document: here, the text of the first line title,
        // then the href of the sixth link (index 5) in the second eps block (index 1), resolved
        // against the page's address.
        assertEquals("高清", parser.extractValue(doc, "class.line_title.0@text"));
        assertEquals(base + "/site/play/1002/1/6.html", parser.extractValue(doc, "class.eps.1@tag.a.5@href"));
    }
}
