package com.dorrovio.act.bean;

/** A gift welfare coins can be exchanged for: its id, price in coins, name, picture and kind. */
public class ExGiftBean {
    public String id;
    public String coin;
    public String name;
    public String ico;
    public String type;

    public String getId() {
        return id;
    }

    public String getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public String getType() {
        return type;
    }
}
