/*
 * Shows a form for adding a family member or editing an existing one's name, avatar, gender,
 * birthday, body measurements and phone, then sends it to a web service and mirrors it in a local
 * family store. Intent extras set mode flags in initData, and those flags decide which layout
 * parts show, the title, which save listener is attached, which fields checkInput requires and
 * which keys submitUserInfo sends. onCreate must run readAnimExtra, initViews and initData in that
 * order, because initData writes into views that initViews binds. Text watchers, wheel and date
 * pickers and the avatar pipeline (camera or gallery, crop, save, reload) all feed
 * updateSaveButton and hasChanges, which compare the fields with a snapshot taken when an existing
 * record loads. Upload results come back as Messages to addUserHandler.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyDao;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adduser.wheel.WheelDialogHelper;
import com.ixrolor.enjoyhealth.user.util.BitmapUtil;
import com.ixrolor.enjoyhealth.user.util.LoadingDialog;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.photo.FileUtil;
import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.date.DateUtil;
import com.garberia.util.common.StringValidator;
import com.garberia.util.data.DataCheckUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.file.AppConfig;
import com.garberia.util.file.DensityUtil;
import com.garberia.util.file.FileTypeDetector;
import com.garberia.util.message.MessageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own TextWatcher and OnClickListener, so one instance reacts to every watched
 * field's edits and every row click; the annotation turns off lint's NewApi check for the whole
 * class.
 */
