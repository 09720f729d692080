/*
 * Inherits the mall fields from MallsBean and adds only the public banner field, which has no
 * accessors.
 */
package com.dorrovio.mall.activity;

import com.dorrovio.common.bean.MallsBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;

/**
 * A mall category (classify id, name, logo) with the banner that the Vipshop mall's banner row shows.
 */
public class Category extends MallsBean {
    public CommonJumpBean banner;
}
