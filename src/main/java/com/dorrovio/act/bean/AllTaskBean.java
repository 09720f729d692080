package com.dorrovio.act.bean;

import com.dorrovio.common.bean.TaskBean;

import java.util.ArrayList;

public class AllTaskBean {
    public ArrayList<TaskBean> daily;
    public String dailyEarnedCoin;
    public ArrayList<TaskBean> news;
    public String newsEarnedCoin;

    public ArrayList<TaskBean> getDaily() {
        return daily;
    }

    public String getDailyEarnedCoin() {
        return dailyEarnedCoin;
    }

    public ArrayList<TaskBean> getNews() {
        return news;
    }

    public String getNewsEarnedCoin() {
        return newsEarnedCoin;
    }

    public void setDaily(ArrayList<TaskBean> daily) {
        this.daily = daily;
    }

    public void setDailyEarnedCoin(String dailyEarnedCoin) {
        this.dailyEarnedCoin = dailyEarnedCoin;
    }

    public void setNews(ArrayList<TaskBean> news) {
        this.news = news;
    }

    public void setNewsEarnedCoin(String newsEarnedCoin) {
        this.newsEarnedCoin = newsEarnedCoin;
    }
}
