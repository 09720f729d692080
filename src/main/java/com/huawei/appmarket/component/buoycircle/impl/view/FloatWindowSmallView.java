package com.huawei.appmarket.component.buoycircle.impl.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.appmarket.component.buoycircle.impl.utils.PackageManagerHelper;

import app.core.StringDecoder;
import app.buoy.callback.CallbackRegistry;
import app.buoy.position.BuoyPositionHelper;
import app.buoy.position.ItemInfo;
import app.buoy.bridge.DialogBridge;
import app.buoy.bridge.UpdateBridge;
import app.buoy.log.Logger;
import app.buoy.window.BuoyManager;
import app.buoy.window.BuoyNoticeWindow;
import vendor.buoy.component.circle.sdk.impl.manager.BuoyVisibility;
import app.buoy.window.FreeFallDetector;
import vendor.buoy.component.circle.sdk.impl.task.TaskManager;
import app.prefs.FloatSettings;
import app.util.DisplayUtils;
import app.util.ResourceUtils;
import app.ui.dialog.AppDialogHelper;
import app.ui.dialog.FloatLayoutParams;

public class FloatWindowSmallView extends LinearLayout {
   public static final String TAG = StringDecoder.decode("");
   public static final int EDGE_SLOP_DP = 24;
   public static final int HIDE_DELAY_MS = 2000;
   public static final int ICON_SIZE_DP = 48;
   public static final int BAR_HEIGHT_DP = 36;
   public static final int BADGE_MARGIN_SMALL = 6;
   public static final int BADGE_OFFSET = 30;
   public static final int BADGE_MARGIN_LARGE = 6;
   public static final int NO_MARGIN = 0;
   public static final int ICON_ALPHA = 153;
   public float rawX;
   public float rawY;
   public int screenWidth;
   public int screenHeight;
   public WindowManager.LayoutParams layoutParams;
   public View targetView = null;
   public ImageView normalIcon = null;
   public ImageView dockedIcon = null;
   public Context context = null;
   public FloatWindowBadge badge;
   public float downX;
   public float downY;
   public float downRawX;
   public float downRawY;
   public boolean dragging = false;
   public Handler handler = null;
   public Runnable hideRunnable = null;
   public boolean expanded = true;
   public int orientation;
   public int edge;
   public int statusBarHeight;
   public WindowManager windowManager;
   public AppInfo appInfo;
   public boolean inDismissArea = false;
   public FreeFallDetector.FreeFallListener buoyListener = new FreeFallDetector.FreeFallListener() {
      public void onFreeFall() {
         CallbackRegistry.getInstance()
            .onBuoyRestored(FloatWindowSmallView.this.context, FloatWindowSmallView.this.appInfo);
         if (BuoyVisibility.getInstance().isHidden(FloatWindowSmallView.this.context, FloatWindowSmallView.this.appInfo)) {
            BuoyVisibility.getInstance().clearHidden(FloatWindowSmallView.this.context, FloatWindowSmallView.this.appInfo);
            FloatWindowSmallView.this.refreshVisibility();
            FloatWindowSmallView.this.moveWindowTo(
               BuoyManager.getInstance().getX(), BuoyManager.getInstance().getY());
         }

         FreeFallDetector.getInstance().stopListening();
      }
   };

   public FloatWindowSmallView(Context context, AppInfo info) {
      super(context);
      Logger.verbose(TAG, StringDecoder.decode(""));
      this.windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
      LayoutInflater.from(context)
         .inflate(
            ResourceUtils.getLayoutId(StringDecoder.decode("")), this
         );
      this.targetView = this.findViewById(
         ResourceUtils.getIdResId(StringDecoder.decode(""))
      );
      this.setCenterXY(context);
      this.context = context;
      this.normalIcon = (ImageView)this.findViewById(
         ResourceUtils.getIdResId(StringDecoder.decode(""))
      );
      this.dockedIcon = (ImageView)this.findViewById(
         ResourceUtils.getIdResId(StringDecoder.decode(""))
      );
      this.normalIcon.setImageAlpha(153);
      this.badge = new FloatWindowBadge(context);
      FloatLayoutParams badgeParams = new FloatLayoutParams();
      badgeParams.update(BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL, NO_MARGIN, NO_MARGIN, NO_MARGIN, NO_MARGIN);
      this.badge.initLayoutParams(badgeParams);
      this.badge.setTargetView(this.targetView);
      this.orientation = context.getResources().getConfiguration().orientation;
      this.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
      this.appInfo = info;
      Logger.verbose(TAG, StringDecoder.decode(""));
   }

