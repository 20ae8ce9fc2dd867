/*
 * Stand-in for the phone that hosts the app: the README's start command. It starts the web-service
 * stand-in on 127.0.0.1 and points the app at it, launches the activity the manifest marks LAUNCHER,
 * lets its timers run, follows each activity that is started and writes a PNG of each screen to
 * target/screens/. On the login screen it signs in once with an account it gives the stand-in, as a
 * person holding the phone would.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import webservice.WebServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	private static final String PHONE = "13800138000";
	private static final String PASSWORD = "abc123";

	@Test
	public void start() throws Exception {
		WebServiceStandIn server = WebServiceStandIn.start(0);
		System.setProperty("bodyscale.endpoint", server.url());
		server.addAccount(PHONE, PASSWORD);

		Application app = RuntimeEnvironment.getApplication();
		// the system's part in bindService and startService: the app's Bluetooth service answers
		Intent bind = new Intent(app, BluetoothLeService.class);
		ServiceController<BluetoothLeService> service = Robolectric.buildService(BluetoothLeService.class, bind).create();
		shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.get().onBind(bind));
		File screens = new File("target/screens");
		screens.mkdirs();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		boolean signedIn = false;
		for (int n = 1; intent != null && n <= 10; n++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			run(3);
			shoot(activity, new File(screens, n + "-" + type.getSimpleName() + ".png"));
			if (activity instanceof UserLoginActivity && !signedIn) {
				signedIn = true;
				((TextView) activity.findViewById(R.id.userlogin_username_input)).setText(PHONE);
				((TextView) activity.findViewById(R.id.userlogin_password_input)).setText(PASSWORD);
				activity.findViewById(R.id.userlogin_login_button).performClick();
			}
			intent = null;
			for (int i = 0; i < 20 && intent == null; i++) {
				run(1);
				if (shadowOf(app).getNextStartedService() != null) {
					service.startCommand(0, 1);
				}
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
		server.stop();
	}

	/** Lets background threads work and the main looper's timers run for that many seconds. */
	private static void run(int seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 4; i++) {
			Thread.sleep(250);
			ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
	}

	private static void shoot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		int width = 480, height = 854;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
