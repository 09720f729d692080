package app.report;

import android.text.TextUtils;

import app.log.Logger;
import app.report.data.ReportParams;
import app.tracker.Payload;
import app.util.InputChecks;
import app.core.StringDecoder;

public class ReportConfig {

    public static final class Builder {
        public Payload settings;
        public String url;
        public String appKey;
        public String userId;
        public int intervalMinutes = 1440;

        public Builder() {
        }

        public Builder setIntervalMinutes(final int intervalMinutes) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (intervalMinutes < 10) {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                this.intervalMinutes = 10;
            } else {
                this.intervalMinutes = intervalMinutes;
            }
            return this;
        }

        public Builder setSettings(final Payload settings) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            this.settings = settings;
            return this;
        }

        public Builder setUrl(final String url) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!InputChecks.matches(url,
                    StringDecoder.decode(""))) {
                this.url = "";
            } else {
                this.url = url;
            }
            return this;
        }

        public Builder setAppKey(final String appKey) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(appKey) || appKey.length() > 200) {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                this.appKey = "";
            } else {
                this.appKey = appKey;
            }
            return this;
        }

        public Builder setUserId(final String userId) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(userId) || userId.length() > 128) {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                this.userId = "";
            } else {
                this.userId = userId;
            }
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }

    public Payload settings;
    public ReportParams params;

    public ReportConfig(final Builder builder) {
        this.settings = builder.settings;
        params = new ReportParams();
        params.setUrl(builder.url);
        params.setAppKey(builder.appKey);
        params.setUserId(builder.userId);
        params.setIntervalMinutes(builder.intervalMinutes);
    }


    public Payload getSettings() {
        return settings;
    }

    public ReportParams getParams() {
        return params;
    }
}