   private boolean hasMovedBeyondSlop() {
      float slop = DisplayUtils.dpToPx(this.context, EDGE_SLOP_DP);
      return !(Math.abs(this.downRawX - this.rawX) <= slop) || !(Math.abs(this.downRawY - this.rawY) <= slop);
   }

   private void positionByEdge() {
      float space = DisplayUtils.dpToPx(this.context, EDGE_SLOP_DP);
      FloatLayoutParams badgeParams = new FloatLayoutParams();
      Logger.verbose(TAG, StringDecoder.decode("") + this.edge + StringDecoder.decode("") + space);
      switch (this.edge) {
         case Edge.LEFT:
            this.targetView.setX(-1.0f * space);
            badgeParams.update(BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL, BADGE_OFFSET, BADGE_OFFSET, BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL);
            this.badge.setBadgeLayoutParams(badgeParams);
            break;
         case Edge.TOP:
            this.targetView.setY(-1.0f * space);
            badgeParams.update(BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL, BADGE_MARGIN_LARGE, BADGE_MARGIN_LARGE, BADGE_OFFSET, BADGE_OFFSET);
            this.badge.setBadgeLayoutParams(badgeParams);
            break;
         case Edge.RIGHT:
            this.targetView.setX(space);
            badgeParams.update(BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL, BADGE_OFFSET, BADGE_OFFSET, BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL);
            this.badge.setBadgeLayoutParams(badgeParams);
            break;
         case Edge.BOTTOM:
            this.targetView.setY(space);
            badgeParams.update(BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL, BADGE_MARGIN_LARGE, BADGE_MARGIN_LARGE, BADGE_OFFSET, BADGE_OFFSET);
            this.badge.setBadgeLayoutParams(badgeParams);
      }

   }

   private boolean isDockAllowed() {
      if (this.context == null) {
         return false;
      } else {
         String packageName = "";
         if (this.appInfo != null) {
            packageName = this.appInfo.getPackageName();
         }

         if (!BuoyPositionHelper.getInstance().isAllowedPackage(this.context, packageName)) {
            return false;
         } else {
            int currentOrientation = this.context.getResources().getConfiguration().orientation;
            if (currentOrientation == 2 && (this.layoutParams.x == 0 || this.layoutParams.x == this.screenWidth)) {
               return true;
            } else {
               return currentOrientation == 1 && (this.layoutParams.y == 0 || this.layoutParams.y == this.screenHeight);
            }
         }
      }
   }

   private void updateWindowLayout() {
      try {
         this.windowManager.updateViewLayout(this, this.layoutParams);
      } catch (Exception ex) {
         Logger.error(TAG, StringDecoder.decode("") + ex);
      }

   }

   public void applyLayoutParams(WindowManager.LayoutParams params) {
      if (params != null) {
         this.setParams(params);
         this.snapToNearestEdge(params.x, params.y, 0.0f, 0.0f);
         int x = BuoyManager.getInstance().getX();
         int y = BuoyManager.getInstance().getY();
         params.x = x;
         params.y = y;
         if (BuoyPositionHelper.getInstance().hasObstacle(this.context) && this.isDockAllowed()) {
            this.avoidObstacle();
         }

         this.normalIcon.setVisibility(View.VISIBLE);
         this.dockedIcon.setVisibility(View.GONE);
         this.expanded = true;
         this.positionByEdge();
         this.setBadgeVisible(false);
         BuoyManager.getInstance().save(this.context);
      }
   }

