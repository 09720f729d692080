package cn.jiguang.verifysdk.auth2;

import android.content.Context;

import cn.jiguang.verifysdk.util.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.StringDecoder;

public class AuthRegistry {
    public static Set<String> allowedNumbers = new HashSet();
    public static Set<String> overrideNumbers = null;

    public static AuthApi getProvider(Context context, String operator) {
        AuthApi api = null;
        if (context == null || operator == null) {
            return null;
        }
        char c = 65535;
        switch (operator.hashCode()) {
            case 2154:
                if (operator.equals(StringDecoder.decode(""))) {
                    c = 0;
                    break;
                }
                break;
            case 2161:
                if (operator.equals(StringDecoder.decode(""))) {
                    c = 1;
                    break;
                }
                break;
            case 2162:
                if (operator.equals(StringDecoder.decode(""))) {
                    c = 2;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                api = AuthProvider.getInstance(context);
                break;
            case 1:
                api = CtAuthHelper.getInstance(context);
                break;
            case 2:
                api = MultiOperatorAuthHelper.getInstance(context);
                break;
        }
        return api;
    }

    public static Set<String> getAllowedNumbers() {
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + allowedNumbers);
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + overrideNumbers);
        return overrideNumbers != null ? overrideNumbers : allowedNumbers;
    }

    public static void setOverrideNumbers(Set<String> operators) {
        overrideNumbers = operators == null ? new HashSet() : operators;
    }

    public static boolean loadAllowedNumbers(Context context) {
        List<String> numbers;
        AuthProvider provider = AuthProvider.getInstance(context);
        if (!(provider == null || (numbers = provider.getTokens()) == null)) {
            allowedNumbers.addAll(numbers);
        }
        CtAuthHelper provider2 = CtAuthHelper.getInstance(context);
        if (!(provider2 == null || (numbers = provider2.getOperators()) == null)) {
            allowedNumbers.addAll(numbers);
        }
        MultiOperatorAuthHelper provider3 = MultiOperatorAuthHelper.getInstance(context);
        if (!(provider3 == null || (numbers = provider3.getOperators()) == null)) {
            allowedNumbers.addAll(numbers);
        }
        if (overrideNumbers != null) {
            return overrideNumbers.size() > 0;
        }
        return allowedNumbers.size() > 0;
    }

    public static boolean isAllowedNumber(String operator) {
        if (overrideNumbers != null) {
            return overrideNumbers.contains(operator);
        }
        return true;
    }
}
