package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.core.StringDecoder;

public class GifImageView extends ImageView {
   public long startTime = 0L;
   public Movie movie;
   public int resourceId;
   public float scale;

   public GifImageView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.readAttributes(attributeSet);
   }

   private void readAttributes(AttributeSet set) {
      this.setLayerType(LAYER_TYPE_SOFTWARE, null);
      this.resourceId = set.getAttributeResourceValue(
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         0
      );
      this.movie = Movie.decodeStream(this.getResources().openRawResource(this.resourceId));
   }

   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (this.movie != null) {
         int movieWidth = this.movie.width();
         int movieHeight = this.movie.height();
         int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
         this.scale = 1.0f / ((float)movieWidth / (float)maxWidth);
         int scaledHeight = (int)((float)movieHeight * this.scale);
         this.setMeasuredDimension(maxWidth, scaledHeight);
      } else {
         this.setMeasuredDimension(this.getSuggestedMinimumWidth(), this.getSuggestedMinimumHeight());
      }

   }

   public void onDraw(Canvas canvas) {
      this.drawFrame(canvas);
   }

   public GifImageView(Context context, AttributeSet attributeSet, int i) {
      super(context, attributeSet, i);
      this.readAttributes(attributeSet);
   }

   private void drawFrame(Canvas canvas) {
      long currentTime = SystemClock.uptimeMillis();
      if (this.startTime == 0L) {
         this.startTime = currentTime;
      }

      if (this.movie != null) {
         int duration = this.movie.duration();
         // A single-frame image reports no duration
         int relTime = duration > 0 ? (int)((currentTime - this.startTime) % (long)duration) : 0;
         this.movie.setTime(relTime);
         canvas.save(1);
         canvas.scale(this.scale, this.scale);
         this.movie.draw(canvas, 0.0f, 0.0f);
         this.invalidate();
      }

   }
}
