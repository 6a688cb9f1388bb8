/*
 * Carries one flag, fixed at construction, telling whether QB initialisation succeeded.
 */
package com.owen.tv.movie.event;

import unnamed.Model;

/**
 * QB 初始化完成事件
 */
public class QbInitFinished implements Model {

    public boolean isInitSuccess;

    public QbInitFinished(boolean isInitSuccess) {
        this.isInitSuccess = isInitSuccess;
    }

}
