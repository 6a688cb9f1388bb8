/*
 * Request body with fixed class and item codes set as defaults.
 */
package com.owen.tv.movie.api.thirdres.dxiong.bean;

import unnamed.ApiBean;

public class DxiongInit implements ApiBean {
    public String classCode="AppConfig";
    public String itemCode="RESULT_SECRET";
}
