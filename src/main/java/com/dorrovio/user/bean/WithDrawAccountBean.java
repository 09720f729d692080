/*
 * A plain Serializable holder with public fields; defaultUse is kept as text, not a boolean.
 */
package com.dorrovio.user.bean;

import java.io.Serializable;

/** The user's withdrawal (Alipay) account: holder name, account number, and whether it is the default. */
public class WithDrawAccountBean implements Serializable {
    public String name;
    public String account;
    public String defaultUse;
}
