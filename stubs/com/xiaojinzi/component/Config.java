// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component;

import android.app.Application;

/** Settings for Component.init: Config.with(app).useRouteRepeatCheckInterceptor(false).build(). */
public class Config {

    private final Application application;
    private final boolean useRouteRepeatCheckInterceptor;
    private final String defaultHost;

    private Config(Builder builder) {
        this.application = builder.application;
        this.useRouteRepeatCheckInterceptor = builder.useRouteRepeatCheckInterceptor;
        this.defaultHost = builder.defaultHost;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return application;
    }

    public boolean isUseRouteRepeatCheckInterceptor() {
        return useRouteRepeatCheckInterceptor;
    }

    /** Null when not set (Component's default host, "app", is kept). */
    public String getDefaultHost() {
        return defaultHost;
    }

    public static class Builder {
        private final Application application;
        private boolean useRouteRepeatCheckInterceptor = true;
        private String defaultHost;

        Builder(Application application) {
            this.application = application;
        }

        /** When on (the default), the same route started twice within a second fails the second time. */
        public Builder useRouteRepeatCheckInterceptor(boolean use) {
            this.useRouteRepeatCheckInterceptor = use;
            return this;
        }

        /** Host of @RouterAnno routes that name none (see also Component.setDefaultHostForPackage). */
        public Builder defaultHost(String host) {
            this.defaultHost = host;
            return this;
        }

        public Config build() {
            if (application == null) {
                throw new NullPointerException("Config.with(application): application is null");
            }
            return new Config(this);
        }
    }
}
