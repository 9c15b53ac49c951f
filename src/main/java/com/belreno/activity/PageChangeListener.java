/*
 * Keeps the page indicator images of the chat's paged panel in step with the ViewPager. It builds
 * the grid for pages 1 to 3 when they are selected. The scroll callbacks only print to standard
 * output.
 */
package com.belreno.activity;

import android.support.v4.view.ViewPager;

import com.belreno.mobile.R;

class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ChatActivity activity;

  PageChangeListener(ChatActivity paramChatActivity)
  {
    activity = paramChatActivity;
  }
  
  public void onPageScrollStateChanged(int paramInt)
  {
    System.out.println("页面滚动" + paramInt);
  }
  
  /**
   * Prints the position on every scroll step, so it runs many times during one swipe.
   */
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    System.out.println("换页了" + paramInt1);
  }
  
  /**
   * The chosen indicator gets page_focused and the others page_unfocused, then initEmotionGrid
   * runs with the page number, so selecting page 2 builds grid 2. Page 0 only swaps indicators 0
   * and 1 and builds no grid. Page numbers above 3 change nothing.
   */
  public void onPageSelected(int paramInt)
  {
    switch (paramInt) {
    case 0: 
      activity.page0Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.page1Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      break;
    case 1: 
      activity.page1Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.page0Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.page2Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.page3Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.initEmotionGrid(1);
      break;
    case 2: 
      activity.page2Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.page1Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.page0Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.page3Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.initEmotionGrid(2);
      break;
    case 3: 
      activity.page3Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.page1Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.page0Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.page2Select.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.initEmotionGrid(3);
    }
  }
}
