/*
 * Binds the member list to rows of item_family_member, each showing name, gender label, computed
 * age, record count, an avatar and a checkbox or trash icon. Avatars come from ThumbnailCache in a
 * list parallel to items by index; a missing one makes getView request a reload, which swaps the
 * list and redraws all rows. The checkbox icon follows FamilyMainActivity's static choose-mode
 * flags and the stored family id, and the row highlight follows the static selectedPosition.
 */
package com.ixrolor.enjoyhealth.user.family.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.family.FamilyMainActivity;
import com.ixrolor.enjoyhealth.user.util.AgeUtil;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

public final class FamilyMemberAdapter extends BaseAdapter
{
  /**
   * Static, so every adapter instance shares it; getView matches it against a member's family id,
   * not a row index.
   */
  public static int selectedPosition = -1;
  /**
   * Drawables by row position; the list may be shorter than items, which getView checks before
   * reading.
   */
  public List avatars = null;
  private String[] labels;
  private List items;
  private Activity activity;
  private Context context;
  private LayoutInflater inflater;
  /**
   * Set true by the constructor; when false, getView hides the checkbox.
   */
  private boolean showCheckbox;
  private boolean showAvatar;
  private String ageSuffix;
  private String unitText;
  private String femaleLabel;
  private String maleLabel;
  
  public FamilyMemberAdapter(Activity activity, List items, boolean showAvatar)
  {
	  this.items = items;
	  this.activity = ((Activity)activity);
	  this.showCheckbox = true;
	  this.showAvatar = showAvatar;
	  this.context = ((Activity)activity).getApplicationContext();
	  this.labels = new String[] { this.context.getResources().getString(R.string.text_sex_male), this.context.getResources().getString(R.string.text_sex_female), this.context.getResources().getString(R.string.text_sex_none) };
	  this.inflater = LayoutInflater.from(this.context);
	  this.ageSuffix = this.context.getResources().getString(R.string.text_age_unit);
	  this.maleLabel = this.context.getResources().getString(R.string.text_gender_male);
	  this.femaleLabel = this.context.getResources().getString(R.string.text_gender_female);
	  this.avatars = ThumbnailCache.loadThumbnails(this.context, items);
  }
  
  /**
   * Returns the first row whose sort key, upper-cased, starts with the given letter, or -1. The
   * letter must be upper case to match, and an empty sort key throws at charAt(0). Example: keys
   * "li" and "Ma" with 'M' give 1.
   */
  public final int findPositionByInitial(char initialLetter)
  {
    for (int i = 0; i < getCount(); i++) {
      if (((BodyStandard)this.items.get(i)).getSortKey().toUpperCase().charAt(0) == initialLetter) {
        return i;
      }
    }
    return -1;
  }
  
