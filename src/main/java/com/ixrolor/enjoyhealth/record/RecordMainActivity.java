/*
 * Shows the selected family member's profile, plus their latest weight, BMI and body-fat values,
 * each with a chart of up to 14 recent records. onResume drives the screen. It reads the login
 * state, starts a server sync when online and reloads the family list. It then runs readAnimExtra
 * to choose currentMember, initViews to bind views and listeners, and initData to fill the profile
 * and call refreshCharts. The package-private fields are shared with the listener, handler and
 * service-connection classes that receive this activity. finish is overridden as a double-press
 * exit that also stops the Bluetooth service.
 */
package com.ixrolor.enjoyhealth.record;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.record.dao.BodyRecordDao;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.record.constant.RecordScreen;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.garberia.util.net.NetworkChecker;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.UmengEventLogger;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeService;
import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.calculate.ReferenceRangeCalculator;
import com.garberia.util.dialog.LoadingManager;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.date.RecordTimeUtil;
import com.garberia.util.tools.ValueConverter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class RecordMainActivity
  extends MyActivity
{
  public static RecordScreen pageState = RecordScreen.FirstMainActivity;
  private LinearLayout weightCard;
  private LinearLayout bodyIndexCard;
  private LinearLayout multiScaleCard;
  private View weightRow;
  private View bodyIndexRow;
  private View bodyFatRow;
  private TextView weightValue;
  private TextView weightUnit;
  private TextView weightStatus;
  private TextView bodyIndexValue;
  private TextView bodyIndexUnit;
  private TextView bodyIndexStatus;
  private TextView bodyFatValue;
  private TextView bodyFatUnit;
  private TextView bodyFatStatus;
  private LinearLayout weightChart;
  private LinearLayout bodyIndexChart;
  private LinearLayout bodyFatChart;
  private LinearLayout profileCard;
  private LinearLayout addMemberCard;
  ImageView avatarImage;
  private TextView nameText;
  private TextView genderText;
  private TextView heightText;
  private TextView ageText;
  private Button actionButton;
  private TextView hintText;
  private View noMemberView;
  private View memberCardView;
  private String heightUnit;
  private String ageUnit;
  private String femaleLabel;
  private String maleLabel;
  List families;
  private ImageButton leftButton;
  private ImageButton rightButton;
  Handler messageHandler;
  UmengEventLogger eventTracker;
  ProgressBar progressBar;
  /**
   * Re-read from preferences on each onResume; readAnimExtra and initData branch on it.
   */
  boolean loggedIn = false;
  /**
   * Chosen in readAnimExtra; stays null while logged out or when no member exists.
   */
  BodyStandard currentMember;
  BodyInfo latestRecord;
  BodyCalcData currentBodyRecord;
  /**
   * Starts true and is set to false only in readAnimExtra, once a member has been chosen.
   */
  boolean noFamilyMember = true;
  /**
   * previousBackTime and lastBackTime hold the times of the last two finish calls, compared to
   * detect a double press.
   */
  private long previousBackTime = 0L;
  private long lastBackTime = 0L;
  /**
   * Set and cleared by RecordServiceConnection.
   */
  BluetoothLeService bluetoothService = null;
  public BluetoothAdapter bluetoothAdapter = null;
  TextView syncStatusText;
  boolean passwordJustSet = false;
  /**
   * Kept in a final field so finish passes this same instance to unbindService.
   */
  final ServiceConnection serviceConnection = new RecordServiceConnection(this);
  
  // Shows values[0] split into integer and fraction parts, or "--" when there is no value
  private static void fillStatViews(TextView[] textViews, String[] values)
  {
    // textViews is value, unit and status; values is the number, the unit text and the status
    // text. '72.5' with 'kg' shows '72' and '.5 kg', so the number must contain a dot. The
    // callers' float-to-string rounding always produces one. null, '-1' and '-1.0' count as no
    // value. Only textViews[0] is null-checked.
    if ((values[0] != null) && (values[0] != "") && (!values[0].equals("-1")) && (!values[0].equals("-1.0")))
    {
      if (textViews[0] != null)
      {
        String[] splitValue = values[0].split("\\.");
        textViews[0].setText(splitValue[0]);
        textViews[1].setText("." + splitValue[1] + " " + values[1]);
        textViews[2].setText(values[2]);
      }
      return;
    }

    if (textViews[0] != null)
    {
      textViews[0].setText("--");
      textViews[0].setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      textViews[1].setText(values[1]);
      textViews[2].setText(values[2]);
    }
  }

  /**
   * Loads the latest computed record and up to 14 recent records for currentMember, fills the
   * three value rows and rebuilds the three charts. The reference ranges fall back to 1 to 180 for
   * all three measures when there is no member or when its weight, height or age is missing.
   */
  final void refreshCharts()
  {
    float[][] referenceRanges;
    BodyCalcData latestResult = null;
    BodyRecordDao bodyDao = new BodyRecordStore(this.context);
    if (this.currentMember == null)
    {
      Log.e("lgc", "family....是空");
      // Only rows 0 to 2 are filled, because only they are passed to the charts.
      referenceRanges = new float[10][2];
      referenceRanges[0] = new float[] { 1.0F, 180.0F };
      referenceRanges[1] = new float[] { 1.0F, 180.0F };
      referenceRanges[2] = new float[] { 1.0F, 180.0F };
    }
    else
    {
      boolean dataMissing = this.currentMember.getHeight() <= 0 | this.currentMember.getHeight().equals("") | this.currentMember.getHeight().equals("null");
      dataMissing |= this.currentMember.getHeight().equals("null");
      dataMissing = dataMissing | this.currentMember.getAge() <= 0;
      // Any missing profile value skips the calculator, and the fixed 1 to 180 ranges are used.
      if (this.currentMember.getWeight() <= 0.0F | dataMissing)
      {
        referenceRanges = new float[10][2];
        referenceRanges[0] = new float[] { 1.0F, 180.0F };
        referenceRanges[1] = new float[] { 1.0F, 180.0F };
        referenceRanges[2] = new float[] { 1.0F, 180.0F };
      }
      else
      {
        // Row 0 feeds the weight chart, row 1 the BMI chart and row 2 the body-fat chart below.
        referenceRanges = ReferenceRangeCalculator.calculateReorderedRanges(this.currentMember);
      }

      Log.e("lgc", "family....不是空...." + this.currentMember.getFamilyId());
      // latestResult fills the value rows; latestRecord and currentBodyRecord are kept in fields
      // on the activity.
      latestResult = bodyDao.getCalcResult(this.currentMember.getFamilyId());
      this.latestRecord = bodyDao.findByFamily(this.currentMember.getFamilyId());
      this.currentBodyRecord = latestResult;
    }

    List weightData = new ArrayList();
    List bmiData = new ArrayList();
    List bodyFatData = new ArrayList();
    if (latestResult != null)
    {
      Log.e("lgc", "body....不是空");
      List<BodyCalcData> recentRecords = bodyDao.listByFamily(this.currentMember.getFamilyId());
            
      // At most the 14 most recent records are charted
      for (int i = 0; (i < recentRecords.size()) && (i <= 13); i++)
      {
        weightData.add(Float.valueOf(recentRecords.get(i).getWeight()));
        bmiData.add(Float.valueOf(recentRecords.get(i).getBmi()));
        bodyFatData.add(Float.valueOf(recentRecords.get(i).getBodyFat()));
      }

      float weight = latestResult.getWeight();
      TextView[] displays = { this.weightValue, this.weightUnit, this.weightStatus };
      // Rounds to one decimal. A weight of 72.46 gives round(724.6) = 725, then 72.5, shown as
      // '72' and '.5 kg'.
      String[] tempString = { Math.round(weight * 10.0F) / 10.0F + "", "kg", RecordTimeUtil.formatDisplayDate(latestResult.getRecordDate()) };
      fillStatViews(displays, tempString);

      TextView[] bmiDisplays = { this.bodyIndexValue, this.bodyIndexUnit, this.bodyIndexStatus };
      String[] bmiStrings = { Math.round(latestResult.getBmi() * 10.0F) / 10.0F + "", "", RecordTimeUtil.formatDisplayDate(latestResult.getRecordDate()) };
      fillStatViews(bmiDisplays, bmiStrings);

      TextView[] fatDisplays = { this.bodyFatValue, this.bodyFatUnit, this.bodyFatStatus };
      String[] fatStrings = { Math.round(latestResult.getBodyFat() * 10.0F) / 10.0F + "", "%", RecordTimeUtil.formatDisplayDate(latestResult.getRecordDate()) };
      fillStatViews(fatDisplays, fatStrings);
    }
    else
    {
      Log.e("lgc", "body....是空");
      TextView[] displays = { this.weightValue, this.weightUnit, this.weightStatus };
      // A null value makes fillStatViews show '--' with the unit and the no-record label.
      String[] tempString = { null, "kg", "无记录" };
      fillStatViews(displays, tempString);

      TextView[] bmiDisplays = { this.bodyIndexValue, this.bodyIndexUnit, this.bodyIndexStatus };
      String[] bmiStrings =  { null, "", "无记录" };
      fillStatViews(bmiDisplays, bmiStrings);

      TextView[] fatDisplays = { this.bodyFatValue, this.bodyFatUnit, this.bodyFatStatus };
      String[] fatStrings =  { null, "", "无记录" };
      fillStatViews(fatDisplays, fatStrings);
    }

    // The old charts are removed first, because this method runs on every resume and would
    // otherwise add charts on top of them.
    this.weightChart.removeAllViews();
    this.bodyIndexChart.removeAllViews();
    this.bodyFatChart.removeAllViews();
    // Each chart gets its data list, a label, its reference range and an index from 1 to 3 that
    // follows the row order.
    this.weightChart.addView(new MXRecord_ChartView(this.activity, weightData, this.context.getResources().getString(2131231399), referenceRanges[0], 1));
    this.bodyIndexChart.addView(new MXRecord_ChartView(this.activity, bmiData, this.context.getResources().getString(2131231400), referenceRanges[1], 2));
    this.bodyFatChart.addView(new MXRecord_ChartView(this.activity, bodyFatData, this.context.getResources().getString(2131231401), referenceRanges[2], 3));
  }

  /**
   * Chooses currentMember only when logged in: first the family id saved in preferences, else the
   * first entry of the families list loaded in onResume. With neither, noFamilyMember is true.
   * Once a member is chosen, its id is saved back and the unit and gender labels are loaded.
   */
  @Override
  protected final void readAnimExtra()
  {
    super.readAnimExtra();
    // A new tracker is made on every resume, because onResume calls this method each time.
    this.eventTracker = new UmengEventLogger(this.context, "click_in_recordMainActivity");

    // Select the saved family member, falling back to the first one
    if (this.loggedIn){
      // -1 means no member id was saved.
      int familyId = PrefsStore.getFamilyId(this);
      if (familyId != -1){
        FamilyStore familyDb = new FamilyStore(this);
        this.currentMember = familyDb.findById(familyId);
        
        // The saved id may no longer exist in the family table; the first member of the list is
        // used instead.
        if (this.currentMember == null)
        {
          if ((this.families == null) || (this.families.isEmpty()))
          {
            this.noFamilyMember = true;
          } else {
            this.currentMember = ((BodyStandard)this.families.get(0));
            this.noFamilyMember = false;
          }
        }
        else
        {
          this.noFamilyMember = false;
        }
      }else if ((this.families == null) || (this.families.isEmpty()))
      {
        this.noFamilyMember = true;
      }
      else
      {
        this.currentMember = ((BodyStandard)this.families.get(0));
        this.noFamilyMember = false;
      }
    }

    if (!this.noFamilyMember)
    {
      // Saving the id makes a fallback to the first member the stored choice for later resumes.
      PrefsStore.saveFamilyId(this, this.currentMember.getFamilyId());
      this.heightUnit = this.context.getResources().getString(2131230816);
      this.ageUnit = this.context.getResources().getString(2131231245);
      this.femaleLabel = this.context.getResources().getString(2131230815);
      this.maleLabel = this.context.getResources().getString(2131230814);
    }
  }

  /**
   * Looks up every view and attaches the click listeners. It runs on every resume, so new listener
   * objects replace the previous ones each time.
   */
  @Override
  protected final void initViews()
  {
    super.initViews();
    this.syncStatusText = ((TextView)findViewById(2131427601));
    this.progressBar = ((ProgressBar)findViewById(2131427600));
    this.noMemberView = findViewById(2131427360);
    this.memberCardView = findViewById(2131427359);

    this.weightCard = ((LinearLayout)findViewById(2131427602));
    this.bodyIndexCard = ((LinearLayout)findViewById(2131427604));
    this.multiScaleCard = ((LinearLayout)findViewById(2131427606));

    this.weightRow = findViewById(2131427603);
    this.bodyIndexRow = findViewById(2131427605);
    this.bodyFatRow = findViewById(2131427607);

    // The three stat rows share one layout, so the same child ids are looked up within each row
    // view.
    this.weightValue = ((TextView)this.weightRow.findViewById(2131427619));
    this.weightUnit = ((TextView)this.weightRow.findViewById(2131427620));
    this.weightStatus = ((TextView)this.weightRow.findViewById(2131427621));
    this.weightChart = ((LinearLayout)this.weightRow.findViewById(2131427608));

    this.bodyIndexValue = ((TextView)this.bodyIndexRow.findViewById(2131427619));
    this.bodyIndexUnit = ((TextView)this.bodyIndexRow.findViewById(2131427620));
    this.bodyIndexStatus = ((TextView)this.bodyIndexRow.findViewById(2131427621));
    this.bodyIndexChart = ((LinearLayout)this.bodyIndexRow.findViewById(2131427608));

    this.bodyFatValue = ((TextView)this.bodyFatRow.findViewById(2131427619));
    this.bodyFatUnit = ((TextView)this.bodyFatRow.findViewById(2131427620));
    this.bodyFatStatus = ((TextView)this.bodyFatRow.findViewById(2131427621));
    this.bodyFatChart = ((LinearLayout)this.bodyFatRow.findViewById(2131427608));

    this.profileCard = ((LinearLayout)findViewById(2131427483));
    this.addMemberCard = ((LinearLayout)findViewById(2131427525));

    this.avatarImage = ((ImageView)findViewById(2131427484));
    this.nameText = ((TextView)findViewById(2131427485));
    this.genderText = ((TextView)findViewById(2131427486));
    this.heightText = ((TextView)findViewById(2131427487));
    this.ageText = ((TextView)findViewById(2131427488));
    this.actionButton = ((Button)findViewById(2131427370));
    this.hintText = ((TextView)findViewById(2131427526));

    this.actionButton.setOnClickListener(new PrintReportClickListener(this));
    this.profileCard.setOnClickListener(new FamilyClickListener(this));
    this.weightCard.setOnClickListener(new MultiScaleRecordType1ClickListener(this));
    this.bodyIndexCard.setOnClickListener(new MultiScaleRecordType2ClickListener(this));
    this.multiScaleCard.setOnClickListener(new MultiScaleClickListener(this));
  }

  /**
   * Shows either the member card or the no-member view, fills the profile, and ends by redrawing
   * the charts. The no-member view appears only when logged in without members. A logged-out user
   * sees the member card with a login hint whose card click opens the login listener.
   */
  @Override
  public final void initData()
  {
    Log.e("lokh", "loadView ====start");

    if ((this.loggedIn) && (this.noFamilyMember))
    {
      this.memberCardView.setVisibility(View.GONE);
      this.noMemberView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.memberCardView.setVisibility(View.VISIBLE);
      this.noMemberView.setVisibility(View.GONE);
    }

    if (this.loggedIn){
      if (this.noFamilyMember){
        this.hintText.setVisibility(View.VISIBLE);
        this.hintText.setText("请添加成员");
        this.addMemberCard.setOnClickListener(new AddUserClickListener(this));
      }else{
        // Starts a background loader given the whole family list.
        ThreadUtil.startThread(new AvatarBatchLoader(this, this.families));

        this.hintText.setVisibility(View.GONE);
        Log.d("test", "家庭成员不为空");

        // Use the cached avatar if present, otherwise load it in the background
        if (!this.currentMember.getAvatar().equals("")){
          // The thumbnail cache is looked up by the file name ImageDownloader derives from the
          // avatar value.
          Bitmap avatarThumbnail = ThumbnailCache.loadBitmap(this.context, ImageDownloader.getFileName(this.currentMember.getAvatar()));
          if (avatarThumbnail == null){
            // On a cache miss nothing is set here; a background AvatarLoader is started with the
            // avatar value instead.
            ThreadUtil.startThread(new AvatarLoader(this, this.currentMember.getAvatar()));
          }
          else{
            this.avatarImage.setImageDrawable(new BitmapDrawable(getResources(), avatarThumbnail));
          }
        }
        else{
          this.avatarImage.setImageResource(2130837522);
        }
        // Gender 1 shows the male label; any other value shows the female label.
        String sex = this.currentMember.getGender() == 1 ? this.maleLabel : this.femaleLabel;
        
        boolean heightIsEmpty;
        heightIsEmpty = this.currentMember.getHeight() <= 0;
        heightIsEmpty |= this.currentMember.getHeight().equals("");
        heightIsEmpty |= this.currentMember.getHeight().equals("null");
        if (heightIsEmpty)
        {
          this.heightText.setText("--");
        }
        else{
          int height = ValueConverter.toInt(this.currentMember.getHeight());
          this.heightText.setText(height + this.heightUnit);
        }

        this.nameText.setText(this.currentMember.getName());
        this.genderText.setText(sex);

        // An age of zero or below shows '--'.
        if (this.currentMember.getAge() > 0){
          this.ageText.setText(this.currentMember.getAge() + this.ageUnit);
        }else{
          this.ageText.setText("--");}

      }
      
    }else{
      this.hintText.setVisibility(View.VISIBLE);
      this.hintText.setText("请登录");
      this.addMemberCard.setOnClickListener(new LoginClickListener(this));
    }

    Log.e("lokh", "loadView==== end");
    refreshCharts();
  }

  // A second press within 1.5 s stops the Bluetooth service and exits the process
  @Override
  public void finish()
  {
    // previousBackTime takes the last press and lastBackTime the current one. The first call
    // compares against 0, so it never exits.
    this.previousBackTime = this.lastBackTime;
    this.lastBackTime = System.currentTimeMillis();
    if (this.lastBackTime - this.previousBackTime < 1500L)
    {
      if (this.bluetoothService != null) {
        // Unbinds only while a service is connected.
        getApplicationContext().unbindService(this.serviceConnection);
      }
      Intent bluetoothServiceIntent = new Intent(this, BluetoothLeService.class);
      getApplicationContext().stopService(bluetoothServiceIntent);
      if ((this.bluetoothAdapter != null) && (this.bluetoothAdapter.isEnabled()))
      {
          this.bluetoothAdapter.disable();
      }

      System.exit(0);
      super.finish();
    }
    else
    {
      // A single press only shows a short toast.
      Toast.makeText(this.context, getString(2131231226), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Sets up the layout, the update checks, the title buttons and the message handler, then posts
   * ServiceStarter to run 2000 ms later on the main thread.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903048);
    UmengUpdateAgent.update(this.context);
    UmengUpdateAgent.setUpdateCheckConfig(false);
    UmengUpdateAgent.setUpdateOnlyWifi(false);

    setIsShowPop(true);

    // Created once here and handed to the app object again on each onResume.
    this.messageHandler = new RecordMainHandler(this);

    ViewHelper.showTextResource(this, 2131230721);
    this.leftButton = ViewHelper.showImageButton(this, 2130837828);
    this.leftButton.setOnClickListener(new SettingClickListener(this));
    this.rightButton = ViewHelper.showSecondImageButton(this, 2130837816);
    this.rightButton.setOnClickListener(new AddRecordClickListener(this));
    this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    new Handler().postDelayed(new ServiceStarter(this), 2000L);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume()
  {
	  super.onResume();
	  setIsShowPop(true);
	  this.app.setMessageHandler(this.messageHandler);
	  MobclickAgent.onResume(this);
	  Log.e("lokh", "onResume====");
	  Intent it = getIntent();
	  // The extra is removed so a later resume with the same intent does not show the loading
	  // dialog again.
	  if (it.hasExtra("isSetPWDFinishend"))
	  {
	      this.passwordJustSet = true;
	      it.removeExtra("isSetPWDFinishend");
	      LoadingManager.showLoading(this, 2131231118);
	  }
	
	
	  Log.e("lokh", "sync====");
	  // Login is re-read on every resume, so logging in or out on another screen is reflected when
	  // this one returns.
	  this.loggedIn = PrefsStore.isLoggedIn(this.context);
	  if (this.loggedIn)
	  {
	    if (NetworkChecker.isNetworkAvailable(this.activity)){
			DataLoader.syncBodies(this.activity, messageHandler);
		} else {
			Toast.makeText(this.activity, 2131231364, 800).show();
		}
	    
		// When logged out, families is not reloaded and keeps its earlier value.
		this.families = new FamilyStore(this).loadAll();
	  }
	
	  this.app.setCallerClass(getClass());
	  // This order matters: readAnimExtra chooses the member before initViews binds the views and
	  // initData fills them.
	  readAnimExtra();
	  initViews();
	  initData();
  }
}
