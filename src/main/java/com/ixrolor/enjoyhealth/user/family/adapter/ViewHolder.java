/*
 * Holds one row's child views so FamilyMemberAdapter.getView can fetch them from the row's tag
 * rather than calling findViewById on every redraw.
 */
package com.ixrolor.enjoyhealth.user.family.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder
{
  LinearLayout container;
  ImageView avatar;
  ImageView checkBox;
  TextView nameView;
  TextView sexView;
  TextView ageView;
  TextView countView;
  TextView divider;
  final FamilyMemberAdapter adapter;
  
  ViewHolder(FamilyMemberAdapter familyMemberAdapter) {
      super();
      this.adapter = familyMemberAdapter;
  }
}
