// Stand-in for the HMS game-service update flow (the HMS/AppGallery app cannot be had): opens the
// store page of the client package for a result, as the update screen would.
package app.buoy.update.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.appmarket.component.buoycircle.impl.update.ui.UpdateBean;

public class UpdateLauncher {
    public static void launch(Activity activity, int requestCode, UpdateBean bean) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + bean.getClientPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            activity.finish();
        }
    }
}
