// Stand-in for the Pangle ad SDK's creative template (SDK core, not served): one entry per creative
// element (id, kind, mode, value).
package com.bytedance.sdk.openadsdk.core.creative;

public class CreativeTemplate {
    public static class CreativeEntry {
        public int id;
        public int kind;
        public int mode;
        public String value;
    }
}
