/*
 * Follows the register screen's agreement link into the agreement screen, which loads an HTML
 * asset in a WebView. ShadowWebView does not run the page, so the test calls the client's
 * onPageFinished itself and then checks the injected script that routes link clicks to a
 * JavaScript bridge named linklistner. It reads the first link from the asset, calls the bridge's
 * openLink by reflection, and expects an ACTION_VIEW intent for that same URL.
 */
package com.ixrolor.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixrolor.enjoyhealth.R;

import java.lang.reflect.Method;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The service agreement from the register screen: the page loads and its links reach the bridge. */
@RunWith(RobolectricTestRunner.class)
public class UserRegServiceAgreementActivityTest {

	@Test
	public void agreementLoadsAndItsLinksOpenThroughTheBridge() throws Exception {
		UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
		// Tapping the agreement text starts the agreement screen; its intent is reused below to
		// build that screen.
		register.findViewById(R.id.register_textview).performClick();
		UserRegServiceAgreementActivity agreement = Robolectric
				.buildActivity(UserRegServiceAgreementActivity.class, shadowOf(register).getNextStartedActivity())
				.setup().get();
		WebView webView = agreement.findViewById(R.id.agreement_webview_userreg);
		ShadowWebView page = shadowOf(webView);
		// The page comes from the app's assets rather than the network.
		assertEquals("file:///android_asset/web_agreement/IxrolorAgreement.htm", page.getLastLoadedUrl());

		// After the finish callback the last loaded URL is the injected script, which sends each
		// link's href to window.linklistner.openLink.
		page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
		assertTrue(page.getLastLoadedUrl().contains("window.linklistner.openLink(this.href)"));
		// The bridge is the object registered under linklistner; openLink needs
		// @JavascriptInterface for page script to reach it on Android 4.2 and later.
		Object bridge = page.getJavascriptInterface("linklistner");
		Method openLink = bridge.getClass().getMethod("openLink", String.class);
		assertTrue(openLink.isAnnotationPresent(JavascriptInterface.class));
		// Takes the first href from the same asset file, so the test follows whatever link the
		// page really contains.
		Matcher link = Pattern.compile("<a href=\"([^\"]+)\"").matcher(new Scanner(
				agreement.getAssets().open("web_agreement/IxrolorAgreement.htm"), "UTF-8").useDelimiter("\\A").next());
		assertTrue(link.find());
		openLink.invoke(bridge, link.group(1));

		// openLink starts an ACTION_VIEW intent carrying the link unchanged.
		Intent opened = shadowOf(agreement).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(link.group(1), opened.getDataString());
	}
}
