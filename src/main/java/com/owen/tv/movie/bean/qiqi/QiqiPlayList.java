/*
 * Regroups an episode list into play-source groups keyed by provider. Each episode can carry
 * several playurls, and each one is filed under the group for its playfrom value. Groups appear in
 * the order their provider is first met, and within a group entries keep episode order. A map ties
 * each playfrom to its group during the pass and is cleared at the end.
 */
package com.owen.tv.movie.bean.qiqi;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Bean;

public class QiqiPlayList implements Bean {

    public List<PlayList> episodes;

    public static class PlayList implements Bean {
        public String imgv;
        public int needjump;
        public int collection_id;
        public String title;
        public String id;
        public String source;
        public int episode;
        public String jump_url;
        public int download;
        public String playurl;
        public String albumTitle;

        public List<PlayurlsBean> playurls;

    }

    public static class PlayurlsBean implements Bean {
        public String playfrom;
        public String playurl;
        public String title;
    }

    /**
     * Maps known provider codes to fixed short group titles; any other code becomes the title
     * unchanged.
     */
    private String getTitle(String playfrom) {
        switch (playfrom) {
            case "qq":
                return "qyun";
            case "youku":
                return "uyun";
            case "migu":
                return "miyun";
            case "qiyi":
                return "yiyun";
            case "letv":
                return "ltyun";
            case "mgtv":
                return "myun";
        }
        return playfrom;
    }

    public List<PlaySourceList> toPlayList() {
        // Null is returned both for a null and for an empty episode list.
        if (episodes == null || episodes.isEmpty()) {
            return null;
        }
        List<PlaySourceList> playSourceLists = new ArrayList<>();
        HashMap<String, PlaySourceList> sourceListHashMap = new HashMap<>();
        for (PlayList playList : episodes) {
            // An episode without playurls, such as a jump_url one, adds nothing.
            if (playList.playurls == null) continue;
            // An episode with playurls from two providers adds one entry to each of two groups.
            for (QiqiPlayList.PlayurlsBean e : playList.playurls) {
                PlaySourceList playSourceList = sourceListHashMap.get(e.playfrom);
                if (playSourceList == null) {
                    playSourceList = new PlaySourceList();

                    // The title is set once, when the provider is first seen.
                    playSourceList.title = getTitle(e.playfrom);
                    playSourceList.playSources = new ArrayList<>();
                    sourceListHashMap.put(e.playfrom, playSourceList);
                    playSourceLists.add(playSourceList);
                }
                PlaySource playSource = new PlaySource();
                // The playurl serves as both the id and the url of the entry.
                playSource.id = e.playurl;
                playSource.url = playSource.id;
                // The album title is removed from the episode title, so "Show 3" in album "Show "
                // becomes "3".
                playSource.title = playList.title.replace(playList.albumTitle, "");
                playSourceList.playSources.add(playSource);
            }
        }
        sourceListHashMap.clear();
        return playSourceLists;
    }
}
