/*
 * A plain Serializable holder; status and money are text, and both times are long values.
 */
package com.dorrovio.user.bean;

import java.io.Serializable;

/** One withdrawal in the history: its state, amount, request and update times, and the refusal reason. */
public class WithDrawHistoryBean implements Serializable {
    public String status;
    public String money;
    public long createdAt;
    public long updatedAt;
    public String feedback;
}