   private void updateLayoutPosition() {
      if (this.layoutParams != null) {
         this.layoutParams.x = (int)(this.rawX - this.downX);
         this.layoutParams.y = (int)(this.rawY - this.downY);
         this.updateWindowLayout();
      }
   }

   private void setCenterXY(Context context) {
      this.screenHeight = DisplayUtils.getScreenHeight(context);
      this.screenWidth = DisplayUtils.getRealScreenWidth(context);
   }

   private boolean setDocked(boolean docked) {
      boolean oldExpanded = this.expanded;
      if (docked) {
         this.animateRotate(this.dockedIcon, new FloatWindowSmallView.AnimationEndCallback() {
            public void onEnd() {
               FloatWindowSmallView.this.showIcon();
            }
         });
      } else {
         this.normalIcon.setVisibility(View.GONE);
         this.dockedIcon.setVisibility(View.VISIBLE);
         FloatLayoutParams badgeParams = new FloatLayoutParams();
         badgeParams.update(BADGE_MARGIN_SMALL, BADGE_MARGIN_SMALL, NO_MARGIN, NO_MARGIN, NO_MARGIN, NO_MARGIN);
         this.badge.setBadgeLayoutParams(badgeParams);
         this.expanded = false;
         this.targetView.setX((float) NO_MARGIN);
         this.targetView.setY((float) NO_MARGIN);
      }

      return oldExpanded == this.expanded;
   }

   private void setParams(WindowManager.LayoutParams params) {
      this.layoutParams = params;
      this.updateTopBarHeight();
   }

   private void updateTopBarHeight() {
      if (BuoyPositionHelper.getInstance().isFullScreenContext(this.context)) {
         if (!(this.context instanceof Activity)) {
            this.statusBarHeight = !DisplayUtils.isFullscreen(this.layoutParams) ? this.statusBarHeight : NO_MARGIN;
         } else if (!BuoyPositionHelper.getInstance().isActivityFullScreen((Activity)this.context)) {
            this.statusBarHeight = BuoyPositionHelper.getInstance().getTopBarOffset(this.context);
         }
      } else {
         this.statusBarHeight = !DisplayUtils.isFullscreen(this.layoutParams) ? this.statusBarHeight : NO_MARGIN;
      }

   }

   private void showIcon() {
      this.normalIcon.setVisibility(View.VISIBLE);
      this.dockedIcon.setVisibility(View.GONE);
      this.expanded = true;
      this.positionByEdge();
   }

   private void updateBadgeGravity() {
      switch (this.edge) {
         case Edge.LEFT:
         case Edge.BOTTOM:
            this.badge.setBadgeGravity(53);
            break;
         case Edge.TOP:
            this.badge.setBadgeGravity(85);
            break;
         case Edge.RIGHT:
            this.badge.setBadgeGravity(51);
            break;
         default:
            break;
      }

   }

