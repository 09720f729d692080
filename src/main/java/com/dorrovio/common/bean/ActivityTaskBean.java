package com.dorrovio.common.bean;

public class ActivityTaskBean {

    public String type;
    public int award_num;
    public int min_invite_friend_count;
    public String title;
    public String thum;
    public String desc;
    public String status;
    public String success_desc;

    public int getAward_num() {
        return award_num;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMin_invite_friend_count() {
        return min_invite_friend_count;
    }

    public void setMin_invite_friend_count(int min_invite_friend_count) {
        this.min_invite_friend_count = min_invite_friend_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccess_desc() {
        return success_desc;
    }

    public void setSuccess_desc(String success_desc) {
        this.success_desc = success_desc;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
