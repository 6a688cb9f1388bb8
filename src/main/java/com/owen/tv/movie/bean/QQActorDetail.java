package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.JsonBean;

public class QQActorDetail implements JsonBean {
    public String id;
    public String img;
    public String name;
    public String alias;
    public String profession;
    public String des;
    public List<RelatedActor> relatedActors;

    public static class RelatedActor implements JsonBean {
        public String name;
        public String tag;
        public String img;
        /**
         * Defaults to a search address holding a {name} placeholder, which the presenter fills
         * with the actor's name, unless parsed data sets url.
         */
        public String url = "https://v.qq.com/x/search/?q={name}&stag=2&smartbox_ab=1073741824";
    }
}
