package com.dorrovio.act.bean;

import java.util.ArrayList;
import java.util.List;

public class EveryDayActivityBean {
    public int allCoin = 0;
    public int coin = 0;
    public String info;
    public boolean news_is;
    public boolean sign_is;
    public boolean tasks_is;
    public String today;
    public List<ChakraBallBean> energy;
    public String icon;
    public ArrayList<String> random_lists;
    public List<SignDayBean> signDay;

    public int getAllCoin() {
        return allCoin;
    }

    public int getCoin() {
        return coin;
    }

    public List<ChakraBallBean> getEnergy() {
        return energy;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public ArrayList<String> getRandom_lists() {
        return random_lists;
    }

    public List<SignDayBean> getSignDay() {
        return signDay;
    }

    public String getToday() {
        return today;
    }

    public boolean isNews_is() {
        return news_is;
    }

    public boolean isSign_is() {
        return sign_is;
    }

    public boolean isTasks_is() {
        return tasks_is;
    }

    public void setAllCoin(int allCoin) {
        this.allCoin = allCoin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setEnergy(List<ChakraBallBean> energy) {
        this.energy = energy;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNews_is(boolean news_is) {
        this.news_is = news_is;
    }

    public void setRandom_lists(ArrayList<String> random_lists) {
        this.random_lists = random_lists;
    }

    public void setSignDay(List<SignDayBean> signDay) {
        this.signDay = signDay;
    }

    public void setSign_is(boolean sign_is) {
        this.sign_is = sign_is;
    }

    public void setTasks_is(boolean tasks_is) {
        this.tasks_is = tasks_is;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
