package app.report3;

import android.content.Context;

import app.log.Logger;
import app.tracker.ConfigCache;
import app.tracker.ConfigManager;
import app.tracker.Payload;
import app.tracker.Payload.BatchBuffer;
import app.tracker.ReportManager;
import app.tracker.ReportOptions;
import app.tracker.TrackerSession;
import app.core.StringDecoder;

public class ReportBuilder {

    public static class Config2 {

        public BatchBuffer level0;
        public BatchBuffer level1;
        public BatchBuffer level2;
        public BatchBuffer level3;
        public ReportOptions config;
        public Context context;
        public String channel;

        public Config2(Context context){
            if (null != context) this.context = context.getApplicationContext();
            level1 = new BatchBuffer();
            level0 = new BatchBuffer();
            level3 = new BatchBuffer();
            level2 = new BatchBuffer();
        }
        public Config2 setTag(String value){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setTag(value);
            level1.setTag(value);
            level3.setTag(value);
            level2.setTag(value);
            return this;
        }

        public Config2 setPrefix(String value){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setPrefix(value);
            level1.setPrefix(value);
            level3.setPrefix(value);
            level2.setPrefix(value);
            return this;
        }

        public Config2 setRetention(int days){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setRetention(days);
            level1.setRetention(days);
            level3.setRetention(days);
            level2.setRetention(days);
            return this;
        }

        public Config2 setConfig(ReportOptions config){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            this.config = config;
            return this;
        }

        public Config2 setChannel(String channel2){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            this.channel = channel2;
            return this;
        }

        public Config2 setLevel(int level){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setLevel(level);
            level1.setLevel(level);
            level3.setLevel(level);
            level2.setLevel(level);
            return this;
        }

        public Config2 addLevelValue(int level, String value){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + level);
            // 只接受等级0、1、3，其余只打印警告
            switch (level){
                case 0:
                    level0.addValue(value);
                    break;
                case 1:
                    level1.addValue(value);
                    break;
                case 3:
                    level3.addValue(value);
                    break;
                default:
                    Logger.warn(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    break;
            }
            return this;
        }

        public Config2 setEndpoint(String endpoint){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setEndpoint(endpoint);
            level1.setEndpoint(endpoint);
            level3.setEndpoint(endpoint);
            level2.setEndpoint(endpoint);
            return this;
        }

        @Deprecated
        public Config2 setCompressed(boolean compressed){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setCompressed(compressed);
            level1.setCompressed(compressed);
            level3.setCompressed(compressed);
            level2.setCompressed(compressed);
            return this;
        }
        @Deprecated
        public Config2 setAsync(boolean async){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level1.setAsync(async);
            level0.setAsync(async);
            level3.setAsync(async);
            level2.setAsync(async);
            return this;
        }
        @Deprecated
        public Config2 setSilent(boolean enabled){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level1.setSilent(enabled);
            level0.setSilent(enabled);
            level3.setSilent(enabled);
            level2.setSilent(enabled);
            return this;
        }
        @Deprecated
        public Config2 setRotating(boolean enabled){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level1.setRotating(enabled);
            level0.setRotating(enabled);
            level3.setRotating(enabled);
            level2.setRotating(enabled);
            return this;
        }

        public Config2 setTarget(String ip){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setTarget(ip);
            level1.setTarget(ip);
            level3.setTarget(ip);
            level2.setTarget(ip);
            return this;
        }

        public Config2 setUploadEnabled(boolean enabled){
            Logger.verbose(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setUploadEnabled(enabled);
            level1.setUploadEnabled(enabled);
            level3.setUploadEnabled(enabled);
            level2.setUploadEnabled(enabled);
            return this;
        }

        public Config2 setVerbose(boolean enabled){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level1.setVerbose(enabled);
            level0.setVerbose(enabled);
            level3.setVerbose(enabled);
            level2.setVerbose(enabled);
            return this;
        }

        public Config2 setPersistent(boolean enabled){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setPersistent(enabled);
            return this;
        }

        public Config2 setSuffix(String suffix){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            level0.setSuffix(suffix);
            level1.setSuffix(suffix);
            level3.setSuffix(suffix);
            level2.setSuffix(suffix);
            return this;
        }

        public void send(){
            if (null == context) {
                Logger.error(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            }
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            // 生成各等级的Payload
            Payload level1Payload = level1.build();
            Payload level0Payload = level0.build();
            Payload level3Payload = level3.build();
            Payload level2Payload = level2.build();
            TrackerSession session = new TrackerSession(StringDecoder.decode(""));
            session.restorePayload(level0Payload);
            session.setPayload(level1Payload);
            session.updatePayload(level3Payload);
            session.setBackup(level2Payload);

            ConfigCache.getInstance().init(context);
            ConfigManager.getInstance().init(context);
            // 更新session
            ConfigCache.getInstance().putSession(StringDecoder.decode(""), session);
            // 更新channel
            ReportManager.setChannel(channel);
            ConfigCache.getInstance().applyOptions(context, config);
        }

        public void update(boolean clear){
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            // 生成各等级的Payload
            Payload level1Payload = level1.build();
            Payload level0Payload = level0.build();
            Payload level3Payload = level3.build();
            Payload level2Payload = level2.build();
            TrackerSession session = ConfigCache.getInstance().getSession(StringDecoder.decode(""));
            if (null == session) {
                Logger.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            }

            session.submit(1, level1Payload);
            session.submit(0, level0Payload);
            session.submit(3, level3Payload);
            session.submit(2, level2Payload);

            if (clear) ConfigCache.getInstance().clearSession(StringDecoder.decode(""));
            // 更新config
            ConfigCache.getInstance().updateOptions(config, clear);
            // 更新channel
            ReportManager.setChannel(channel);
        }
    }
}
