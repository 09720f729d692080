package com.dorrovio.common.bean;

import java.io.Serializable;

/** A platform's product type in a jump: the keyword to search for and its name. */
public class ShopPlatformBean implements Serializable {
    public String searchKeyword;
    public String name;
}
