package com.melvinor.android.utils.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView with a LinearLayoutManager (or GridLayoutManager) that asks its listener for the
 * next page once the last items come into view. After asking it stays "loading" and asks no
 * more until setLoading(false), which the owner calls when a page arrived and more remain. It
 * starts loading, since the owner requests the first page itself.
 */
public class EndlessLinearLayoutRecyclerview extends RecyclerView {

   /**
    * How many items before the end the next page is asked for.
    */
   private static final int VISIBLE_THRESHOLD = 2;

   private onLoadMoreListener onLoadMoreListener;
   private boolean loading = true;

   public EndlessLinearLayoutRecyclerview(Context context) {
      super(context);
   }

   public EndlessLinearLayoutRecyclerview(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public EndlessLinearLayoutRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public void setOnLoadMoreListener(onLoadMoreListener onLoadMoreListener) {
      this.onLoadMoreListener = onLoadMoreListener;
   }

   public void setLoading(boolean loading) {
      this.loading = loading;
   }

   /**
    * Runs on every scroll and after every layout that changes the visible items, so a short list
    * that ends on screen asks for the next page too. An empty list asks for nothing.
    */
   @Override
   public void onScrolled(int dx, int dy) {
      super.onScrolled(dx, dy);
      if (loading || onLoadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
         return;
      }
      LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
      int itemCount = layoutManager.getItemCount();
      if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - VISIBLE_THRESHOLD) {
         loading = true;
         onLoadMoreListener.onLoadMore();
      }
   }

   public interface onLoadMoreListener {
      void onLoadMore();
   }
}
