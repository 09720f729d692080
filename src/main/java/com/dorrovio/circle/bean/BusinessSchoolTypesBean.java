package com.dorrovio.circle.bean;

import com.dorrovio.common.bean.jump.CommonJumpBean;

import java.util.List;

/**
 * One business school section: its id and name (the "more" button opens its full list) and the
 * posts shown in its grid.
 */
public class BusinessSchoolTypesBean {
    public String id;
    public String name;
    public List<CommonJumpBean> posts;
}
