// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the download id of a URL and save path.
package sdk.download.core.engine.impl.downloader;

public class DownloadIdMapper {
    public int mapId(String url, String savePath) {
        return (String.valueOf(url) + "|" + String.valueOf(savePath)).hashCode();
    }
}
