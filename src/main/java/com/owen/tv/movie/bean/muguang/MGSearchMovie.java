/*
 * Converts a search hit into a ThirdVideo that carries only source, id and name, turning the
 * numeric vod_id into the string id. A failure is logged and null is returned.
 */
package com.owen.tv.movie.bean.muguang;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.Bean;
import unnamed.Logger;

public class MGSearchMovie implements Bean {
    public long vod_id;
    public String vod_name;

    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        try {
            ThirdVideo thirdVideo = new ThirdVideo();
            thirdVideo.source = thirdSource;
            thirdVideo.id = String.valueOf(vod_id);
            thirdVideo.name = vod_name;
            return thirdVideo;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }
}