   public int getTopBarHeight() {
      return this.statusBarHeight;
   }

   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.updateTopBarHeight();
      if (this.orientation != newConfig.orientation) {
         this.orientation = newConfig.orientation;
         this.setCenterXY(this.context);
         this.showIcon();
         final Handler handler = new Handler();
         handler.postDelayed(new Runnable() {
            public void run() {
               FloatWindowSmallView.this.moveWindowTo(
                  BuoyManager.getInstance().getX(), BuoyManager.getInstance().getY());
            }
         }, 200L);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (this.getContext() == null) {
         return true;
      } else {
         switch (event.getAction()) {
            case 0:
               this.downX = event.getX();
               this.downY = event.getY();
               this.downRawX = event.getRawX();
               this.downRawY = event.getRawY() - this.statusBarHeight;
               this.rawX = event.getRawX();
               this.rawY = event.getRawY() - this.statusBarHeight;
               this.dragging = false;
               this.cancelHideTimer();
               break;
            case 1:
               float upRawX = event.getRawX();
               float upRawY = event.getRawY();
               if (this.dragging) {
                  this.finishTouch(event, upRawX, upRawY);
               } else {
                  this.moveWindowTo(BuoyManager.getInstance().getX(), BuoyManager.getInstance().getY());
                  this.scheduleAutoHide();
                  this.launchApp(event);
               }

               this.dragging = false;
               break;
            case 2:
               this.rawX = event.getRawX();
               this.rawY = event.getRawY() - this.statusBarHeight;
               this.updateLayoutPosition();
               if (!this.dragging && this.hasMovedBeyondSlop()) {
                  this.dragging = true;
                  this.cancelHideTimer();
                  this.setDocked(false);
                  BuoyNoticeWindow.getInstance().showNotice();
               }

               if (this.dragging) {
                  if (BuoyNoticeWindow.getInstance().isTouchInNotice(this.layoutParams.x, this.layoutParams.y)) {
                     BuoyNoticeWindow.getInstance().setBackgroundVisible(true);
                     this.inDismissArea = true;
                  } else {
                     BuoyNoticeWindow.getInstance().setBackgroundVisible(false);
                     this.inDismissArea = false;
                  }
               }
         }

         return true;
      }
   }

   private void launchApp(MotionEvent event) {
      if (PackageManagerHelper.isLaunchBlocked(this.context, this.appInfo.getPackageName())) {
         Logger.warn(TAG, StringDecoder.decode(""));
      } else {
         CallbackRegistry.getInstance().onBuoyClick(this.context, this.appInfo);
         int orientation = this.context.getResources().getConfiguration().orientation;
         int targetOrientation = 1;
         if (orientation == 2) {
            targetOrientation = 2;
         }

         if (StringDecoder.decode("").equals(TaskManager.getInstance().getCurrentPackage())) {
            BuoyManager.getInstance().launchWith(this.context, targetOrientation);
         } else {
            int versionCode = (new PackageManagerHelper(this.context)).getVersionCode(StringDecoder.decode(""));
            if (versionCode >= 90000000) {
               BuoyManager.getInstance().launchWith(this.context, targetOrientation);
            } else {
               Logger.info(TAG, StringDecoder.decode("") + versionCode + StringDecoder.decode(""));
               this.openDetailPage(this.context);
            }
         }

      }
   }

   private void finishTouch(MotionEvent event, float upRawX, float upRawY) {
      BuoyNoticeWindow.getInstance().hideNotice();
      if (this.inDismissArea) {
         this.setVisibility(View.INVISIBLE);
         if (BuoyNoticeWindow.getInstance().isNetworkAvailable(this.context)) {
            this.launchForContext(this.context);
         } else {
            BuoyVisibility.getInstance().setHidden(this.context, this.appInfo, 2);
            CallbackRegistry.getInstance().onBuoyHidden(this.getContext(), this.appInfo);
         }

         if (FreeFallDetector.getInstance().initSensors(this.getContext())) {
            FreeFallDetector.getInstance().startListening(this.buoyListener);
         }
      } else {
         this.finishDrag(upRawX, upRawY, event.getX(), event.getY());
         this.scheduleAutoHide();
      }

   }

   private void finishDrag(float upRawX, float upRawY, float x, float y) {
      this.snapToNearestEdge(upRawX, upRawY, x, y);
      if (BuoyPositionHelper.getInstance().hasObstacle(this.context) && this.isDockAllowed()) {
         this.avoidObstacle();
      }

      // Store the position relative to the screen size
      FloatSettings settings = FloatSettings.getInstance(this.getContext());
      settings.setSecondValue((float)(this.layoutParams.y + this.statusBarHeight) / (float)this.screenHeight);
      settings.setFirstValue((float)this.layoutParams.x / (float)this.screenWidth);
      this.updateWindowLayout();
   }

