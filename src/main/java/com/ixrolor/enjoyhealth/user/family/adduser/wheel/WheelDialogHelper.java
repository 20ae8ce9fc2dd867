/*
 * Opens a dialog holding one wheel over a list of items and mirrors the chosen item into a text
 * view. Each constructor builds the wheel from an inflated layout, sets its adapter and starting
 * index, writes the starting item to the text view, registers a SelectionChangeListener and shows
 * the dialog, then 100 ms later scrolls the given scroll view to its bottom. The listener and
 * dismiss button reach back into the package-visible fields valueView, items, hintView,
 * selectedText and dialog, and call saveSelection on every scroll end.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.util.Config;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageDialog;

import java.util.List;

/**
 * Shows a dialog with a single wheel whose selection is written to a text view.
 */
public final class WheelDialogHelper {
   public static boolean dialogVisible = false;
   private LayoutInflater inflater;
   private View contentView;
   private WheelView wheel;
   private Context context;
   TextView valueView;
   List items;
   private View anchorView;
   private String preferenceKey;
   private Config config;
   private Integer selectedIndex;
   public MessageDialog dialog;
   TextView hintView = null;
   String selectedText = "";

   /**
    * The hint view must be non-null here, because its visibility is set after the dialog is shown.
    */
   public WheelDialogHelper(Context context, TextView valueView, List items, int selectedIndex, TextView hintView,
                            ScrollView scrollView, String message) {
      this.context = context;
      this.valueView = valueView;
      this.anchorView = valueView;
      this.items = items;
      this.hintView = hintView;
      this.selectedIndex = selectedIndex;
      // The wheel must exist before configureWheel, and selectedIndex must be a valid index into
      // items or bindSelection fails on the list lookup.
      this.wheel = this.createWheelView();
      this.configureWheel();
      this.bindSelection();
      this.showSelectionDialog(message);
      hintView.setVisibility(0);
      (new Handler()).postDelayed(new ScrollDownRunnableAlt(this, scrollView), 100L);
   }

   public WheelDialogHelper(Context context, TextView valueView, List items, int selectedIndex, ScrollView scrollView,
                            String message) {
      this.context = context;
      // The application object must be a Config, or this cast throws.
      this.config = (Config)context.getApplicationContext();
      this.valueView = valueView;
      this.anchorView = valueView;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.wheel = this.createWheelView();
      this.configureWheel();
      this.bindSelection();
      this.showSelectionDialog(message);
      (new Handler()).postDelayed(new ScrollDownRunnable(this, scrollView), 100L);
   }

   private WheelView createWheelView() {
      inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
      contentView = inflater.inflate(2130903069, null);
      // The wheel is taken from the inflated layout and initialized before use; contentView is
      // kept for the dialog.
      this.wheel = (WheelView)contentView.findViewById(2131427474);
      this.wheel.initialize();
      return this.wheel;
   }

   private void showSelectionDialog(String message) {
      DialogBuilder builder = new DialogBuilder(this.context);
      Log.v("MyWheel4::getWheelViewDialog", "selectData=" + this.selectedText);
      // selectedText is still empty here, so the message shows alone; String.valueOf turns a null
      // message into "null".
      builder.setMessage(String.valueOf(message) + this.selectedText);
      builder.setCustomView(this.wheel);
      builder.setPositiveButton("完成", new DismissOnClickListener(this));
      builder.setCustomView(contentView);
      builder.setShowCustomTitle(Boolean.valueOf(false));
      this.dialog = builder.create();
      this.dialog.show();
   }

   private void configureWheel() {
      this.wheel.setAdapter(new ListWheelAdapter(this.items));
      this.wheel.setCurrentItem(this.selectedIndex.intValue());
   }

   private void bindSelection() {
      this.valueView.setText((CharSequence)this.items.get(this.selectedIndex.intValue()));
      this.wheel.addScrollingListener(new SelectionChangeListener(this));
   }

   /**
    * Stores the index in the "user_setting" preferences under preferenceKey; commit writes
    * synchronously on the calling thread.
    */
   public final void saveSelection(int index) {
      this.context.getSharedPreferences("user_setting", 0).edit().putInt(this.preferenceKey, index).commit();
   }

}
