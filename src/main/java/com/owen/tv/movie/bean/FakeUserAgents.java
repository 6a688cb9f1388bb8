/*
 * User-agent strings grouped by browser and parsed from JSON, chosen by index through getList.
 */
package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.JsonBean;

public class FakeUserAgents implements JsonBean {
    public List<String> chrome;
    public List<String> firefox;
    public List<String> internetexplorer;
    public List<String> opera;
    public List<String> safari;

    /**
     * Index order differs from field order: 1 is opera and 2 is firefox. Any other value,
     * negatives included, falls back to safari. A group absent from the JSON comes back as null.
     */
    public List<String> getList(int type) {
        switch (type) {
            case 0:
                return chrome;
            case 1:
                return opera;
            case 2:
                return firefox;
            case 3:
                return internetexplorer;
            case 4:
                return safari;
        }
        return safari;
    }

    public int getListCount() {
        return 5;
    }
}
