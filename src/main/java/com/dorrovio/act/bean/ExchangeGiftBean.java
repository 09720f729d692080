package com.dorrovio.act.bean;

import java.util.List;

public class ExchangeGiftBean {
    public String coin;
    public List<ExGiftBean> prizes;

    public String getCoin() {
        return coin;
    }

    public List<ExGiftBean> getPrizes() {
        return prizes;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setPrizes(List<ExGiftBean> prizes) {
        this.prizes = prizes;
    }
}
