// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the accounts that signed in before, by user id, in memory.
package com.ali.auth.third.core.history;

import com.ali.auth.third.core.model.HistoryAccount;

import java.util.HashMap;
import java.util.Map;

public class AccountHistoryManager {
    private static final AccountHistoryManager INSTANCE = new AccountHistoryManager();
    private final Map<String, HistoryAccount> accounts = new HashMap<>();

    public static AccountHistoryManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putHistoryAccount(HistoryAccount account) {
        accounts.put(account.userId, account);
    }

    public synchronized HistoryAccount findHistoryAccount(String userId) {
        return accounts.get(userId);
    }

    /** The account a typed login name belongs to (here, its user id), null when unknown. */
    public synchronized HistoryAccount matchHistoryAccount(String loginName) {
        return loginName != null ? accounts.get(loginName) : null;
    }
}
