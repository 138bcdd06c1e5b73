package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.TabUser;
import com.pellalix.eju.entity.FansEntity;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user's space with its tabs, following and unfollowing there, the fans and following lists. */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest {
    /** The space's follow button. */
    private static final int FOLLOW = R.id.btn_focus;

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
    }

    private static Intent open(Class<?> screen, int userId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", userId);
    }

    private static View row(RecyclerView list, int position) {
        // Under Robolectric a list binds no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null; 1000 by 5000 pixels leaves room for
        // the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The signed-in user's following list, as the space's following count opens it. */
    private static FocusAdapter following() throws Exception {
        int me = UserHelper.getInstance().getUser().getUserId();
        FocusActivity focus = Robolectric.buildActivity(FocusActivity.class, open(FocusActivity.class, me)).setup().get();
        // The spinner closing marks the following list's reply as handled, so the adapter can be
        // read.
        UserTestSupport.await(() -> !focus.progressDialog.isShowing());
        return focus.focusAdapter;
    }

    @Test
    public void spaceShowsTheDailyTabAndFollowsAndUnfollows() throws Exception {
        // A fresh user follows nobody. After following user 1 the list therefore holds exactly
        // that entry, and after unfollowing it is empty.
        UserTestSupport.newUser();
        // "position" chooses the opening tab by its TabUser ordinal.
        Intent intent = open(DetailsActivity.class, 1).putExtra("position", TabUser.DAILY.ordinal());
        DetailsActivity space = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        UserTestSupport.await(() -> space.userEntity != null);
        UserTestSupport.await(() -> space.currentFragment instanceof DailyFragment);
        UserTestSupport.await(() -> ((DailyFragment) space.currentFragment).adapter.getItemCount() > 0);
        // the 日常 tab lists the user's dailies, not the topic 1
        assertTrue(((DailyFragment) space.currentFragment).adapter.getData().stream().noneMatch(n -> n.id == 1));
        assertEquals("骑士阿明", space.tv_name.getText().toString());

        // The same button follows and, once followed, unfollows; the label switches to "取消关注"
        // between the two clicks.
        UserTestSupport.click(space.findViewById(FOLLOW));
        UserTestSupport.await(() -> space.userEntity.focused);
        assertEquals("取消关注", space.btn_tv_focus.getText().toString());
        // Each following() call builds a new FocusActivity, so it shows the server's list as it is
        // now.
        assertEquals(1, following().getItem(0).focusUserId);

        UserTestSupport.click(space.findViewById(FOLLOW));
        UserTestSupport.await(() -> !space.userEntity.focused);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, following().getItemCount());

        // in one's own space the daily tab's publish button writes a daily
        UserTestSupport.login("13800000001");
        DetailsActivity own = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        UserTestSupport.await(() -> own.currentFragment instanceof DailyFragment);
        UserTestSupport.click(own.btn_publish);
        assertEquals(1, UserTestSupport.started(com.pellalix.eju.forum.PublishActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void spaceShowsTheTopicListInItsFrame() throws Exception {
        Intent intent = open(DetailsActivity.class, 1).putExtra("position", TabUser.TOPIC.ordinal());
        DetailsActivity space = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        UserTestSupport.await(() -> space.currentFragment instanceof TopicFragment && ((TopicFragment) space.currentFragment).adapter.getItemCount() > 0);
        // the topic rows lie in the frame the screen sizes and adds its tabs to
        space.fl_content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        space.fl_content.layout(0, 0, 1000, 2000);
        assertTrue(((TopicFragment) space.currentFragment).list_view.getChildCount() > 0);
    }

    @Test
    public void fanIsFollowedBackAndOpensTheirSpace() throws Exception {
        UserTestSupport.login("13800000001");
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, open(FansActivity.class, 1)).setup().get();
        UserTestSupport.await(() -> fans.adapter.getItemCount() > 0);
        // The fan with UserId 3 is found by value, so the test does not depend on the order in
        // which the fans come back.
        int position = fans.adapter.getData().indexOf(fans.adapter.getData().stream().filter(f -> ((FansEntity) f).getUserId() == 3).findFirst().get());
        // In each fan row, android.R.id.button1 is the follow button.
        TextView follow = row(fans.list_view, position).findViewById(android.R.id.button1);
        follow.performClick();
        UserTestSupport.await(() -> "关注成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The row is looked up again after the reply, because the adapter may rebind it to show
        // "已关注".
        UserTestSupport.await(() -> "已关注".equals(((TextView) row(fans.list_view, position).findViewById(android.R.id.button1)).getText().toString()));

        row(fans.list_view, position).performClick();
        // The intent started by the row click is read from this activity's shadow, not from the
        // application's queue.
        Intent space = shadowOf(fans).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(3, space.getIntExtra("data", 0));
        assertTrue(fans.adapter.getItemCount() > 0);
    }
}