   private void launchForContext(Context targetContext) {
      if (targetContext != null) {
         String currentPackage = targetContext.getPackageName();
         if (currentPackage.equals(StringDecoder.decode(""))) {
            this.showAppDialog(targetContext);
         } else {
            this.openSettingsPage(targetContext);
         }

      }
   }

   private void openSettingsPage(Context targetContext) {
      Intent intent = BuoyBridgeActivity.createIntent(targetContext, DialogBridge.class.getName());
      intent.addFlags(268435456);
      intent.putExtra(StringDecoder.decode(""), this.appInfo);
      targetContext.startActivity(intent);
   }

   private void openDetailPage(Context targetContext) {
      if (targetContext != null) {
         Intent intent = BuoyBridgeActivity.createIntent(targetContext, UpdateBridge.class.getName());
         intent.addFlags(268435456);
         if (this.appInfo != null) {
            String appId = this.appInfo.getAppId();
            intent.putExtra(StringDecoder.decode(""), appId);
         }

         targetContext.startActivity(intent);
      }
   }

   private void showAppDialog(Context targetContext) {
      boolean connected = FreeFallDetector.getInstance().initSensors(targetContext);
      Dialog dialog = AppDialogHelper.createConfirmDialog(targetContext, this.appInfo, connected);
      dialog.show();
   }

   private void snapToNearestEdge(float upRawX, float upRawY, float x, float y) {
      float rawX0 = upRawX - x;
      float rawY0 = upRawY - this.statusBarHeight - y;
      float rightD = this.screenWidth - upRawX;
      float bottomD = this.screenHeight - this.statusBarHeight - upRawY;
      Logger.verbose(TAG,
         StringDecoder.decode("") + upRawX + StringDecoder.decode("") + rightD + StringDecoder.decode("") + upRawY + StringDecoder.decode("") + bottomD);
      // Distances to the left, top, right and bottom edges
      float[] arr = new float[4];
      arr[Edge.LEFT] = upRawX;
      arr[Edge.TOP] = upRawY;
      arr[Edge.RIGHT] = rightD;
      arr[Edge.BOTTOM] = bottomD;
      float d = arr[Edge.LEFT];
      this.edge = Edge.LEFT;

      for(int i = 0; i < 4; ++i) {
         if (arr[i] < d) {
            this.edge = i;
            d = arr[i];
         }
      }

      switch (this.edge) {
         case Edge.LEFT:
         default:
            rawX0 = 0.0f;
            break;
         case Edge.TOP:
            rawY0 = 0.0f;
            break;
         case Edge.RIGHT:
            rawX0 = (float)this.screenWidth;
            break;
         case Edge.BOTTOM:
            rawY0 = (float)this.screenHeight;
      }

      this.layoutParams.x = (int)rawX0;
      this.layoutParams.y = (int)rawY0;
      this.updateBadgeGravity();
   }

   public void cancelHideTimer() {
      if (this.handler != null && this.hideRunnable != null) {
         this.handler.removeCallbacks(this.hideRunnable);
      }

   }

   private void scheduleAutoHide() {
      if (this.handler == null) {
         this.handler = new Handler();
      }

      if (this.hideRunnable == null) {
         this.hideRunnable = new Runnable() {
            public void run() {
               if (FloatWindowSmallView.this.normalIcon.getVisibility() == View.GONE) {
                  FloatWindowSmallView.this.setDocked(true);
               }

            }
         };
      }

      this.handler.postDelayed(this.hideRunnable, HIDE_DELAY_MS);
   }

   public void setBadgeVisible(boolean visible) {
      Logger.verbose(TAG, StringDecoder.decode("") + visible);
      if (visible) {
         this.badge.setVisibility(View.VISIBLE);
      } else {
         this.badge.setVisibility(View.GONE);
      }

   }

