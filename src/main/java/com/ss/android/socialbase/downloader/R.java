package com.ss.android.socialbase.downloader;

public final class R {
}
