package com.dorrovio.common.bean;

import java.io.Serializable;

/** The share information of a product, as the backend sends it. */
public class ShareBean implements Serializable {
}
