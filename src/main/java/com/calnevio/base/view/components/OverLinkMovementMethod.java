/*
 * Extends LinkMovementMethod so that moves are swallowed while allowMove is false, and the normal
 * link handling gets only the other touch actions. Callers share one lazily created instance.
 */
package com.calnevio.base.view.components;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

  /**
    * 是否允许move
    */
 public static boolean allowMove = false;

 private static OverLinkMovementMethod instance;
 private static Object noCopySpan = new NoCopySpan.Concrete();

 public static MovementMethod getInstance() {
   if(instance == null)
     instance = new OverLinkMovementMethod();

   return instance;
 }

 @Override
 public boolean onTouchEvent(TextView widget,
     Spannable buffer, MotionEvent event) {
   int action = event.getAction();

   if (action == MotionEvent.ACTION_MOVE) {

     if (!allowMove) {
       // Returning true reports the move as handled, so the parent class sees no move while this
       // flag is false.
       return true;
     }
   }

   return super.onTouchEvent(widget, buffer, event);
  }

}
