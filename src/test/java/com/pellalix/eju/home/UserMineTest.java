/*
 * Checks the Mine tab, logged out and logged in, by clicking its entries and reading which screen
 * each starts. The tab is hosted in a bare FragmentActivity. show attaches a new MineFragment and
 * waits for its loading dialog. opens clicks a view and returns the started screen's class name,
 * and module finds a grid cell by its PopularModule. The last test seeds a conversation through
 * the VIP centre's service chat. It then checks that the tab's conversation list names it 客服 and
 * reopens the chat from it.
 */
package com.pellalix.eju.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.easemob.helpdesk.ui.ChatActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mall.CartActivity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.points.MyPointsActivity;
import com.pellalix.eju.points.PointsDetailsActivity;
import com.pellalix.eju.system.AboutActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.user.RecordsActivity;
import com.pellalix.eju.user.SettingActivity;
import com.pellalix.eju.user.UserTestSupport;
import com.pellalix.eju.user.VIPCenterActivity;
import com.pellalix.eju.user.WalletActivity;
import com.pellalix.eju.web.OpenVIPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.api.UserRequest;

/** The Mine tab shows the user and opens each entry's screen; logged out, only help, about and notices; the service chat lists as 客服. */
@RunWith(RobolectricTestRunner.class)
public class UserMineTest {

    /**
     * Both fields are replaced by each show call, so a test that calls show twice works with the
     * second host and fragment.
     */
    private FragmentActivity host;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
    }

    private void show() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so its views exist when show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Waits until no loading dialog is showing, whether the fragment never created one or it
        // has closed.
        UserTestSupport.await(() -> mine.progressDialog == null || !mine.progressDialog.isShowing());
    }

    /** Clicks the view and returns the screen it opened. */
    private String opens(View view) {
        UserTestSupport.click(view);
        // Consumes the next started intent, so consecutive opens calls each see the screen their
        // own click started. If the click started nothing, the intent is null and reading its
        // component throws.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    private View module(PopularModule module) {
        // The holder is looked up by the module's position in the adapter's data. A cell that is
        // not laid out has no holder.
        return mine.grid_module.findViewHolderForAdapterPosition(mine.popularAdapter.getData().indexOf(module)).itemView;
    }

    @Test
    public void loggedOutOnlyHelpAboutAndNoticesOpen() throws Exception {
        show();
        // Logged out, the name shows the not-logged placeholder string.
        assertEquals(host.getString(R.string.nick_not_logged), mine.tv_name.getText().toString());
        assertEquals(AboutActivity.class.getName(), opens(module(PopularModule.ABOUT)));
        // Entries that need an account open the login screen instead of their own screen.
        assertEquals(LoginActivity.class.getName(), opens(module(PopularModule.SIGN_IN)));
        assertEquals(LoginActivity.class.getName(), opens(module(PopularModule.WALLET)));
        assertEquals(LoginActivity.class.getName(), opens(mine.image_head));
        assertEquals(LoginActivity.class.getName(), opens(host.findViewById(R.id.ll_points)));
    }

    @Test
    public void loggedInShowsTheUserAndOpensItsScreens() throws Exception {
        UserTestSupport.login("13800000001");
        show();
        // The user's data has loaded once points leave "0" and the motor tips get text.
        UserTestSupport.await(() -> !"0".equals(mine.tv_points.getText().toString()) && mine.tv_motor_tips.getText().length() > 0);
        assertEquals("骑士阿明", mine.tv_name.getText().toString());
        assertEquals(host.getString(R.string.invite_code, "381001"), mine.tv_invite_code.getText().toString());
        AboutEntity[] about = new AboutEntity[1];
        // The about info is fetched again with the same request, so the numbers the tab must show
        // are not hard-coded.
        new UserRequest().getAboutInfo(1, new BaseObserver<AboutEntity>() {
            @Override
            public void onResponse(@Nullable AboutEntity result) {
                about[0] = result;
            }
        });
        UserTestSupport.await(() -> about[0] != null);
        // Points and fans on the tab must equal the fetched values as decimal strings.
        assertEquals(String.valueOf(about[0].points), mine.tv_points.getText().toString());
        assertEquals(String.valueOf(about[0].fans), mine.tv_fans.getText().toString());
        assertEquals(MyPointsActivity.class.getName(), opens(module(PopularModule.SIGN_IN)));
        assertEquals(WalletActivity.class.getName(), opens(module(PopularModule.WALLET)));
        assertEquals(SettingActivity.class.getName(), opens(mine.image_head));
        assertEquals(PointsDetailsActivity.class.getName(), opens(host.findViewById(R.id.ll_points)));
        assertEquals(RecordsActivity.class.getName(), opens(host.findViewById(R.id.ll_records)));
        // The activate button opens OpenVIPActivity, passing the page title as an extra.
        UserTestSupport.click(mine.btn_activate);
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertEquals(OpenVIPActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("VIP办理", vip.getStringExtra("title"));
    }

    @Test
    public void cartEntryAsLaidOutOpensTheCart() throws Exception {
        UserTestSupport.login("13800000001");
        show();
        View cart = host.findViewById(R.id.ll_cart);
        // The entry must have been laid out with a height, so the click exercises the real layout.
        assertTrue("the cart entry is 0 high", cart.getHeight() > 0);
        assertEquals(CartActivity.class.getName(), opens(cart));
    }

    @Test
    public void serviceChatFromTheVipCentreListsAsServiceAndReopensAsIt() throws Exception {
        UserTestSupport.newUser();
        UserInfo user = UserHelper.getInstance().getUser();
        // The results of the chat calls are ignored.
        EMCallback none = new EMCallback() {
            @Override
            public void onComplete(@Nullable ErrorException e, @NonNull String msg) {
            }
        };
        // the chat session an earlier test left ends first
        UserHelper.getInstance().logoutChat(none);
        // The chat account is registered and logged in with the saved user's id and password
        // before the VIP centre opens the service chat.
        UserHelper.getInstance().registerChat(user.getUserIdStr(), user.getPassword(), none);
        UserHelper.getInstance().loginChat(user.getUserIdStr(), user.getPassword(), none);
        VIPCenterActivity vip = Robolectric.buildActivity(VIPCenterActivity.class).setup().get();
        // The VIP centre's button starts the service chat, and its intent is replayed below to
        // build the chat screen.
        UserTestSupport.click(vip.findViewById(R.id.id_vipcenter_activity_2));
        // The visitor writes in the service chat the VIP centre opened.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        chat.chatFragment.inputView.setText("会员怎么续费");
        // The button pressed is the input's sibling at index 1 in the same parent.
        UserTestSupport.click(((ViewGroup) chat.chatFragment.inputView.getParent()).getChildAt(1));
        // A fresh Mine tab is shown after the message is sent, so its list loads with the new
        // conversation.
        show();
        // The first adapter must hold exactly one conversation, and the list must have laid out
        // its row before the row can be read.
        UserTestSupport.await(() -> mine.adapters.get(0) != null && mine.adapters.get(0).getRealCount() == 1);
        UserTestSupport.await(() -> mine.list_view.getChildCount() == 1);
        View row = mine.list_view.getChildAt(0);
        assertEquals("客服", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(ChatActivity.class.getName(), opens(row));
    }
}
