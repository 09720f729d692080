// Stand-in for JD Kepler's attach parameters (not served): callers only create it.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
