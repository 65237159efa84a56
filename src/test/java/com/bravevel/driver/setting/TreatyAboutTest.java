/*
 * Checks the agreement and about screens of the settings area. The agreement test loads the remote
 * config first, then follows TreatyActivity's row to WebActivity. It builds that activity from the
 * started intent to check its title and the URL its WebView loaded. The about test fetches the
 * system config before building AboutActivity, so the service phone shown and dialled comes from
 * the server.
 */
package com.bravevel.driver.setting;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.api.ApiConfig;
import com.bravevel.driver.configurl.ConfigManager;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.module.main.mine.setting.about.AboutActivity;
import com.bravevel.driver.module.main.mine.setting.treaty.TreatyActivity;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.view.HeadView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TreatyAboutTest extends SettingTestBase {

    /** Agreements: the driver's terms open in the in-app web page, which shows their title and loads the server's page. */
    @Test
    public void agreementOpensWebPage() {
        loginAs(TAXI_DRIVER);
        ConfigManager.getInstance().init(ApiConfig.getConfigUrl());
        // Polls until ParseUtils holds the parsed config, before TreatyActivity is built.
        waitUntil(() -> ParseUtils.getInstance().getConfig() != null);
        TreatyActivity a = Robolectric.buildActivity(TreatyActivity.class).setup().get();
        click(a.findViewById(R.id.tv_peosion_info));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        // Building WebActivity from the started intent shows what it does with the extras the
        // agreement row put in.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("加入示例出行的条件说明和承诺", ((HeadView) page.findViewById(R.id.head_view)).getTitleView().getText().toString());
        // The WebView's shadow records the last URL handed to it for loading.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/securityProtocol.html", url);
    }

    /** About: version, the configured service phone to dial, the website in the web page. */
    @Test
    public void aboutShowsVersionPhoneAndSite() {
        loginAs(TAXI_DRIVER);
        // Blocking on sysConfig before the activity exists means the activity reads the service
        // phone when it is created.
        user().sysConfig().toBlocking().first();
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("4000000000", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());

        click(a.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Tapping the phone row dials rather than calls, so the dialer opens with the number
        // filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        click(a.findViewById(R.id.tv_website));
        // The website row passes its address as the URL extra.
        assertEquals("http://www.example.com", shadowOf(a).getNextStartedActivity().getStringExtra("URL"));
    }
}
