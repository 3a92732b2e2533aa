/*
 * Covers the "my" tab of MainActivity, the screens its rows open, and the screens that only
 * Navigator opens. openMyTab sets a city, starts MainActivity and switches to the tab. Small
 * helpers read a TextView's text, the title bar, and the class name of the next activity a screen
 * started. Navigation is checked by class name or by the title of the screen Jobs.openNext yields,
 * and list screens are checked by their adapter counts.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.sellers.ComplaintsMerchantActivity;
import com.quatabex.biyinjishi.ui.sellers.ComplaintsStoresActivity;
import com.quatabex.biyinjishi.ui.setting.SettingActivity;
import com.quatabex.biyinjishi.ui.xtools.ShareActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The "my" tab; the screens its rows open; the screens only Navigator opens. */
public class MyFragmentTest extends JobTest {

    private static MainActivity openMyTab() {
        // The city is chosen before MainActivity is created, so the activity starts with that city
        // already set.
        Jobs.chooseCityAt("116.40", "39.90");
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        main.findViewById(R.id.rb_main_my).performClick();
        // Settling lets the work queued by the tab switch run before callers read the tab's views.
        Jobs.settle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return text(activity, cn.tan.lib.R.id.tan_title);
    }

    /**
     * Takes the next intent Robolectric recorded for this activity; each call consumes one, so
     * consecutive calls see consecutive launches.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logged out the tab offers login/register; a login reloads it with the user's name, level and counts. */
    @Test
    public void myTabShowsLoginPromptThenTheSignedInUser() {
        MainActivity main = openMyTab();
        TextView nickname = main.findViewById(R.id.my_nickname);
        // Logged out, the nickname view holds the login/register prompt, and tapping the user area
        // starts LoginActivity.
        assertEquals("登陆/注册", nickname.getText().toString());
        main.findViewById(R.id.my_user_layout).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));

        Jobs.signIn();
        // Signing in while the tab is showing makes it reload, and the nickname changes later, so
        // it is polled.
        Jobs.waitUntil(() -> "小李".contentEquals(nickname.getText()));
        assertEquals("普通会员", text(main, R.id.my_level_tv));
        // The favourite count is compared with the Store's favourite rows for user 9001, so the
        // expected number follows the fixture data, not a constant.
        assertEquals(String.valueOf(Store.where("sellerFavorites", "UID", "9001").size()), text(main, R.id.my_like_store_tv));
        assertEquals("2", text(main, R.id.my_store_browser));
    }

    /** Member level, complaints, share, rate and settings, as the tab's rows open them. */
    @Test
    public void rowsOpenLevelComplaintsShareRateAndSettings() {
        Jobs.signIn();
        MainActivity main = openMyTab();
        main.findViewById(R.id.my_my_level_continer).performClick();
        MyLevelActivity level = Jobs.openNext(main);
        assertEquals("您目前的成长值为：54646", text(level, R.id.textView_memberLevel));
        level.findViewById(R.id.linearLayout_check).performClick();
        assertEquals("我的等级详情", title(Jobs.openNext(level)));

        main.findViewById(R.id.my_menu_tousu_continer).performClick();
        ComplaintsMerchantActivity merchants = Jobs.openNext(main);
        ListView rows = merchants.findViewById(R.id.listview);
        assertEquals(10, rows.getAdapter().getCount());
        // getView builds row 0 outside the screen, so its click handler can be fired directly.
        rows.getAdapter().getView(0, null, rows).performClick();
        ComplaintsStoresActivity complaint = Jobs.openNext(merchants);
        complaint.findViewById(R.id.bnt_choice_type).performClick();
        RadioButton type = ShadowDialog.getLatestDialog().findViewById(R.id.complaint_type_service);
        type.setChecked(true);
        // Checking a type in the dialog copies the type's label into txt_count on the complaint
        // screen.
        assertEquals(type.getText().toString(), text(complaint, R.id.txt_count));
        EditText content = complaint.findViewById(R.id.edt_content);
        // new char[120] is 120 NUL characters, and replace turns each one into a visible
        // character; the field keeps only 100 of them, so its length limit is enforced.
        content.setText(new String(new char[120]).replace('\0', '字'));
        assertEquals(100, content.length());

        main.findViewById(R.id.my_menu_share_continer).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://www.shop.example/xtools/appdownload", share.getStringExtra("url"));
        main.findViewById(R.id.my_menu_rate).performClick();
        assertEquals("market://details?id=com.quatabex.biyinjishi", shadowOf(main).getNextStartedActivity().getDataString());
        Jobs.tap(main, main.findViewById(R.id.my_setting)); // a finger on it: the row must leave it room on screen
        assertEquals(SettingActivity.class.getName(), next(main));
    }

    /** Offers, messages and phone binding have no row that opens them; account binding opens from the profile. */
    @Test
    public void offerMessageAndBindingScreensShowWhatTheirCodeSets() {
        Jobs.signIn();
        Activity host = Jobs.host();
        Navigator.openMyOffer(host);
        MyOfferActivity offers = Jobs.openNext(host);
        ListView offerRows = offers.findViewById(R.id.list);
        assertEquals(10, offerRows.getAdapter().getCount());
        offerRows.getAdapter().getView(0, null, offerRows).performClick();
        assertEquals("我的优惠", title(Jobs.openNext(offers)));

        Navigator.openMessageList(host);
        MessageListActivity messages = Jobs.openNext(host);
        assertEquals("消息中心", title(messages));
        assertEquals(10, ((ListView) messages.findViewById(R.id.list)).getAdapter().getCount());

        Navigator.openBindingPhone(host);
        BindingPhoneActivity phone = Jobs.openNext(host);
        // Finishing the phone binding starts MainActivity.
        phone.findViewById(R.id.button_finish).performClick();
        assertEquals(MainActivity.class.getName(), next(phone));

        Navigator.openPersonalInfo(host);
        PersonalInfoActivity info = Jobs.openNext(host);
        // Account binding is reached only through this row of the personal-info screen.
        info.findViewById(R.id.layout_bindAccount).performClick();
        assertEquals("帐号绑定", title(Jobs.openNext(info)));
    }
}
