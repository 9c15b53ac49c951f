package com.belreno.activity;

import android.support.v4.view.ViewPager;

import com.belreno.mobile.R;

/**
 * Keeps the four page dots in step with the pager and tells the activity which page is selected.
 */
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
    // Only prints the new scroll state, with no other effect.
    System.out.println("页面滚动" + paramInt);
  }
  
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    // Called again and again while a page moves. It only prints the position.
    System.out.println("换页了" + paramInt1);
  }
  
  public void onPageSelected(int paramInt)
  {
    // Each case shows one dot as focused and the others as unfocused. Pages above 3 change
    // nothing.
    switch (paramInt) {
    case 0: 
      activity.dotFirst.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.dotSecond.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      break;
    case 1: 
      activity.dotSecond.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.dotFirst.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.dotThird.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.dotFourth.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      // Pages 1 to 3 also tell the activity the new page index.
      activity.selectPage(1);
      break;
    case 2: 
      activity.dotThird.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.dotSecond.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.dotFirst.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.dotFourth.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.selectPage(2);
      break;
    case 3: 
      activity.dotFourth.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_focused));
      activity.dotSecond.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.dotFirst.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.dotThird.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_unfocused));
      activity.selectPage(3);
    }
  }
}
