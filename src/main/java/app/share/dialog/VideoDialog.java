/*
 * Shows a dialog whose only content is a VideoView with a media controller. playUrl loads a URL
 * and starts it, and the dismiss listener set in the constructor stops playback however the dialog
 * closes, including a touch outside it.
 */
package app.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * Plays one video URL full-width in a dialog (banner and jump keys, circle posts); the playback
 * stops when the dialog is dismissed.
 */
public class VideoDialog extends Dialog
{
    private final VideoView videoView;

    public VideoDialog(@NonNull Context context)
    {
        super(context);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        setContentView(videoView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setOnDismissListener(dialog -> videoView.stopPlayback());
    }

    public void playUrl(String url)
    {
        // A null or empty URL returns without touching the view, so whatever was loaded before
        // stays loaded and no error is raised.
        if (url == null || url.isEmpty()) {
            return;
        }
        // A later call replaces the current video with the new URI.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
