/*
 * Titled group of PlaySource entries, parsed from JSON as one list.
 */
package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.JsonBean;

public class PlaySourceList implements JsonBean {
    public String title;
    public List<PlaySource> playSources;
}