   private void animateRotate(View view, final AnimationEndCallback callback) {
      if (view == null) {
         return;
      }

      AnimationSet set = new AnimationSet(true);
      RotateAnimation animation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      animation.setDuration(300L);
      animation.setAnimationListener(new EmptyAnimationListener() {
         @Override
         public void onAnimationEnd(Animation endedAnimation) {
            if (callback != null) {
               callback.onEnd();
            }
         }
      });
      set.addAnimation(animation);
      view.startAnimation(set);
   }

   public void refreshVisibility() {
      Logger.info(TAG, StringDecoder.decode("") + BuoyManager.getInstance().isPending());
      if (!BuoyManager.getInstance().isPending() && !BuoyVisibility.getInstance().isHidden(this.context, this.appInfo)) {
         if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
            this.moveWindowTo(BuoyManager.getInstance().getX(), BuoyManager.getInstance().getY());
            this.showIcon();
            this.setBadgeVisible(false);
            BuoyManager.getInstance().save(this.context);
         }
      } else if (this.getVisibility() != View.INVISIBLE) {
         this.setVisibility(View.INVISIBLE);
      }

   }

   // Moves the window out of the way of an obstacle on the screen edge
   public void avoidObstacle() {
      Logger.info(TAG, StringDecoder.decode(""));
      ItemInfo obstacle = BuoyPositionHelper.getInstance().getObstacleInfo(this.context);
      if (obstacle != null && obstacle.getRect() != null) {
         int size = (int) DisplayUtils.dpToPx(this.context, ICON_SIZE_DP);
         if (obstacle.getType() == 2) {
            Rect obsRect = obstacle.getRect();
            int obsCenterY = obsRect.top + (obsRect.bottom - obsRect.top) / 2;
            int winCenterY = this.layoutParams.y + size / 2 + this.statusBarHeight;
            int winTop = this.layoutParams.y + this.statusBarHeight;
            if (winTop + size + this.statusBarHeight >= obsRect.top && winCenterY <= obsCenterY) {
               this.layoutParams.y = obsRect.top - size - this.statusBarHeight;
            } else if (winCenterY >= obsCenterY && winTop <= obsRect.bottom) {
               this.layoutParams.y = obsRect.bottom - this.statusBarHeight;
            }
         } else if (obstacle.getType() == 1) {
            Rect obsRect = obstacle.getRect();
            int obsCenterX = obsRect.left + (obsRect.right - obsRect.left) / 2;
            int winCenterX = this.layoutParams.x + size / 2;
            int winLeft = this.layoutParams.x;
            if (winLeft + size >= obsRect.left && winCenterX <= obsCenterX) {
               this.layoutParams.x = obsRect.left - size;
            } else if (winCenterX >= obsCenterX && winLeft <= obsRect.right) {
               this.layoutParams.x = obsRect.right;
            }
         }

      }
   }

   private void moveWindowTo(int toX, int toY) {
      if (this.layoutParams != null) {
         this.layoutParams.x = toX;
         this.layoutParams.y = toY;
         if (BuoyPositionHelper.getInstance().hasObstacle(this.context) && this.isDockAllowed()) {
            this.avoidObstacle();
         }

         this.updateWindowLayout();
      }
   }

   public void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);
      Logger.info(TAG, StringDecoder.decode("") + visibility);
      if (visibility == View.GONE) {
         Logger.info(TAG, StringDecoder.decode(""));
         BuoyNoticeWindow.getInstance().hideNotice();
         if (BuoyVisibility.getInstance().isHidden(this.context, this.appInfo)) {
            FreeFallDetector.getInstance().stopListening();
         }

         if (BuoyManager.getInstance().isPending()) {
            BuoyManager.getInstance().release(this.context);
         }
      }

   }

   public static class EmptyAnimationListener implements Animation.AnimationListener {
      public EmptyAnimationListener() {
      }

      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }
   }

   public interface AnimationEndCallback {
      void onEnd();
   }

   public interface Edge {
      int LEFT = 0;
      int TOP = 1;
      int RIGHT = 2;
      int BOTTOM = 3;
   }
}
