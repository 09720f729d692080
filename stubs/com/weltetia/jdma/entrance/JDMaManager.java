// Stand-in for JD MA analytics' manager (part of the JD SDK core, not served): the report types and
// the current session, sequence and campaign parameters that the report builder reads. A session
// starts on first use; each read of the sequence advances it.
package com.weltetia.jdma.entrance;

import android.content.Context;

import com.weltetia.jdma.domain.MparmInfo;
import com.weltetia.jdma.domain.SessionParamInfo;

public class JDMaManager {

    public enum LogType { LOGPV, LOGCLICK, LOGPROPERTY, LOGORDER, LOGSHOW, LOGCE, LOGERROR }

    private static SessionParamInfo session;
    private static long sequence;
    private static final MparmInfo mparam = new MparmInfo();
    private static String smSession;
    private static String smSeq;
    private static String reserveData;

    public static synchronized SessionParamInfo getCurSession(Context context) {
        if (session == null) {
            long now = System.currentTimeMillis();
            session = new SessionParamInfo();
            session.firstSessionTime = now;
            session.lastSessionTime = now;
            session.curSessionTime = now;
            session.curSession = 1L;
        }
        return session;
    }

    public static synchronized long getCurSeq() {
        return ++sequence;
    }

    public static MparmInfo getMparam(Context context) {
        return mparam;
    }

    public static String getSMSession() {
        return smSession;
    }

    public static String getSMSeq() {
        return smSeq;
    }

    public static String getReserveData() {
        return reserveData;
    }
}
