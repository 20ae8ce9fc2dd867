/*
 * Shows the help page for one body-composition result. The "position" extra picks an entry from
 * parallel arrays: fieldNames gives the asset page name and labels gives the screen title.
 * onCreate must run readAnimExtra, initViews and initData in that order, since each step uses
 * fields the one before it set.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;

public class ResultInfoActivity extends MyActivity {
    private int position;
    private WebView webView;
    private String pagePath = null;

    /**
     * Chinese titles, one per result, in the same order as fieldNames and keys.
     */
    private String[] labels = {
        "体重",
        "BMI",
        "体脂",
        "体脂率",
        "水分",
        "水分率",
        "骨骼肌",
        "骨骼肌率",
        "蛋白质",
        "无机盐",
        "骨量",
        "去脂体重",
        "体型",
        "腰臀比值",
        "内脏脂肪",
        "新陈代谢",
        "生理年龄"
    };

    /**
     * Seventeen names in the same order as labels and fieldNames.
     */
    private String[] keys = {
        "Weight", "BMI", "Fat", "FatRate", "Water", "WaterRate", "Muscle",
        "MuscleRate", "Protein", "Mineral", "Bone", "LBM", "BodyType", "WHR",
        "VFA", "BMR", "BodyAge"
    };

    /**
     * Page names under assets/web; with 17 entries, position must lie in 0 to 16.
     */
    private String[] fieldNames = {
        "weight",	  // [0]
        "bmi",		  // [1]
        "fat",		  // [2]
        "fatRate",	  // [3]
        "water", 	  // [4]
        "waterRate",  // [5]
        "muscle",	  // [6]
        "muscleRate", // [7]
        "protein", 	  // [8]
        "mineral", 	  // [9]
        "bone",		  // [10]
        "lbm",		  // [11]
        "bodyType",   // [12]
        "whr",		  // [13]
        "vfa",		  // [14]
        "bmr",		  // [15]
        "bodyAge"	  // [16]
    };

    private String[] descriptions = {
        "Ideal body weight", 	  // [0]
        "Body Mass Index",		  // [1]
        "Body fat", 	          // [2]
        "Body fat",	              // [3]
        "Body Water", 	          // [4]
        "Body Water",             // [5]
        "Skeletal muscle",	      // [6]
        "Skeletal muscle",        // [7]
        "Total body protein", 	  // [8]
        "Body mineral", 	      // [9]
        "Bone Mass",		      // [10]
        "Lean body weight",	      // [11]
        "Basal metabolism rate",  // [12]
        "Body type",		      // [13]
        "Waist-hip ratio",		  // [14]
        "Visceral Fat Area",	  // [15]
        "Basal metabolism rate",  // [16]
        "Body age"
    };

    @Override
    protected final void readAnimExtra() {
        super.readAnimExtra();
        // A missing extra defaults to 0, the weight page. A position outside 0..16 throws
        // ArrayIndexOutOfBoundsException on the next line. Example: position 3 gives pagePath
        // "/web/fatRate.htm".
        position = this.getIntent().getIntExtra("position", 0);
        pagePath = "/web/" + fieldNames[position] + ".htm";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        webView = (WebView) findViewById(R.id.wv_ri_user_guide);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void initData() {
        super.initData();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        final String siteString = "file:///android_asset" + pagePath;
        webView.loadUrl(siteString);
    }

    @Override
    protected final void applyTransition() {
        // Slide-up entry and slide-down exit animations for this screen.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_info_main);
        readAnimExtra();
        initViews();
        initData();
        // labels uses the same index as the page, so position 3 titles the screen "体脂率".
        ViewHelper.showTextString(this, labels[position]);
        ViewHelper.showButtonText(this, R.string.close).setOnClickListener(
                new ResultInfoCloseListener(this));
    }
}
