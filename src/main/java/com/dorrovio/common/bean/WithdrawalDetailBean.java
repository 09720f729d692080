package com.dorrovio.common.bean;

import java.io.Serializable;

/** The detail of one withdrawal, as the backend sends it (no code reads its fields). */
public class WithdrawalDetailBean implements Serializable {
}
