/*
 * Parsed page of movies related to an actor: totalNum plus a posterList. Each entry carries id,
 * url, title, score, picture and a list of labels with type and position.
 */
package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.JsonBean;

public class QQActorRelatedMovieList implements JsonBean {
    public int totalNum;
    public List<RelatedMovie> posterList;

    public static class RelatedMovie implements JsonBean {
        public int dataType;
        public String id;
        public String url;
        public String title;
        public String score;
        public String pic;
        public List<MarkLabel> markLabelList;

        public static class MarkLabel implements JsonBean {
            public String primeText;
            public int type;
            public int position;
        }
    }
}