  /**
   * Replaces the whole avatar list with the result for the given position and redraws every row.
   */
  public final void reloadAvatars(Context context, int position)
  {
    this.avatars = ThumbnailCache.loadThumbnail(context, this.items, position);
    notifyDataSetChanged();
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  @SuppressLint({"NewApi"})
  public final View getView(int position, View view, ViewGroup viewGroup)
  {
	  String gender;
	  ViewHolder viewHolder;
	  // A new row inflates the layout and keeps its views in a ViewHolder tag; a recycled row
	  // reuses that holder, so every view below must be set on both paths.
	  if (view == null) {
		  viewHolder = new ViewHolder(this);
		  view = this.inflater.inflate(R.layout.item_family_member, null);
		  viewHolder.container = ((LinearLayout)view.findViewById(R.id.container_item_family));
		  viewHolder.avatar = ((ImageView)view.findViewById(R.id.image_member_avatar));
		  viewHolder.nameView = ((TextView)view.findViewById(R.id.text_member_name));
		  viewHolder.sexView = ((TextView)view.findViewById(R.id.text_member_sex));
		  viewHolder.ageView = ((TextView)view.findViewById(R.id.text_member_age));
		  viewHolder.countView = ((TextView)view.findViewById(R.id.text_record_count));
		  viewHolder.checkBox = ((ImageView)view.findViewById(R.id.check_member));
		  viewHolder.divider = ((TextView)view.findViewById(R.id.divider_member));
		  viewHolder.checkBox.setTag(Integer.valueOf(position));
		  view.setTag(viewHolder);
	  } 
	  else {
		  viewHolder = (ViewHolder)view.getTag();
	  }
	  BodyStandard member = (BodyStandard)this.items.get(position);
	  // The last row hides its divider; other rows show it again, because a recycled view may have
	  // hidden it.
	  if (position == this.items.size() - 1) {
		  viewHolder.divider.setVisibility(View.GONE);
	  }
	  else {
		  viewHolder.divider.setVisibility(View.VISIBLE);
	  }
	  // When the avatar is not loaded yet, the default image shows now and reloadAvatars sets off
	  // another pass through getView.
	  if (this.avatars.size() > position && this.avatars.get(position) != null) {
		  viewHolder.avatar.setImageDrawable((Drawable)this.avatars.get(position));
	  } 
	  else {
		  reloadAvatars(this.context, position);
		  viewHolder.avatar.setImageResource(R.drawable.default_avata);
	  }
	  // Gender 1 shows male. Every other value shows female.
	  if (member.getGender() == 1) {
		  gender = this.maleLabel;
	  }
	  else {
		  gender = this.femaleLabel;
	  }
	  // Age is hidden for an empty birthday or the text "null"; otherwise AgeUtil.calculateAge
	  // gives the years shown before the age suffix.
	  if (member.getBirthday().toString().length() == 0 || member.getBirthday().toString().equals("null")) {
		  viewHolder.ageView.setVisibility(View.GONE);
	  } 
	  else {
		  int age = AgeUtil.calculateAge(member.getBirthday());
		  viewHolder.ageView.setVisibility(View.VISIBLE);
		  viewHolder.ageView.setText(new StringBuilder(String.valueOf(age)).append(this.ageSuffix).toString());
	  }
	  // A count of 0 or less hides the field; a count of 3 shows 3 followed by the text_item
	  // string.
	  if (member.getRecordCount() > 0) {
		  viewHolder.countView.setVisibility(View.VISIBLE);
		  unitText = this.context.getResources().getString(R.string.text_item);
		  viewHolder.countView.setText(new StringBuilder(String.valueOf(member.getRecordCount())).append(this.unitText).toString());
	  } 
	  else {
		  viewHolder.countView.setVisibility(View.GONE);
	  }
	  viewHolder.nameView.setText(member.getName());
	  viewHolder.sexView.setText(gender);
	  if (!this.showCheckbox) {
		  viewHolder.checkBox.setVisibility(View.GONE);
	  }
	  ((Integer)viewHolder.checkBox.getTag()).intValue();
	  
	  // In choose mode without long press, the member whose family id equals the one in PrefsStore
	  // gets the pressed checkbox and every other row none; outside that mode every row shows the
	  // trash icon.
	  if (FamilyMainActivity.isChoosingFamily && !FamilyMainActivity.longPressAllowed)
      {
        if (PrefsStore.getFamilyId(this.context) == member.getFamilyId()) {
          viewHolder.checkBox.setBackgroundResource(R.drawable.checkbox_pressed);
        } else {
          viewHolder.checkBox.setBackgroundDrawable(null);
        }
      }
      else {
        viewHolder.checkBox.setBackgroundResource(R.drawable.trash_icon);
      }
    // Other rows have the highlight cleared, since a recycled view may still carry it.
    if (member.getFamilyId() == selectedPosition) {
      viewHolder.container.setBackgroundResource(R.drawable.long_press_highlight);
    } else {
      viewHolder.container.setBackgroundDrawable(null);
    }
    return view;
  }
  
  public final Object getItem(int position)
  {
    return null;
  }
  
  public final long getItemId(int position)
  {
    return 0L;
  }
}
