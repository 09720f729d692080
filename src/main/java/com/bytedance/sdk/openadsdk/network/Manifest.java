package com.bytedance.sdk.openadsdk.network;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.network.util.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.core.StringDecoder;

public class Manifest {

    public final StatusLine statusLine;
    public final List<Header> headers;
    public final Segment segment;

    public Manifest(StatusLine statusLine, List<Header> headers, Segment segment) {
        this.statusLine = statusLine;
        this.headers = headers;
        this.segment = segment;
    }

    /**
     * Reads a status line followed by header lines, up to the first empty line.
     */
    public static Manifest parse(InputStream inputStream) throws IOException, ManifestException {
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, IoUtils.CHARSET));

        StatusLine statusLine = null;
        List<Header> headers = new ArrayList<>();

        String line;
        while (!(TextUtils.isEmpty(line = br.readLine()))) {
            line = line.trim();
            if (statusLine == null) {
                statusLine = StatusLine.parse(line);
            } else {
                headers.add(Header.parse(line));
            }
        }

        if (statusLine == null) {
            throw new ManifestException(StringDecoder.decode(""));
        }

        return new Manifest(statusLine, headers, Segment.parse(statusLine, headers));
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + statusLine
                + StringDecoder.decode("")
                + headers
                + StringDecoder.decode("")
                + segment
                + "}";
    }

    /**
     * Builds the query string, dropping trailing list entries while it is longer than 3072 characters.
     * Returns null when only one entry is left and the result is still too long.
     */
    public static String buildUrl(String baseUrl, String extChat, List<String> list) {
        StringBuilder sb = new StringBuilder(512);

        int flag = -1;
        String url;
        do {
            if (flag != -1) {
                if (list.size() == 1) {
                    return null;
                }

                list.remove(list.size()  - 1);
            }

            url = appendUrl(sb, baseUrl, extChat, list);

            flag = 0;
        } while (url.length() > 3 * 1024);

        return url;
    }

    public static String appendUrl(StringBuilder sb, String baseUrl, String prefix, List<String> list) {
        sb.delete(0, sb.length());

        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(Uri.encode(baseUrl));

        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(Uri.encode(prefix));

        for (int i = 0, count = list.size(); i < count; ++i) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(i);
            sb.append(StringDecoder.decode(""));
            sb.append(Uri.encode(list.get(i)));
        }

        return sb.toString();
    }

    public static final class StatusLine {
        public final String method;
        public final String path;
        public final String version;

        public StatusLine(String method, String path, String version) {
            this.method = method;
            this.path = path;
            this.version = version;
        }

        public static StatusLine parse(String line) throws ManifestException {
            int ix0 = line.indexOf(' ');
            if (ix0 == -1) {
                throw new ManifestException(
                        StringDecoder.decode("")
                                + line);
            }

            int ix1 = line.lastIndexOf(' ');
            if (ix1 <= ix0) {
                throw new ManifestException(
                        StringDecoder.decode("")
                                + line);
            }

            String method = line.substring(0, ix0).trim();
            String path = line.substring(ix0 + 1, ix1).trim();
            String version = line.substring(ix1 + 1).trim();

            if (method.length() == 0
                    || path.length() == 0
                    || version.length() == 0) {
                throw new ManifestException(
                        StringDecoder.decode("")
                                + line);
            }

            return new StatusLine(method, path, version);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + method
                    + '\''
                    + StringDecoder.decode("")
                    + path
                    + '\''
                    + StringDecoder.decode("")
                    + version
                    + '\''
                    + "}";
        }
    }

    public static final class Header {
        public final String name;
        public final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public static Header parse(String line) throws ManifestException {
            int ix = line.indexOf(StringDecoder.decode(""));
            if (ix == -1) {
                throw new ManifestException(
                        StringDecoder.decode("") + line);
            }

            String name = line.substring(0, ix).trim();
            String value = line.substring(ix + 1).trim();

            if (name.length() == 0 || value.length() == 0) {
                throw new ManifestException(
                        StringDecoder.decode("") + line);
            }

            return new Header(name, value);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + name
                    + '\''
                    + StringDecoder.decode("")
                    + value
                    + '\''
                    + "}";
        }
    }

    public static final class Segment {
        public final int flag;

        public final String baseUrl;
        public final String pathPrefix;

        public final int rangeStart;
        public final int rangeEnd;

        public final String rangeHeader;

        public final List<String> urls;

        public Segment(int flag,
                       String baseUrl,
                       String pathPrefix,
                       int start,
                       int end,
                       String rangeHeader,
                       List<String> list) {
            this.flag = flag;

            this.baseUrl = baseUrl;
            this.pathPrefix = pathPrefix;

            this.rangeStart = start;
            this.rangeEnd = end;
            this.rangeHeader = rangeHeader;

            this.urls = list;
        }

        public static Segment parse(StatusLine statusLine, List<Header> headers) throws ManifestException {
            int ix = statusLine.path.indexOf(StringDecoder.decode(""));
            if (ix == -1) {
                throw new ManifestException(StringDecoder.decode("")
                        + statusLine.path);
            }

            ArrayList<String> list = new ArrayList<>();

            String bu = null, pp = null;
            int flag = 0;

            String[] args = statusLine.path.substring(ix + 1).split(StringDecoder.decode(""));
            for (String arg : args) {
                String[] nameValues = arg.split(StringDecoder.decode(""));
                if (nameValues.length != 2) {
                    continue;
                }

                if (StringDecoder.decode("").equals(nameValues[0])) {
                    bu = Uri.decode(nameValues[1]);
                } else if (StringDecoder.decode("")
                        .equals(nameValues[0])) {
                    pp = Uri.decode(nameValues[1]);
                } else if (nameValues[0].startsWith(StringDecoder.decode(""))) {
                    list.add(Uri.decode(nameValues[1]));
                } else if (StringDecoder.decode("")
                        .equals(nameValues[0])) {
                    if (IoUtils.toInt(nameValues[1]) ==
                            1) {
                        flag = 1;
                    }
                }
            }

            if (TextUtils.isEmpty(bu) || TextUtils.isEmpty(pp)) {
                throw new ManifestException(
                        StringDecoder.decode("")
                                + statusLine.path);
            }

            String range = null;
            int start = 0, end = 0;

            if (headers != null) {
                for (Header header : headers) {
                    if (header == null) {
                        continue;
                    }

                    if (StringDecoder.decode("")
                            .equalsIgnoreCase(header.name)) {
                        ix = header.value.indexOf(StringDecoder.decode(""));
                        if (ix == -1) {
                            throw new ManifestException(
                                    StringDecoder.decode("")
                                            + header.value);
                        }

                        String name = header.value.substring(0, ix).trim();
                        if (!StringDecoder.decode("").equalsIgnoreCase(name)) {
                            throw new ManifestException(
                                    StringDecoder.decode("")
                                            + header.value);
                        }

                        String r = header.value.substring(ix + 1);
                        if (r.contains(StringDecoder.decode(""))) {
                            throw new ManifestException(
                                    StringDecoder.decode("")
                                            + header.value);
                        }

                        ix = r.indexOf(StringDecoder.decode(""));
                        if (ix == -1) {
                            throw new ManifestException(
                                    StringDecoder.decode("")
                                            + header.value);
                        }

                        String s = r.substring(0, ix).trim();
                        String e = r.substring(ix + 1).trim();

                        try {
                            if (s.length() > 0) {
                                start = Integer.parseInt(s);
                            }

                            if (e.length() > 0) {
                                end = Integer.parseInt(e);
                                if (start > end) {
                                    throw new ManifestException(
                                            StringDecoder.decode("")
                                                    + header.value);
                                }
                            }
                        } catch (NumberFormatException e0) {
                            throw new ManifestException(
                                    StringDecoder.decode("")
                                            + header.value);
                        }

                        range = header.value;
                    }
                }
            }

            if (list.isEmpty()) {
                throw new ManifestException(
                        StringDecoder.decode("") + statusLine.path);
            }

            return new Segment(flag, bu, pp, start, end, range, list);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + flag
                    + StringDecoder.decode("")
                    + baseUrl
                    + '\''
                    + StringDecoder.decode("")
                    + pathPrefix
                    + '\''
                    + StringDecoder.decode("")
                    + rangeStart
                    + StringDecoder.decode("")
                    + rangeEnd
                    + StringDecoder.decode("")
                    + urls
                    + "}";
        }
    }

    public static final class ManifestException extends Exception {
        public ManifestException(String message) {
            super(message);
        }
    }
}
