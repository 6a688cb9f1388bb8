package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Response envelope: code, success and description status fields, a data string, and video and
 * image address strings.
 */
public class BodyRep implements ApiBean {

    public String data;
    public String code;
    public String description;
    public String videoAddr;
    public String imgAddr;
    public boolean success;

}
