/*
 * Holds a url together with a map of play headers and a keyPath string.
 */
package com.owen.tv.movie.bean.qiqi;

import java.util.Map;

import unnamed.Bean;

public class QiqiParserUrl implements Bean {
    public Map<String, String> playHeader;
    public String keyPath;
    public String url;
}
