/*
 * Holds a list of BusinessSchoolTypesBean entries in the public types field, with a plain getter
 * and setter.
 */
package com.dorrovio.circle.bean;

import java.util.List;

public class BusinessSchoolBean {

    public List<BusinessSchoolTypesBean> types;

    public List<BusinessSchoolTypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<BusinessSchoolTypesBean> types) {
        this.types = types;
    }
}
