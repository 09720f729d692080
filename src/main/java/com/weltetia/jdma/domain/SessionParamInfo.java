/*
 * Boxed Long holders for session timestamps and the session counter, all null until set.
 */
package com.weltetia.jdma.domain;

public class SessionParamInfo {
    public Long lastSessionTime;
    public Long firstSessionTime;
    public Long curSessionTime;
    public Long curSession;
}
