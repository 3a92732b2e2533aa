package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H1, the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @BeforeClass
    public static void startServer() {
        Jobs.startServer();
    }

    /** Logged out the tab offers login/register; a login reloads it with the user's name, level and counts. */
    @Test
    public void myTabShowsLoginPromptThenTheSignedInUser() {
        Jobs.chooseCityAt("116.40", "39.90");
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        main.findViewById(R.id.rb_main_my).performClick();
        Jobs.settle();
        TextView nickname = main.findViewById(R.id.my_nickname);
        assertEquals("登陆/注册", nickname.getText().toString());

        Jobs.signIn();
        Jobs.waitUntil(() -> "小李".contentEquals(nickname.getText()));
        assertEquals("普通会员", ((TextView) main.findViewById(R.id.my_level_tv)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.my_like_store_tv)).getText().toString());
    }
}
