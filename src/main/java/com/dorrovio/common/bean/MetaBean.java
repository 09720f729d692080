package com.dorrovio.common.bean;

import java.io.Serializable;

/** Paging facts of a page: whether it is the last one. */
public class MetaBean implements Serializable {
    public boolean isLast;
}
