package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Search query of content text plus type and queryType codes. The fields are public and also
 * exposed through plain getters and setters that do no checks.
 */
public class SearchAvp implements ApiBean {

    public int type;
    public String content;
    public int queryType;

    public String getContent() {
        return this.content;
    }

    public int getQueryType() {
        return this.queryType;
    }

    public int getType() {
        return this.type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
