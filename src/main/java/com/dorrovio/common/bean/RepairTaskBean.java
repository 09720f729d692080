package com.dorrovio.common.bean;

import java.io.Serializable;

/** A make-up sign-in task: title, description, thumbnail, task type and whether it is done (1). */
public class RepairTaskBean implements Serializable {
    public String title;
    public String desc;
    public String thum;
    public String type;
    public int is_finished;
}
