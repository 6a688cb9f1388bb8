package com.owen.tv.movie.bean;

import unnamed.BaseBean;

// 天气实况
public class WeatherInfo implements BaseBean {

    public String address; // 地址说明
    public String cityCode;
    public String weather; // 天气描述
    public String temp; // 温度
    public String windDirection; // 风向
    public String windPower; // 风力
    public String humidity; // 湿度
    public String reportTime; // 发布时间
}
