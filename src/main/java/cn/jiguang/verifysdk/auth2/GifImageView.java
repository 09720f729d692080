package cn.jiguang.verifysdk.auth2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.widget.ImageView;

import java.io.InputStream;

public class GifImageView extends ImageView {

    public Movie movie;
    public Canvas canvas;
    public Bitmap bitmap;
    public boolean playing = true;
    public long start_point = 0;

    public GifImageView(Context context) {
        super(context);
    }

    private void drawMovie(Canvas canvas) {
        if (movie == null) {
            return;
        }
        this.canvas.save();
        long now = SystemClock.uptimeMillis();
        if (start_point == 0) {
            start_point = now;
        }
        int dur = movie.duration();
        int relTime = dur > 0 ? (int) ((now - start_point) % dur) : 0;
        movie.setTime(relTime);
        movie.draw(this.canvas, 0, 0);

        BitmapDrawable bd = new BitmapDrawable(bitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(bd);
        } else {
            //noinspection deprecation
            setBackgroundDrawable(bd);
        }
        this.canvas.restore();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playing) {
            drawMovie(canvas);
        }
    }

    public void setGifImage(int id) {
        InputStream is = this.getResources().openRawResource(id);
        movie = Movie.decodeStream(is);
        int w = movie.width();
        int h = movie.height();
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
    }
}
