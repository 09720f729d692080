package com.dorrovio.common.bean;

import com.dorrovio.common.bean.jump.CommonJumpBean;

public class TaskBean {
    public CommonJumpBean action;
    public String intro;
    public String mark;
    public String opportunity;
    public String reward;
    public String show;
    public String status;
    public String task_type;
    public String title;
    public String turntable;
    public String type;
    public int view_time;

    public CommonJumpBean getAction() {
        return action;
    }

    public String getIntro() {
        return intro;
    }

    public String getMark() {
        return mark;
    }

    public String getOpportunity() {
        return opportunity;
    }

    public String getReward() {
        return reward;
    }

    public String getShow() {
        return show;
    }

    public String getStatus() {
        return status;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTurntable() {
        return turntable;
    }

    public String getType() {
        return type;
    }

    public int getView_time() {
        return view_time;
    }

    public void setAction(CommonJumpBean action) {
        this.action = action;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOpportunity(String opportunity) {
        this.opportunity = opportunity;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurntable(String turntable) {
        this.turntable = turntable;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView_time(int view_time) {
        this.view_time = view_time;
    }
}