@SuppressLint("NewApi")
public class AddUserActivity extends MyActivity implements TextWatcher,
		View.OnClickListener{

	/**
	 * Cast from the application context in onCreate; gives the member id, client key and user name
	 * used for prefill and upload.
	 */
	Config config;
	
	private InputMethodManager mInputManager;
	
	private ImageView avatarView;
	private ImageButton avatarButton;
	private LinearLayout avatarLayout;
	private LinearLayout addUserLayout;
	private LinearLayout bodyInfoLayout;
	private LinearLayout hintLayout;
	private Button saveButtion;
	private ScrollView scrollView;
	private View contentView;
	/**
	 * Indexed the same way as editTextIds: 1 gender, 2 birthday, 3 weight, 4 height, 5 waist, 6
	 * hip, 7 phone. Slot 0 is never filled, because the name goes through nameInput, so code must
	 * not touch infoViews[0].
	 */
	TextView[] infoViews = new TextView[8];
	/**
	 * Clickable rows, indexed like rowIds; selectItem highlights one and onClick clears it again.
	 */
	View[] rowViews = new View[8];
	
	EditText emailInput;
	EditText nameInput;
	EditText phoneInput;


	private WheelDialogHelper wheelPicker;
	private TextView weightUnitView;
	private TextView heightUnitView;
	private TextView waistUnitView;
	private TextView hipUnitView;
	private TextView heightHintView;
	/**
	 * Start position handed to the next wheel picker; it is a list index, so the value minus the
	 * list's first entry.
	 */
	private int wheelIndex = 0;
	Bitmap avatarBitmap = null;
	/**
	 * Name of the avatar file inside FileUtil.userDirectory; the camera and crop branches of
	 * onActivityResult only act on it when it is not empty.
	 */
	String avatarFileName = "";
	/**
	 * Mode flags, set from intent extras in initData; only isAdd defaults to true.
	 */
	boolean isAddBody = false;
	boolean isSetPwdFinish = false;
	boolean isAdd = true;
	boolean isUpdateUserInfo = false;
	boolean isFinishAllInfo = false;
	boolean isAddUserCreateRecord = false;
	/**
	 * resistance, measuredWeight, whichEq and dataValues are copied from extras in initData for
	 * the create-record, update and finish-info modes.
	 */
	int resistance;// 阻抗值
	int whichEq;
	int[] dataValues;
	float measuredWeight;
	private FamilyDao userRepository;
	/**
	 * Wheel choices, built in readAnimExtra; each numeric list holds consecutive integers as
	 * strings, so an index is the value minus the first entry.
	 */
	private List genderOptions = new ArrayList();
	private List heightOptions = new ArrayList();
	private List weightOptions = new ArrayList();
	private List waistOptions = new ArrayList();
	private List hipOptions = new ArrayList();
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedIndex = -1; // 记录选中了哪一行

	/**
	 * Parallel to rowIds: entry i is the value view inside row i. Entry 7 is the same id as
	 * phoneInput, so infoViews[7] and phoneInput are one view.
	 */
	private int[] editTextIds = new int[] {
		R.id.fragment_entity_fatbase_step_entry_name_input,
		R.id.fragment_entity_fatbase_step_entry_gender_value,
		R.id.fragment_entity_fatbase_step_entry_birth_value,
		R.id.fragment_entity_fatbase_step_entry_weight_value,
		R.id.fragment_entity_step_entry_height_value,
		R.id.fragment_entity_fatbase_step_entry_waist_value,
		R.id.fragment_entity_fatbase_step_entry_hip_value,
		R.id.fragment_entity_step_entry_phone_input,
	};
	private int[] rowIds = new int[] {
			R.id.fragment_entity_fatbase_step_entry_name,
			R.id.fragment_entity_fatbase_step_entry_gender,
			R.id.fragment_entity_fatbase_step_entry_birth,
			R.id.fragment_entity_fatbase_step_entry_weight,
			R.id.fragment_entity_step_entry_height,
			R.id.fragment_entity_fatbase_step_entry_waist,
			R.id.fragment_entity_fatbase_step_entry_hip,
			R.id.fragment_entity_step_entry_phone,
		};
	
	/**
	 * Labels matching the gender list; used to turn the stored gender code into text and to pick
	 * the wheel's start index.
	 */
	private String maleText;
	private String femaleText;

	// 保存按钮是否可点击
	Boolean canSave = false;

	/**
	 * Snapshot of each field as shown right after an existing record loads; stays empty in add
	 * modes, so any typed text counts as a change in hasChanges.
	 */
	private String originalName = "";
	private String originalGender = "";
	private String originalBirthday = "";
	private String originalWeight = "";
	private String originalHeight = "";
	private String originalWaist = "";
	private String originalHip = "";
	private String originalPhone = "";

	/**
	 * 拍照 或者 从相册选择图片的选择框
	 */
	Dialog photoDialog;
	/**
	 * Record being edited; a blank BodyStandard in add modes, replaced by the stored row in edit
	 * mode.
	 */
	BodyStandard userInfo;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Computed before the switch but read only by the gallery branch.
		Uri imageUri = FileUtil.getResultUri(resultCode, data);
		switch (requestCode) {
		case 0:// 拍照
			switch (resultCode) {
			case Activity.RESULT_OK:
				canSave = true;
				hasPendingImage = true;
				// The camera result is read from the file named by avatarFileName; with no name
				// set, nothing is cropped.
				if (!StringValidator.isEmpty(avatarFileName)) {
					File file = new File(FileUtil.userDirectory, avatarFileName); // 获取文件名
					BitmapUtil.cropImage(Uri.fromFile(file), this); // 剪切图片
				}
				updateSaveButton();
				break;
			case Activity.RESULT_CANCELED:
				avatarBitmap = null;
				break;
			default:
				break;
			}
			break;
		case 1:
			if (imageUri != null) {
				// In pure add mode the gallery pick alone does not set canSave; edit mode or the
				// set-password flow does.
				if (!isAdd | isSetPwdFinish) {
					canSave = true;// 是否可点击保存按钮
				}
				hasPendingImage = true;
				String path = FileUtil.getRealPath(imageUri, this);// 图片的绝对路径
				File file = new File(path);
				// Checks the file against six image extensions; any other file shows a message and
				// is not cropped.
				if (FileTypeDetector.matchesAnyType((new String[] {
						"jpg", "png", "gif", "tif", "bmp", "jpeg" }), file)) {//判断file是不是图片
					BitmapUtil.cropImage(Uri.fromFile(file), this);
				} else {
					MessageUtil.show(context, R.string.add_user_not_image);
				}
				updateSaveButton();
			}
			break;
		case 2:
			System.out.println("requestCode::BitmapUtil.PIC_FROM_CUTPHOTO");
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// factor grows tenfold when the previous avatar file is over 512 KB; for
					// example 614400 bytes / 1024 = 600, which is over 512.
					int factor = AppConfig.getPicSaveSize(this);
					System.out.println(avatarFileName);
					File outFile = new File(FileUtil.userDirectory, avatarFileName); //获取文件名
					FileOutputStream outputStream;
					try {
						if (outFile.length() / 1024 > 512) {
							factor *= 10;
						}
						String path = outFile.getPath();
						if (data != null) {
							Bundle bundle = data.getExtras();
							if (bundle != null) {
								// The cropper returns the image as the "data" extra; it is written
								// as JPEG at quality 100, overwriting the avatar file.
								Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
								BitmapUtil.prepareBitmap(bitmap);
								outputStream = new FileOutputStream(path);
								BitmapFactory.Options options = new BitmapFactory.Options();
								options.inJustDecodeBounds = false;
								options.inSampleSize = factor;
								bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
										outputStream);
								outputStream.close();
							}
						}
						//表示保存成功
						loadAvatar(outFile);// 加载头像
						updateSaveButton();
					} catch (IOException e) {
						// A write failure only shows a short toast; the avatar and save button
						// stay as they were.
						Toast.makeText(this, "出错了", Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Created while the activity is constructed and fed by sendMessage with upload results.
	 */
	private Handler addUserHandler = new AddUserHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_user);
		config = (Config) getApplicationContext();
		readAnimExtra();
		initViews();
		initData();

		ViewHelper.showImageButton(this,
				R.drawable.bar_titletextview_bg_fill_sel).setOnClickListener(
				new SaveButtonListener(this));

		// 添加用户
		if (isAdd & !isAddUserCreateRecord & !isSetPwdFinish & !isUpdateUserInfo) {
			ViewHelper.showTextResource(this,
					R.string.user_detail_activity_title_add_user);
			ViewHelper.showButtonText(this,
					R.string.user_detail_activity_done).setOnClickListener(
					new SaveUserClickListener(this));
		} else {
			// The first true flag in this order picks the title: create record, finish info,
			// update info, set password, otherwise the update-user title.
			if (isAddUserCreateRecord) {
				ViewHelper.showTextResource(this,
						R.string.user_detail_activity_title_add_user);
			} else if (isFinishAllInfo) {
				ViewHelper.showTextResource(this,
						R.string.user_detail_activity_finish_data);
			} else if (isUpdateUserInfo) {
				ViewHelper.showTextResource(this,
						R.string.user_detail_activity_title_modification_data);
			} else if (isSetPwdFinish) {
				ViewHelper.showTextResource(this,
						R.string.user_detail_activity_title_add_user);
			} else {
				ViewHelper.showTextResource(this,
						R.string.user_detail_activity_title_update_user);
			}
			ViewHelper.showButtonText(this, R.string.user_detail_activity_done)
					.setOnClickListener(new SubmitClickListener(this));
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		if (hasChanges()) {
			canSave = true;
		} else {
			canSave = false;
		}
		Log.e("lsda", "弹出来");
		updateSaveButton();
	}

	/**
	 * Enables the button when the name and fields 1 to 6 all have text, or when the email has
	 * text; phone (index 7) is not required. For example, a name and gender with a blank hip keeps
	 * it grey unless email is filled.
	 */
	private void updateSaveButton() {
		if (nameInput.getText().toString() != null
				&& nameInput.getText().toString().length() != 0
				&& infoViews[1].getText().toString() != null
				&& !infoViews[1].getText().toString().equals("")
				&& infoViews[2].getText().toString() != null
				&& !infoViews[2].getText().toString().equals("")
				&& infoViews[3].getText().toString() != null
				&& !infoViews[3].getText().toString().equals("")
				&& infoViews[4].getText().toString() != null
				&& !infoViews[4].getText().toString().equals("")
				&& infoViews[5].getText().toString() != null
				&& !infoViews[5].getText().toString().equals("")
				&& infoViews[6].getText().toString() != null
				&& !infoViews[6].getText().toString().equals("")) {

			canSave = true;
			saveButtion.setTextColor(getResources().getColor(
					R.color.txt_highlight_color));
			saveButtion.setEnabled(true);
		} else {
			if (emailInput.getText().toString() != null
					&& emailInput.getText().toString().length() != 0) {
				canSave = true;
				saveButtion.setTextColor(getResources().getColor(
						R.color.txt_highlight_color));
				saveButtion.setEnabled(true);
			} else {
				canSave = false;
				saveButtion.setTextColor(getResources().getColor(
						R.color.txt_notify_color));
				saveButtion.setEnabled(false);
			}
		}
	}

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		userRepository = new FamilyStore(context);

		femaleText = getResources().getString(R.string.add_user_female);
		maleText = getResources().getString(R.string.add_user_male);
		mInputManager = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// 拍照或从相册选择的选择框
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setTitle(context.getResources().getString(
				R.string.sleep_info_activity_add_photo));
		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.photo_select_dialog, null);
		Button takePhotoBtn = (Button) dialogView
				.findViewById(R.id.photo_select_dialog_camera);
		takePhotoBtn.setOnClickListener(new TakePhotoClickListener(this));
		Button photoChoose = (Button) dialogView
				.findViewById(R.id.photo_select_dialog_local_photo);
		photoChoose.setOnClickListener(new PickPhotoClickListener(this));
		dialogBuilder.setCustomView(dialogView).setShowCustomTitle(false);
		photoDialog = dialogBuilder.create();
		// Not cancelable, so the back key or a touch outside does not close it.
		photoDialog.setCancelable(false);

		// 构造向导页控件所需要的数据
		genderOptions.add(getResources().getString(R.string.add_user_male));
		genderOptions.add(getResources().getString(R.string.add_user_female));
		for (int i = 30; i <= 230; i++) {
			heightOptions.add(String.valueOf(i));
		}

		for (int i = 15; i <= 180; i++) {
			weightOptions.add(String.valueOf(i));
		}

		for (int i = 40; i <= 220; i++) {
			waistOptions.add(String.valueOf(i));
		}

		for (int i = 50; i <= 220; i++) {
			hipOptions.add(String.valueOf(i));
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		saveButtion = (Button) findViewById(R.id.title_btn_right);
		saveButtion.setEnabled(false);
		saveButtion.setTextColor(getResources().getColor(R.color.txt_notify_color));
		contentView = findViewById(R.id.content);
		scrollView = (ScrollView) findViewById(R.id.add_user_scrollView);
		addUserLayout = (LinearLayout) findViewById(R.id.addUser_wizard);
		bodyInfoLayout = (LinearLayout) findViewById(R.id.fragment_step_entry_fatbase);
		hintLayout = (LinearLayout) findViewById(R.id.fragment_entity_step_entry_phone);
		heightHintView = (TextView) findViewById(R.id.fragment_entity_step_entry_tip);
		avatarButton =  (ImageButton) findViewById(R.id.modification_data_head);
		avatarButton.setOnClickListener(this);
		emailInput =  (EditText) findViewById(R.id.modification_data_email);
		
		weightUnitView = (TextView) findViewById(R.id.fragment_entity_fatbase_step_entry_weight_unit);
		heightUnitView = (TextView) findViewById(R.id.fragment_entity_step_entry_height_unit);
		waistUnitView = (TextView) findViewById(R.id.fragment_entity_fatbase_step_entry_waist_unit);
		hipUnitView = (TextView) findViewById(R.id.fragment_entity_fatbase_step_entry_hip_unit);
		// 头像
		avatarLayout = (LinearLayout) findViewById(R.id.modification_data_head_layout);
		avatarView = (ImageView) findViewById(R.id.modification_data_head_bg);
		avatarLayout.setOnClickListener(this);

		nameInput = (EditText) findViewById(R.id.fragment_entity_fatbase_step_entry_name_input);
		phoneInput = (EditText) findViewById(R.id.fragment_entity_step_entry_phone_input);

		// isAdd is read here and again in initData from the same extra with the same default.
		isAdd = this.getIntent().getBooleanExtra("isAdd", true);
		// The keyboard stays hidden when the screen opens; rows ask for focus only when clicked.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// All eight rows get this click listener, but only value views 1 to 7 are bound, leaving
		// slot 0 empty.
		for (int i = 0; i < infoViews.length; i++) {
			if (i != 0) {
				infoViews[i] = (TextView) findViewById(editTextIds[i]);
			}
			rowViews[i] = (View) findViewById(rowIds[i]);
			rowViews[i].setOnClickListener(this);
		}

	}

	@Override
	protected final void initData() {
		super.initData();
		
		Intent intent = getIntent();
		isAdd = intent.getBooleanExtra("isAdd", true);// 是否添加用户
		// These flags depend on the extra being present, not on its value.
		if (intent.hasExtra("isAddUserCreateRecord")) {
			isAddUserCreateRecord = true;
			dataValues = intent.getIntArrayExtra("data");
			whichEq = intent.getIntExtra("whichEQ", 0);
		}
		if (intent.hasExtra("isAddBody")) {
			isAddBody = true;
		}

		if (intent.hasExtra("isUpdateUserInfo")) {
			isUpdateUserInfo = true;
			resistance = intent.getIntExtra("resistance",
					0);// 阻抗值
			measuredWeight = intent.getFloatExtra("num", 0);
			whichEq = intent.getIntExtra("whichEQ",
					0);
		} else {
			isUpdateUserInfo = false;
		}

		if (intent.hasExtra("isSetPWDFinish")) {
			isSetPwdFinish = true;
		}
		// Reads the same three extras as the update branch; when both extras are present these
		// reads happen last.
		if (intent.hasExtra("isFinishAllInfo")) {
			isFinishAllInfo = true;
			resistance = intent.getIntExtra("resistance",
					0);
			measuredWeight = intent.getFloatExtra("num",
					0);
			whichEq = intent.getIntExtra("whichEQ",
					0);
		} else {
			isFinishAllInfo = false;
		}

		userInfo = new BodyStandard();
		// Only pure add mode shows the wizard layout; create-record and set-password show the
		// scroll form for a new record.
		if (isAdd) {
			if (isAddUserCreateRecord) {
				scrollView.setVisibility(View.VISIBLE);
				addUserLayout.setVisibility(View.GONE);
			} else {
				if (isSetPwdFinish) {
					scrollView.setVisibility(View.VISIBLE);
					addUserLayout.setVisibility(View.GONE);
					// The set-password flow prefills both name and phone with the account user
					// name from config.
					nameInput.setText(config.getUserName());
					phoneInput.setText(config.getUserName());
				} else {
					scrollView.setVisibility(View.GONE);
					addUserLayout.setVisibility(View.VISIBLE);
				}
			}
		} else {
			scrollView.setVisibility(View.VISIBLE);
			addUserLayout.setVisibility(View.GONE);
			if (isFinishAllInfo) {
				bodyInfoLayout.setVisibility(View.GONE);
			}
			if (isUpdateUserInfo) {
				avatarLayout.setVisibility(View.GONE);
			}
			if (isFinishAllInfo | isUpdateUserInfo) {
				hintLayout.setVisibility(View.GONE);
				heightHintView.setVisibility(View.GONE);
			}
			// Edit mode loads the row by the "id" extra, defaulting to -1.
			int userId = intent.getIntExtra("id", -1);
			userInfo = userRepository.findById(userId);

			avatarFileName = ImageDownloader.getFileName(userInfo.getAvatar());

			//判断有没有图片
			if (userInfo.getAvatar() != null && !userInfo.getAvatar().equals("")
					&& !userInfo.getAvatar().equals("null")) {
				// 加载头像
				avatarBitmap = ThumbnailCache.loadBitmap(context,
						avatarFileName);
				avatarView.setBackgroundDrawable(new BitmapDrawable(
						getResources(), avatarBitmap));
			} else {
				// 加载默认头像
				avatarView.setBackgroundResource(R.drawable.mydefault_head);
			}

			nameInput.setText(userInfo.getName());
			nameInput.setSelection(userInfo.getName().length());
			// Each original value is read back from its view after filling, so hasChanges compares
			// with the displayed text; for example a weight of 62.7 is shown and snapshotted as
			// "62" because of the int cast.
			originalName = nameInput.getText().toString();

			String temp = "";
			// Gender code 1 maps to male; any other code maps to female.
			if (userInfo.getGender() == 1) {
				temp = maleText;
			} else {
				temp = femaleText;
			}
			infoViews[1].setText(temp);
			originalGender = infoViews[1].getText().toString();

			if (userInfo.getBirthday() != null && !userInfo.getBirthday().equals("null"))
				infoViews[2].setText(userInfo.getBirthday());
			else
				infoViews[2].setText("");
			originalBirthday = infoViews[2].getText().toString();

			// Zero or negative measurements count as missing: the field is blank and its unit
			// label is hidden.
			if (userInfo.getWeight() > 0) {
				infoViews[3].setText(String.valueOf((int) userInfo.getWeight()));
				weightUnitView.setVisibility(View.VISIBLE);
			}

			else {
				infoViews[3].setText("");
				weightUnitView.setVisibility(View.GONE);
			}
			originalWeight = infoViews[3].getText().toString();

			if (userInfo.getHeight() > 0) {
				infoViews[4].setText(String.valueOf(userInfo.getHeight()));
				heightUnitView.setVisibility(View.VISIBLE);
			}

			else {
				infoViews[4].setText("");
				heightUnitView.setVisibility(View.GONE);
			}
			originalHeight = infoViews[4].getText().toString();

			if (userInfo.getWaistline() > 0) {
				infoViews[5].setText(String.valueOf(userInfo.getWaistline()));
				waistUnitView.setVisibility(View.VISIBLE);
			}

			else {
				infoViews[5].setText("");
				waistUnitView.setVisibility(View.GONE);
			}
			originalWaist = infoViews[5].getText().toString();

			if (userInfo.getHipline() > 0) {
				infoViews[6].setText(String.valueOf(userInfo.getHipline()));
				hipUnitView.setVisibility(View.VISIBLE);
			}

			else {
				infoViews[6].setText("");
				hipUnitView.setVisibility(View.GONE);
			}
			originalHip = infoViews[6].getText().toString();

			if (userInfo.getPhone() != null && !userInfo.getPhone().equals("null")) {
				phoneInput.setText(userInfo.getPhone());
				phoneInput.setSelection((userInfo.getPhone()).length());
			} else {
				phoneInput.setText("");
			}
			originalPhone = phoneInput.getText().toString();
		}

		// Watchers are added only after the fields are filled, so the setText calls above do not
		// fire afterTextChanged.
		for (int i = 0; i < infoViews.length; i++) {
			if (i != 0) {
				infoViews[i].addTextChangedListener(this);
			}
		}
		Log.e("allstate", "isAdd.." + "=" + isAdd);
		Log.e("allstate", "isAddUserCreateRecord.." + "=" + isAddUserCreateRecord);
		Log.e("allstate", "isAddBody.." + "=" + isAddBody);
		Log.e("allstate", "isFinishAllInfo.." + "=" + isFinishAllInfo);

		emailInput.addTextChangedListener(this);
		nameInput.addTextChangedListener(this);
		phoneInput.addTextChangedListener(this);
	}

	/**
	 * Highlights one row and records it so the next onClick can clear it.
	 */
	private void selectItem(int i) {
		// 设置Layout被选中
		rowViews[i].setSelected(true);
		selectedIndex = i;
	}

	/**
	 * Posts the result code as what and a payload as obj; the null check covers a call made while
	 * the handler field is unset.
	 */
	void sendMessage(int whatData, Object objData) {
		Message msg = new Message();
		msg.what = whatData;
		msg.obj = objData;
		if (addUserHandler != null) {
			addUserHandler.sendMessage(msg);
		}
	}

	// 加载头像文件，返回文件是否存在
	private boolean loadAvatar(File file) {
		boolean exists = file.exists();
		if (exists) {
			int sampleSize = BitmapUtil.computeSampleSize(file.getPath(),
					DensityUtil.dipToPx(this, 73.0F),
					DensityUtil.dipToPx(this, 73.0F));
			try {
				avatarBitmap = BitmapUtil.decodeFile(file.getPath(), sampleSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only pure add mode draws the avatar as a circle on the button; other modes set it as
			// the plain background of avatarView.
			if (isAdd && (!isAddUserCreateRecord & !isSetPwdFinish)) {
				// 圆形头像
				Bitmap roundBitmap;
				if (avatarBitmap == null) {
					roundBitmap = null;
				} else {
					// Draws a circle of radius width/2 at (radius, radius), then SRC_IN keeps only
					// the bitmap pixels that fall inside it; a 146x146 bitmap gives radius 73 and
					// a full round crop.
					roundBitmap = Bitmap.createBitmap(avatarBitmap.getHeight(),
							avatarBitmap.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(roundBitmap);
					Paint paint = new Paint();
					Rect rect = new Rect(0, 0, avatarBitmap.getWidth(),
							avatarBitmap.getHeight());
					float radius = avatarBitmap.getWidth() / 2;
					paint.setAntiAlias(true);
					canvas.drawARGB(0, 0, 0, 0);
					paint.setColor(0xff424242);
					canvas.drawCircle(radius, radius, radius, paint);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(avatarBitmap, rect, rect, paint);
				}
				avatarButton.setImageBitmap(roundBitmap);
			} else {
				avatarView.setBackgroundDrawable(new BitmapDrawable(avatarBitmap));
			}
		}
		return exists;
	}

	final void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	// 生成头像文件名
	static String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_hhmmssSSS");
		return "family_" + format.format(date) + "_"
				+ new Random().nextInt(99999);
	}

	// 校验输入，全部通过时返回true
	boolean checkInput() {
		boolean isValid = false;
		EditText input;
		if (!isSetPwdFinish & (isAdd & !isAddUserCreateRecord)) {
			input = emailInput;
		} else {
			input = nameInput;
		}
		if (input.getText().toString() != null
				&& input.getText().toString().length() != 0) {
			if (StringValidator.isIllegalName(input.getText().toString())) {
				showToast(2131231166);
				input.startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
			} else if (isSetPwdFinish
					&& (phoneInput.getText().toString() == null
					|| phoneInput.getText().toString().length() == 0)) {
				showToast(2131231167);
				phoneInput.startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
			} else if (!phoneInput.getText().toString().equals("")
					&& !DataCheckUtil.isPhoneNumberValid(phoneInput.getText().toString().trim())) {
				showToast(2131231058);
			} else {
				// 年龄小于7时弹出提示
				if (isAddUserCreateRecord && infoViews[2].getText().toString() != null
						&& infoViews[2].getText().toString().length() != 0) {
					if (DateUtil.getAge(infoViews[2].getText().toString()) < 7) {
						DialogBuilder dialogBuilder = new DialogBuilder(this);
						dialogBuilder.setMessage(getString(2131231187));
						dialogBuilder.setNegativeButton(getString(2131231210),
								new DismissDialogListener(this));
						confirmDialog = dialogBuilder.create();
						confirmDialog.show();
						return isValid;
					}
				}
				if (isUpdateUserInfo && infoViews[2].getText().toString() != null
						&& infoViews[2].getText().toString().length() != 0) {
					if (DateUtil.getAge(infoViews[2].getText().toString()) < 7) {
						DialogBuilder dialogBuilder = new DialogBuilder(this);
						dialogBuilder.setMessage(getString(2131231187));
						dialogBuilder.setNegativeButton(getString(2131231210),
								new CloseDialogListener(this));
						confirmDialog = dialogBuilder.create();
						confirmDialog.show();
						return isValid;
					}
				}
				// These modes require gender, birthday, weight, height, waist and hip, checked in
				// that order.
				if (isFinishAllInfo || isAddUserCreateRecord || isSetPwdFinish) {
					if (infoViews[1].getText().toString() == null
							|| infoViews[1].getText().toString().length() == 0) {
						showToast(2131231160);
						rowViews[1].startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
						return isValid;
					}
					if (infoViews[2].getText().toString() == null
							|| infoViews[2].getText().toString().length() == 0) {
						showToast(2131231161);
						rowViews[2].startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
						return isValid;
					}
					if (infoViews[3].getText().toString() == null
							|| infoViews[3].getText().toString().length() == 0) {
						showToast(2131231163);
						rowViews[3].startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
						return isValid;
					}
					if (infoViews[4].getText().toString() == null
							|| infoViews[4].getText().toString().length() == 0) {
						showToast(2131231162);
						rowViews[4].startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
						return isValid;
					}
					if (infoViews[5].getText().toString() == null
							|| infoViews[5].getText().toString().length() == 0) {
						showToast(2131231164);
						rowViews[5].startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
						return isValid;
					}
					if (infoViews[6].getText().toString() == null
							|| infoViews[6].getText().toString().length() == 0) {
						showToast(2131231165);
						rowViews[6].startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
						return isValid;
					}
				}
				isValid = true;
			}
		} else {
			showToast(2131231159);
			input.startAnimation(AnimationUtils.loadAnimation(this, 2130968591));
		}
		return isValid;
	}

	// 显示进度框并在后台提交
	void startSave() {
		LoadingDialog.showMessage(this, 2131231149);
		ThreadUtil.startThread(new UploadPhotoTask(this));
	}

	// 向服务器提交用户资料，结果通过handler10返回
	void submitUserInfo() throws JSONException {
		HashMap params = new HashMap();
		params.put("memberId", config.getMemberId());
		params.put("clientKey", config.getClientKey());
		Map info = new HashMap();
		info.put("name", userInfo.getName());
		if (userInfo.getAvatar() != null) {
			info.put("avatar", ImageDownloader.getFileName(userInfo.getAvatar()));
		}
		// Pure add mode sends only name and avatar; the other modes also send the body fields.
		if (!isAdd | isAddUserCreateRecord | isSetPwdFinish) {
			info.put("height", userInfo.getHeight());
			info.put("gender", userInfo.getGender());
			if (userInfo.getBirthday() != null) {
				info.put("birthday", userInfo.getBirthday());
			}
			info.put("weight", userInfo.getWeight());
			info.put("waistline", userInfo.getWaistline());
			info.put("hipline", userInfo.getHipline());
			if (userInfo.getPhone() != null) {
				info.put("phone", userInfo.getPhone());
			}
		}
		params.put("infoJson", new JSONObject(info).toString());
		String path;
		// New records go to AddFamily; otherwise SetFamily is used and familyId names the row to
		// change.
		if (isSetPwdFinish) {
			path = "AddFamily";
		} else if (isAdd | isAddUserCreateRecord) {
			path = "AddFamily";
		} else {
			params.put("familyId", userInfo.getFamilyId());
			path = "SetFamily";
		}
		Log.e("isSetPWDFinish", "path==" + path);
		Log.e("isSetPWDFinish", "PARAMS.toString()==" + params.keySet().toString());
		String response = ApiClient.callWebService(path, params);
		System.out.println("jsonjson2" + response);
		Log.e("isSetPWDFinish", "jsonjson2==" + response);
		if (response != null) {
			JSONObject object = new JSONObject(response);
			if (object.getInt("ret") == 0) {
				// The set-password flow skips the local store write and config.activate.
				if (!isSetPwdFinish) {
					FamilyDao familyDao = new FamilyStore(this);
					if (isAdd | isAddUserCreateRecord) {
						int familyId = object.getJSONObject("data").getInt("family_id");
						userInfo.setFamilyId(familyId);
						userInfo.setMemberId(config.getMemberId());
						// Waist and hip are re-read from the screen, with a blank field stored as
						// 0; both values come from the numeric wheel lists.
						String waist = infoViews[5].getText().toString();
						String hip = infoViews[6].getText().toString();
						if (waist.equals("")) {
							userInfo.setWaistline(0);
						} else {
							userInfo.setWaistline(Integer.valueOf(waist).intValue());
						}
						if (hip.equals("")) {
							userInfo.setHipline(0);
						} else {
							userInfo.setHipline(Integer.valueOf(hip).intValue());
						}
						familyDao.insert(userInfo);
					} else {
						familyDao.update(userInfo);
					}
					config.activate();
				}
				// The success payload is a string resource id boxed as an Integer.
				sendMessage(0, Integer.valueOf(2131231150));
			} else {
				sendMessage(object.getInt("err_code"), object.getString("msg"));
			}
		} else {
			sendMessage(1111110, "");
		}
	}

	// 选择了新头像后置为true
	private Boolean hasPendingImage = false;

	/**
	 * Returns true on the first difference: any email text, then name, gender, birthday, weight,
	 * height, waist, hip and phone against the snapshot, and finally a pending image.
	 */
	public final Boolean hasChanges() {
		if (!emailInput.getText().toString().equals("")) {
			return true;
		}
		if (!originalName.equals(nameInput.getText().toString())) {
			return true;
		}

		if (!originalGender.equals(infoViews[1].getText().toString())) {
			return true;
		}

		if (!originalBirthday.equals(infoViews[2].getText().toString())) {

			return true;
		}

		if (!originalWeight.equals(infoViews[3].getText().toString())) {
			return true;
		}

		if (!originalHeight.equals(infoViews[4].getText().toString())) {
			return true;
		}

		if (!originalWaist.equals(infoViews[5].getText().toString())) {
			return true;
		}

		if (!originalHip.equals(infoViews[6].getText().toString())) {
			return true;
		}

		if (!originalPhone.equals(phoneInput.getText().toString())) {
			return true;
		}

		return hasPendingImage;
	}

	/**
	 * Asks whether to drop the edits; both buttons get listeners that receive this activity.
	 */
	final void showExitDialog() {
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setMessage(getString(R.string.add_user_cancel_edit));
		dialogBuilder.setPositiveButton(getString(R.string.comfirm_save_comfirm),new ReturnToArchiveListener(this));
		dialogBuilder.setNegativeButton(getString(R.string.comfirm_save_cancel),new CancelDialogListener(this));
		confirmDialog = dialogBuilder.create();
		confirmDialog.show();
	}

	@Override
	public void finish() {
		if (getCurrentFocus() != null) {
			mInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		super.finish();
		this.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_lefttoright);
	}

	@Override
	public void onBackPressed() {
		if (hasChanges()) {
			showExitDialog();
		} else {
			finish();
		}
	}

	/**
	 * Shared by the age dialogs and the exit dialog; holds whichever was created last.
	 */
	Dialog confirmDialog;

	@Override
	public void onClick(View v) {
		// 取消先前选中的行
		if (selectedIndex != -1) {
			rowViews[selectedIndex].setSelected(false);
		}
		String title;
		TextView currentText;
		TextView unitView;
		String tempWeightWheelIndex;// 临时获取用户体重

		String tempHipWheelIndex;

		switch (v.getId()) {
		case R.id.fragment_entity_fatbase_step_entry_name:
			nameInput.requestFocus();
			break;

		case R.id.fragment_entity_fatbase_step_entry_gender:
			title = getResources()
					.getString(R.string.add_user_gender_wheel_title);
			selectItem(1);
			// Anything other than the male label, blank included, starts the wheel on female.
			String gender = infoViews[1].getText()
					.toString();
			if (gender.equals(maleText)) {
				wheelIndex = 0;
			} else {
				wheelIndex = 1;
			}
			mInputManager.hideSoftInputFromWindow(rowViews[3].getWindowToken(), 0);
			wheelPicker = new WheelDialogHelper(this, infoViews[1],
					genderOptions, wheelIndex, scrollView, title);
			break;

		case R.id.fragment_entity_fatbase_step_entry_birth:
			selectItem(2);
			// Default is 1 January 1980. A "yyyy-mm-dd" value such as "1990-05-20" becomes
			// set(1990, 4, 20), since Calendar months count from zero.
			Calendar calendar = Calendar.getInstance();
			calendar.set(1980, 0, 1);
			if (!infoViews[2].getText().toString()
					.equals("")) {
				String birth = infoViews[2].getText()
						.toString();
				String[] dataSplit = birth.split("-");
				calendar.set(Integer.parseInt(dataSplit[0]),
						Integer.parseInt(dataSplit[1]) - 1,
						Integer.parseInt(dataSplit[2]));
			}

			DateSetListener dataListener = new DateSetListener(this);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			CurrentYearDatePickerDialog dialog = new CurrentYearDatePickerDialog(
					this, this, dataListener, year,
					month, day);
			dialog.show();

			break;
		case R.id.fragment_entity_fatbase_step_entry_weight:
			selectItem(3);
			title = getResources().getString(
					R.string.add_user_weight_wheel_title);
			currentText = infoViews[3];
			// Blank weight starts at 60 kg, index 60 - 15 = 45.
			if (currentText.getText().toString().equals("")) {
				tempWeightWheelIndex = 60 + "";
				wheelIndex = Integer.valueOf(tempWeightWheelIndex)
						.intValue() - 15;
			} else {
				wheelIndex = Integer.valueOf(
						currentText.getText().toString())
						.intValue() - 15;
			}

			unitView = weightUnitView;

			mInputManager.hideSoftInputFromWindow(rowViews[3].getWindowToken(), 0);

			wheelPicker = new WheelDialogHelper(this, infoViews[3],
					weightOptions, wheelIndex, unitView, scrollView, title);
			break;

		case R.id.fragment_entity_step_entry_height:
			System.out.println("身高");
			title = getResources().getString(
					R.string.add_user_height_wheel_title);
			selectItem(4);
			String text = infoViews[4]
					.getText().toString();
			// Blank height starts at 160, index 130; a stored 175 gives 175 - 30 = 145.
			if (text.equals("")) {
				wheelIndex = 160 - 30;
			} else {
				wheelIndex = Integer.valueOf(
						infoViews[4].getText().toString())
						.intValue() - 30;
			}
			unitView = heightUnitView;
			mInputManager.hideSoftInputFromWindow(rowViews[4].getWindowToken(), 0);
			wheelPicker = new WheelDialogHelper(this, infoViews[4],
					heightOptions, wheelIndex,  unitView, scrollView,
					title);
			break;

		case R.id.fragment_entity_fatbase_step_entry_waist:
			title = getResources().getString(
					R.string.add_user_waist_wheel_title);
			selectItem(5);
			String waist = infoViews[5].getText().toString();
			// Blank, 0 or -1 waist starts at 70, index 30.
			if (waist.equals("") || (Integer.valueOf(waist).intValue() == 0 ) ||
					Integer.valueOf(waist).intValue() == -1) {
				wheelIndex = 70 - 40;
			} else {
				wheelIndex = Integer.valueOf(waist)
						.intValue() - 40;
			}
			unitView = waistUnitView;
			mInputManager.hideSoftInputFromWindow(rowViews[5].getWindowToken(), 0);
			wheelPicker = new WheelDialogHelper(this, infoViews[5],
					waistOptions, wheelIndex, unitView, scrollView, title);
			break;

		case R.id.fragment_entity_fatbase_step_entry_hip:
			title = getResources().getString(R.string.add_user_hip_wheel_title);
			selectItem(6);
			String hip = infoViews[6].getText().toString();
			// Blank, 0 or -1 hip starts at 90, index 90 - 50 = 40.
			if (hip.equals("") || (Integer.valueOf(hip).intValue() == 0 ) ||
					Integer.valueOf(hip).intValue() == -1) {
				tempHipWheelIndex = 90 + "";
				wheelIndex = Integer.valueOf(tempHipWheelIndex)
						.intValue() - 50;
			} else {
				wheelIndex = Integer.valueOf(hip).intValue() - 50;
			}
			unitView = hipUnitView;
			mInputManager.hideSoftInputFromWindow(rowViews[6].getWindowToken(), 0);
			wheelPicker = new WheelDialogHelper(this, infoViews[6],
					hipOptions, wheelIndex, unitView, scrollView, title);
			break;

		// Both the avatar layout and the avatar button open the same photo chooser.
		case R.id.modification_data_head_layout:// 头像
			photoDialog.show();
			break;

		case R.id.fragment_entity_step_entry_phone:
			phoneInput.requestFocus();
			break;

		case R.id.modification_data_email:
			emailInput.requestFocus();
			
			break;
			
		case R.id.modification_data_head:// 头像
			photoDialog.show();
			break;
		default:
			break;
		}

	}
}
